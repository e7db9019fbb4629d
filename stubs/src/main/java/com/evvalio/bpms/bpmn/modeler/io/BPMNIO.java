/*
 * Stand-in for the platform's BPMN input and output, which is not in this repository. From the
 * designer JSON of the BPMN file store it writes BPMN 2.0 XML (the JDK's XML classes do the work)
 * and draws the diagram as SVG text: events as circles, gateways as diamonds, tasks and
 * annotations as boxes, pools and lanes as frames, lines as polylines. A diagram URL is a data
 * URL of that SVG, so it needs no server and no session.
 */
package com.evvalio.bpms.bpmn.modeler.io;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.bpmn.modeler.io.helper.BPMNFile;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSObjectNotFindException;

public class BPMNIO {

	private static final String BPMN_NS = "http://www.omg.org/spec/BPMN/20100524/MODEL";

	/** The designer JSON of the process; an unknown process is refused. */
	public static JSONObject getBPMNDesignerJSONObject(UserContext me, String appId, String processDefId) {
		JSONObject jo = BPMNFile.getInstance(appId, processDefId).getDesignerJSON();
		if (jo == null) {
			throw new AWSObjectNotFindException("流程设计文件不存在。processDefId:" + processDefId);
		}
		return jo;
	}

	public static String getProcessBPMNXMLText(UserContext me, String processDefId, String designerJson) {
		JSONObject json = JSON.parseObject(designerJson);
		JSONObject elements = json.getJSONObject("elements");
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element definitions = doc.createElementNS(BPMN_NS, "definitions");
			definitions.setAttribute("targetNamespace", "http://bpmn.io/schema/bpmn");
			doc.appendChild(definitions);
			Element process = doc.createElementNS(BPMN_NS, "process");
			process.setAttribute("id", processDefId);
			process.setAttribute("name", json.getJSONObject("processProperties").getString("name"));
			definitions.appendChild(process);
			for (String key : elements.keySet()) {
				JSONObject el = elements.getJSONObject(key);
				String bpmnName = el.getString("bpmnName");
				if ("pool".equals(bpmnName) || "lane".equals(bpmnName)) {
					continue;
				}
				JSONObject to = elements.getJSONObject(el.getString("toId"));
				boolean association = to != null && "textAnnotation".equals(to.getString("bpmnName"));
				Element node = doc.createElementNS(BPMN_NS, association ? "association" : bpmnName);
				node.setAttribute("id", key);
				if ("textAnnotation".equals(bpmnName)) {
					node.appendChild(doc.createElementNS(BPMN_NS, "text")).setTextContent(el.getString("title"));
				} else if (!association) {
					node.setAttribute("name", el.getString("title"));
				}
				if ("sequenceFlow".equals(bpmnName)) {
					node.setAttribute("sourceRef", el.getString("fromId"));
					node.setAttribute("targetRef", el.getString("toId"));
				} else if ("boundaryEvent".equals(bpmnName)) {
					node.setAttribute("attachedToRef", el.getString("attachTo"));
				}
				process.appendChild(node);
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(doc), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new AWSException("The BPMN of " + processDefId + " could not be written", e);
		}
	}

	public static String getBPMNImage(String appId, String processDefId) {
		return getSVG(appId, processDefId, 1);
	}

	/** The diagram at half size. */
	public static String getBPMNImageThumbnail(String appId, String processDefId) {
		return getSVG(appId, processDefId, 0.5);
	}

	/** A data URL of the image (diagramType 1) or of the thumbnail (any other type). */
	public static String getBPMNDiagramUrl(String appId, String processDefId, int diagramType, String sessionId, int zoom) {
		String svg = diagramType == 1 ? getBPMNImage(appId, processDefId) : getBPMNImageThumbnail(appId, processDefId);
		return "data:image/svg+xml;base64," + Base64.getEncoder().encodeToString(svg.getBytes(StandardCharsets.UTF_8));
	}

	private static String getSVG(String appId, String processDefId, double scale) {
		JSONObject elements = getBPMNDesignerJSONObject(null, appId, processDefId).getJSONObject("elements");
		StringBuilder frames = new StringBuilder();
		StringBuilder shapes = new StringBuilder();
		int width = 0;
		int height = 0;
		for (String key : elements.keySet()) {
			JSONObject el = elements.getJSONObject(key);
			String bpmnName = el.getString("bpmnName");
			if ("sequenceFlow".equals(bpmnName)) {
				shapes.append(String.format("<polyline points=\"%d,%d %d,%d %d,%d %d,%d\" fill=\"none\" stroke=\"black\"/>%n", el.getIntValue("startPointX"),
						el.getIntValue("startPointY"), el.getIntValue("fromPointX"), el.getIntValue("fromPointY"), el.getIntValue("toPointX"),
						el.getIntValue("toPointY"), el.getIntValue("endPointX"), el.getIntValue("endPointY")));
				continue;
			}
			String title = el.getString("title") == null ? "" : el.getString("title").replace("&", "&amp;").replace("<", "&lt;");
			int x = el.getIntValue("x");
			int y = el.getIntValue("y");
			boolean frame = "pool".equals(bpmnName) || "lane".equals(bpmnName);
			int w = frame ? el.getIntValue("w") : bpmnName.endsWith("Event") ? 40 : bpmnName.endsWith("Gateway") ? 50 : 100;
			int h = frame ? el.getIntValue("h") : w == 100 ? 70 : w;
			StringBuilder out = frame ? frames : shapes;
			if (frame || w == 100) {
				out.append(String.format("<rect x=\"%d\" y=\"%d\" width=\"%d\" height=\"%d\" rx=\"%d\" fill=\"white\" stroke=\"black\"/>%n", x, y, w, h,
						frame ? 0 : 8));
			} else if (w == 40) {
				out.append(String.format("<circle cx=\"%d\" cy=\"%d\" r=\"20\" fill=\"white\" stroke=\"black\"/>%n", x + 20, y + 20));
			} else {
				out.append(String.format("<polygon points=\"%d,%d %d,%d %d,%d %d,%d\" fill=\"white\" stroke=\"black\"/>%n", x + 25, y, x + 50, y + 25, x + 25,
						y + 50, x, y + 25));
			}
			out.append(String.format("<text x=\"%d\" y=\"%d\" font-size=\"12\">%s</text>%n", x + 4, y + h / 2, title));
			width = Math.max(width, x + w);
			height = Math.max(height, y + h);
		}
		return String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\"><g transform=\"scale(%s)\">%n%s%s</g></svg>",
				(int) ((width + 40) * scale), (int) ((height + 40) * scale), scale, frames, shapes);
	}
}
