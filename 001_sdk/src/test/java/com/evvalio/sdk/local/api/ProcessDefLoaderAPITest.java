/*
 * Checks how process definitions are assembled from node loaders and saved. Helpers convert short
 * ids with convertId, add nodes in bulk and return the data object of an ok answer. The tests
 * build a definition in a pool with lanes and read it back through the repository. They also run
 * ProcessDefLoaderAPIImpl.main and, by reflection, every test method of
 * ProcessDefLoaderAPIImplTest. Further tests check convertId's padding and refusals, collect the
 * messages that execute gives for thirteen spoiled definitions, inspect the shapes, positions and
 * line styles it lays out, and show that a definition failing BPMN validation is answered but not
 * stored until it is repaired.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.internal.ProcessDefLoaderAPIImpl;
import com.evvalio.sdk.local.api.internal.ProcessDefLoaderAPIImplTest;
import com.evvalio.sdk.local.api.model.ExclusiveGatewayLoader;
import com.evvalio.sdk.local.api.model.Lane;
import com.evvalio.sdk.local.api.model.MessageBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.NoneEndEventLoader;
import com.evvalio.sdk.local.api.model.NoneStartEventLoader;
import com.evvalio.sdk.local.api.model.ProcessNodeLoader;
import com.evvalio.sdk.local.api.model.SequenceFlowLoader;
import com.evvalio.sdk.local.api.model.ServiceTaskLoader;
import com.evvalio.sdk.local.api.model.TextAnnotationLoader;
import com.evvalio.sdk.local.api.model.TimerStartEventLoader;
import com.evvalio.sdk.local.api.model.UserTaskLoader;

/**
 * Building a process definition (ProcessDefLoaderAPI and the model loaders) and the main
 * method and the scenarios of ProcessDefLoaderAPIImplTest.
 */
public class ProcessDefLoaderAPITest {

	private static final String APP = "com.evvalio.apps.xwj";

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	private static void add(ProcessDefLoaderAPI d, ProcessNodeLoader... nodes) {
		for (ProcessNodeLoader node : nodes) {
			d.addProcessNode(node);
		}
	}

	private static SequenceFlowLoader flow(String from, String to) {
		// Both ends go through convertId, so short names such as s and t1 match the ids that the
		// node loaders derive from the same names.
		return new SequenceFlowLoader(SDK.getProcessDefLoaderAPI().convertId(from), SDK.getProcessDefLoaderAPI().convertId(to));
	}

	private static JSONObject data(String response) {
		JSONObject r = JSON.parseObject(response);
		// Fails the test, showing the whole response, unless result is ok; otherwise answers the
		// data object.
		assertEquals(response, "ok", r.getString("result"));
		return r.getJSONObject("data");
	}

	/** start, Fill, Approve, end and their lines, on a fresh loader named by the test. */
	private static ProcessDefLoaderAPI twoTasks(String id) {
		// The chained setters return the loader. Its four nodes and three flows form a valid
		// definition, which each caller can then spoil or extend.
		ProcessDefLoaderAPI d = SDK.getProcessDefLoaderAPI().id(id).name("Leave " + id).categoryName("loaded").appId(APP);
		add(d, new NoneStartEventLoader("s", "start"), new UserTaskLoader("t1", "Fill"), new UserTaskLoader("t2", "Approve"),
				new NoneEndEventLoader("e", "end"), flow("s", "t1"), flow("t1", "t2"), flow("t2", "e"));
		return d;
	}

	@Test
	public void buildsADefinitionInPoolAndLanesThatTheRepositoryServes() {
		// Sets administrator keeper, version status 1 and a JSON extend property that the
		// repository later reads back by its key, cost.
		ProcessDefLoaderAPI d = SDK.getProcessDefLoaderAPI().id("loadedPurchase").name("Purchase").categoryName("loaded").appId(APP)
				.processAdministrator("keeper").versionStatus(1).extendProperty("{\"cost\":\"C1\"}");
		// Nodes added between createAndUseLane and endUseLane go into that lane. The flows are
		// added after the last endUseLane, outside any lane.
		d.createPool("Company");
		d.createAndUseLane("Staff");
		add(d, new NoneStartEventLoader("s", "start"), new UserTaskLoader("t1", "Fill"));
		d.endUseLane();
		d.createAndUseLane("Boss");
		add(d, new UserTaskLoader("t2", "Approve"), new NoneEndEventLoader("e", "end"));
		d.endUseLane();
		add(d, flow("s", "t1"), flow("t1", "t2"), flow("t2", "e"));
		JSONObject data = data(d.execute());

		// The saved id is the converted form of the id given, and the answer's elements map holds
		// every element under its id.
		String id = d.convertId("loadedPurchase");
		assertEquals(id, data.getString("id"));
		List<String> lanes = new ArrayList<String>();
		// Each lane is recorded as its title plus its child count, for example Staff2 for two
		// nodes. The pool must hold both lanes as its children.
		for (String key : data.getJSONObject("elements").keySet()) {
			JSONObject el = data.getJSONObject("elements").getJSONObject(key);
			if ("lane".equals(el.getString("bpmnName"))) {
				lanes.add(el.getString("title") + el.getJSONArray("children").size());
			} else if ("pool".equals(el.getString("bpmnName"))) {
				assertEquals("Company", el.getString("title"));
				assertEquals(2, el.getJSONArray("children").size());
			}
		}
		assertTrue(lanes.toString(), lanes.contains("Staff2") && lanes.contains("Boss2"));

		RepositoryAPI repository = SDK.getRepositoryAPI();
		assertEquals("Purchase", repository.getProcessDefinition(id).getName());
		// The administrator and version status set on the loader come back unchanged.
		assertEquals("keeper 1", repository.getProcessDefinition(id).getProcessAdministrator() + " " + repository.getProcessDefinition(id).getVersionStatus());
		assertEquals("C1", repository.getProcessExtendAttribute(id, "cost"));
		assertEquals(2, repository.getUserTaskListOfProcess(id).size());
		// getUserTaskModelByNo numbers the user tasks from 1: Fill is 1 and Approve is 2.
		assertEquals("Fill", repository.getUserTaskModelByNo(id, 1).getName());
		assertEquals("Approve", repository.getUserTaskModelByNo(id, 2).getName());
	}

	@Test
	public void mainAndTheScenariosGiveTheirOwnAnswers() throws Exception {
		try {
			// main must throw instead of saving. The check only looks for the converted id of the
			// missing source node in the message.
			ProcessDefLoaderAPIImpl.main(new String[0]);
			fail();
		} catch (AWSForbiddenException e) {
			// main adds lines from nodes 8 and 9, which it never adds
			assertTrue(e.getMessage(), e.getMessage().contains("源对象[obj_00000000000000000000000000000008]不存在"));
		}
		int saved = 0;
		// Every declared method whose name starts with test is invoked on a new instance. Each
		// must answer ok with an id whose definition has the same fixed name. Exactly 24 such
		// methods must exist, so adding or removing one changes the expected count.
		for (Method m : ProcessDefLoaderAPIImplTest.class.getDeclaredMethods()) {
			if (!m.getName().startsWith("test")) {
				continue;
			}
			String id = data((String) m.invoke(new ProcessDefLoaderAPIImplTest())).getString("id");
			assertEquals("出差申请流程", SDK.getRepositoryAPI().getProcessDefinition(id).getName());
			saved++;
		}
		assertEquals(24, saved);
	}

	@Test
	public void convertIdPadsShortIdsAndRefusesOtherForms() {
		ProcessDefLoaderAPI d = SDK.getProcessDefLoaderAPI();
		// Spaces are trimmed and a short id is zero-padded after obj_ to 36 characters. Loaders
		// apply the same conversion to their own ids and to a boundary event's attached node.
		assertEquals("obj_00000000000000000000000000000001", d.convertId(" 1 "));
		assertEquals(d.convertId("t1"), new UserTaskLoader("t1", "Fill").getId());
		assertEquals(d.convertId("t1"), new MessageBoundaryInterrputingEventLoader("b", "b", "t1").getAttchTo());
		// An empty id gets a generated id of the same form, so only its prefix and length can be
		// checked.
		String generated = d.convertId("");
		assertTrue(generated, generated.startsWith("obj_") && generated.length() == 36);
		// A 33-character id is refused for its length and a 36-character one for its prefix; the
		// two messages differ only after the colon.
		String[][] bad = { { "123456789012345678901234567890123", "必须是36位长度" }, { "x12345678901234567890123456789012345", "必须是obj_前缀" } };
		for (String[] b : bad) {
			try {
				d.convertId(b[0]);
				fail(b[0]);
			} catch (AWSIllegalArgumentException e) {
				assertEquals("Argument [id] is badly formed: " + b[1], e.getMessage());
			}
		}
	}

	@Test
	public void executeRefusesIncompleteDefinitionsWithItsOwnMessages() {
		List<String> messages = new ArrayList<String>();
		ProcessDefLoaderAPI d;
		// Each pass builds the valid twoTasks definition under its own id, spoils it in one way
		// and expects execute to throw. The message is kept with obj_ and its leading zeros
		// stripped, so converted ids read as their short names.
		for (int i = 0; i < 13; i++) {
			d = twoTasks("loadedBad" + i);
			try {
				switch (i) {
				case 0:
					d.name("");
					break;
				case 1:
					d.appId(null);
					break;
				case 2:
					// Version status must be -1, 0 or 1, per the expected message.
					d.versionStatus(2);
					break;
				case 3:
					// Turning on quick start without a default instance title is refused.
					d.isQuickStart(true);
					break;
				case 4:
					// A loader with a name and an app but no nodes at all is refused.
					d = SDK.getProcessDefLoaderAPI().name("empty").appId(APP);
					break;
				case 5:
					// Cases 5 to 12 add, in turn: a second line out of the start event, a service
					// task with no outgoing line, a line leaving the end event, a line to an
					// unknown target, a boundary event attached to the end event, a pool with no
					// lanes, a pool whose lane holds none of the nodes already added, and a
					// duplicate node id.
					add(d, flow("s", "t2"));
					break;
				case 6:
					add(d, new ServiceTaskLoader("t3", "dangling"), flow("t2", "t3"));
					break;
				case 7:
					add(d, flow("e", "t1"));
					break;
				case 8:
					add(d, flow("t2", "nowhere"));
					break;
				case 9:
					add(d, new MessageBoundaryInterrputingEventLoader("b", "b", "e"), flow("b", "e"));
					break;
				case 10:
					d.createPool("empty pool");
					break;
				case 11:
					d.createPool("late pool");
					d.createAndUseLane("lane");
					d.endUseLane();
					break;
				default:
					add(d, new UserTaskLoader("t1", "again"));
				}
				d.execute();
				fail("case " + i);
			} catch (AWSException e) {
				messages.add(e.getMessage().replaceAll("obj_0*", ""));
			}
		}
		assertEquals(Arrays.asList("Argument [processName] is empty", "Argument [appId] is empty",
				"Argument [versionStatus] is badly formed: 必须是-1、0、1数字", "Argument [defaultInstanceTitle] is empty",
				"空的流程结构，请使用addProcessNode初始流程结构", "开始事件(s)必须有且只有一个连出连线", "节点[t3]必须有一条出线", "结束事件(e)不能含有出线"),
				messages.subList(0, 8));
		// The message for an unknown target has a variable start, so only its end is compared.
		assertTrue(messages.get(8), messages.get(8).endsWith("TargetRef参数指定的源对象[nowhere]不存在"));
		assertEquals("边界事件(b)必须依附在一个activity事件上!", messages.get(9));
		assertEquals("泳池中必须存在一个或者多个泳道!", messages.get(10));
		assertEquals("节点[s]不在泳池的任何泳道中", messages.get(11));
		assertEquals("该Id已存在!Id:t1,name:again", messages.get(12));
		// A lane needs a pool first, and lanes or pools cannot be added as ordinary nodes; both
		// attempts are refused as forbidden.
		try {
			SDK.getProcessDefLoaderAPI().createAndUseLane("no pool");
			fail();
		} catch (AWSForbiddenException e) {
			assertEquals("使用泳道前请先创建泳池！", e.getMessage());
		}
		try {
			SDK.getProcessDefLoaderAPI().addProcessNode(new Lane("l", "lane"));
			fail();
		} catch (AWSForbiddenException e) {
			assertEquals("不允许通过addProcessNode方法添加泳道或者泳池元素！", e.getMessage());
		}
	}

	@Test
	public void loadersBecomeShapesGatewaysGetDefaultsAndBoundaryLinesLeaveTheirEvent() {
		ProcessDefLoaderAPI d = SDK.getProcessDefLoaderAPI().name("Kinds").appId(APP);
		// Adds one node of each kind: a timer start, an exclusive gateway that splits to a user
		// task and a service task, a message boundary event on the task, two ends, and a text
		// annotation linked from the service task.
		add(d, new TimerStartEventLoader("s", "start"), new ExclusiveGatewayLoader("g", "split"), new UserTaskLoader("t", "Fill"),
				new ServiceTaskLoader("v", "Call"), new MessageBoundaryInterrputingEventLoader("b", "late", "t"), new NoneEndEventLoader("e", "end"),
				new NoneEndEventLoader("e2", "end2"), new TextAnnotationLoader("n", "note"));
		add(d, flow("s", "g"), flow("g", "t"), flow("g", "v"), flow("t", "e"), flow("v", "e"), flow("b", "e2"), flow("v", "n"));
		JSONObject data = data(d.execute());
		JSONObject elements = data.getJSONObject("elements");
		// With no id set, execute generates one in the converted form.
		assertTrue(data.getString("id"), data.getString("id").startsWith("obj_") && data.getString("id").length() == 36);
		JSONObject start = elements.getJSONObject(d.convertId("s"));
		JSONObject task = elements.getJSONObject(d.convertId("t"));
		JSONObject boundary = elements.getJSONObject(d.convertId("b"));
		// Each loader maps to a shape name and a BPMN element name, read back as shape/bpmnName.
		assertEquals("timer-start/startEvent", start.getString("shape") + "/" + start.getString("bpmnName"));
		assertEquals("message-boundary-interrputing-event/boundaryEvent", boundary.getString("shape") + "/" + boundary.getString("bpmnName"));
		assertEquals(d.convertId("t"), boundary.getString("attachTo"));
		// The boundary event shares the task's x, and its y is the task's y plus 70 minus 20,
		// which is 50 more in all.
		assertEquals(task.getIntValue("x"), boundary.getIntValue("x"));
		assertEquals(task.getIntValue("y") + 70 - 20, boundary.getIntValue("y"));
		String defaultLine = elements.getJSONObject(d.convertId("g")).getString("defaultLine");
		int crosses = 0;
		for (String key : elements.keySet()) {
			JSONObject el = elements.getJSONObject(key);
			if ("sequenceFlow".equals(el.getString("bpmnName"))) {
				// Counts the lines whose style includes a cross begin arrow; the closing checks
				// expect exactly one.
				String style = el.getJSONObject("lineStyle").toJSONString();
				crosses += style.contains("\"beginArrowStyle\":\"cross\"") ? 1 : 0;
				// The line from b starts at the boundary event itself, not at the task it is
				// attached to.
				if (el.getString("toId").equals(d.convertId("e2"))) {
					assertEquals(d.convertId("b"), el.getString("fromId"));
				} else if (el.getString("toId").equals(d.convertId("n"))) {
					// The line to the annotation keeps exactly this style: dotted, with no end
					// arrow.
					assertEquals("{\"lineStyle\":\"dot\",\"endArrowStyle\":\"none\"}", style);
				} else if (el.getString("fromId").equals(d.convertId("s"))) {
					// the start sits one column left of the gateway on the same row
					assertEquals(start.getIntValue("x") + 40, el.getIntValue("startPointX"));
					assertEquals("normal", el.getString("linkerType"));
				}
			}
		}
		// the gateway's default is one of its two lines, and only that line starts with a cross
		assertEquals(d.convertId("g"), elements.getJSONObject(defaultLine).getString("fromId"));
		assertEquals(1, crosses);
	}

	@Test
	public void aDefinitionFailingBpmnValidationIsAnsweredAndNotSaved() {
		ProcessDefLoaderAPI d = twoTasks("loadedInvalid");
		// A gateway with an incoming line and no outgoing one gets past execute's own checks but
		// fails BPMN validation. execute still answers ok, with data.result set to failure and a
		// jsonList naming the gateway.
		add(d, new ExclusiveGatewayLoader("g", "dead end"), flow("t1", "g"));
		JSONObject data = data(d.execute());
		assertEquals("failure", data.getString("result"));
		assertTrue(data.getString("jsonList"), data.getString("jsonList").contains(d.convertId("g")));
		try {
			// Nothing was stored, so the repository lookup throws not found, with the given id at
			// the end of the message.
			SDK.getRepositoryAPI().getProcessDefinition(d.convertId("loadedInvalid"));
			fail();
		} catch (AWSObjectNotFindException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("loadedInvalid"));
		}
		// with its dead end closed, the same loader saves, its tasks numbered from 1
		add(d, new NoneEndEventLoader("e2", "end"), flow("g", "e2"));
		// The same loader object is executed a second time, after the new nodes are added, and
		// this time it saves.
		String id = data(d.execute()).getString("id");
		assertEquals("Fill", SDK.getRepositoryAPI().getUserTaskModelByNo(id, 1).getName());
	}
}
