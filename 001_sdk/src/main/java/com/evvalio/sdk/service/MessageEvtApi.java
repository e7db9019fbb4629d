/*
 * Open API operations that start a process instance by message or deliver a message event to the
 * process engine through ProcessAPIManager. Both turn the optional JSON text in data into a
 * variable map with getData before the engine call.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.ProcessAPIManager;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jws.WebParam;

@Controller(type = HandlerType.OPENAPI)
public class MessageEvtApi {

	@Mapping("message.process.start")
	public void startProcess(@WebParam(name = "messageName") String messageName,
			@WebParam(name = "processBusinessKey") String processBusinessKey, @WebParam(name = "data") String messageData) {

		// processBusinessKey and the parsed variables go straight to the engine; empty data
		// arrives as null.
		ProcessAPIManager.getInstance().startProcessInstanceByMessage(messageName, processBusinessKey, getData(messageData));
	}

	@Mapping("message.send")
	public void sendMessage(@WebParam(name = "messageName") String messageName, @WebParam(name = "corelation") String corelation,
			@WebParam(name = "data") String messageData) {
		// corelation is passed unchanged for the engine to match the message against.
		ProcessAPIManager.getInstance().messageEventReceived(messageName, corelation, getData(messageData));
	}

	/**
	 * Parses a JSON object into a variable map, and returns null for null or empty text. Array
	 * values become lists of BO records, and all other values are kept as parsed. For example,
	 * {"a":1,"rows":[{"k":"v"}]} gives a mapped to 1 and rows mapped to a list holding one BO with
	 * k set to v.
	 */
	static Map<String, Object> getData(String messageData) {
		Map<String, Object> data = null;
		if (!UtilString.isEmpty(messageData)) {
			JSONObject jo;
			try {
				// Text that is not a JSON object fails here, and the error quotes the offending
				// input.
				jo = JSONObject.parseObject(messageData);
			} catch (Exception e) {
				throw new AWSIllegalArgumentException("[" + messageData + "]格式不正确，需要json对象", e);
			}
			data = new HashMap<String, Object>();
			Iterator<?> it = jo.keySet().iterator();
			while (it.hasNext()) {
				Object o = it.next();
				Object v = jo.get(o);
				if (v instanceof JSONArray) {
					// JSON arrays become lists of BO records
					JSONArray ja = (JSONArray) v;
					List<BO> bos = new ArrayList<BO>();
					for (int i = 0; i < ja.size(); i++) {
						@SuppressWarnings("all")
						Map map = ja.getObject(i, Map.class);
						BO bo = new BO();
						bo.setAll(map);
						bos.add(bo);
					}
					data.put((String) o, bos);
				} else {

					// Non-array values, including nested objects, stay as the values fastjson
					// parsed.
					data.put((String) o, v);
				}
			}
			return data;
		}
		// Reached only for empty input, so data is still null.
		return data;
	}

	public static void main(String[] args) {
		Map<String, Object> d = new HashMap<>();
		d.put("var1", "vvvv");
		d.put("var2", 234);
		d.put("var3", true);
		List<Map> s = new ArrayList<>();
		Map m1 = new HashMap<>();
		m1.put("k1", "v1");
		m1.put("k2", 2);
		s.add(m1);
		d.put("bo_test", s);
	}

}
