/*
 * Tests the process engine on definitions built in code. Setup starts the engine, creates
 * department engp with users engp-ann and engp-bob, and saves a four-node chain whose id most
 * tests share. Helpers build such chains, variable maps and instance lookups. The tests take an
 * instance through variables, suspend, resume, terminate and delete, and run one task by task to
 * its end event. They also load an instance with given times and then export and re-import it,
 * filter queries, start instances by message and signal, check the answers to misuse, and capture
 * what ProcessAPIImpl.main prints.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.model.run.HistoryTaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.ProcessInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.internal.ProcessAPIImpl;
import com.evvalio.sdk.local.api.model.MessageIntermediateCatchEventLoader;
import com.evvalio.sdk.local.api.model.MessageStartEventLoader;
import com.evvalio.sdk.local.api.model.NoneEndEventLoader;
import com.evvalio.sdk.local.api.model.NoneStartEventLoader;
import com.evvalio.sdk.local.api.model.ProcessNodeLoader;
import com.evvalio.sdk.local.api.model.SequenceFlowLoader;
import com.evvalio.sdk.local.api.model.SignalStartEventLoader;
import com.evvalio.sdk.local.api.model.UserTaskLoader;

/**
 * ProcessDataLoaderAPI, ProcessAPI and ProcessQueryAPI on a definition built by
 * ProcessDefLoaderAPI, and ProcessAPIImpl.main.
 */
public class ProcessAPITest {

	/** Start, user tasks "Fill" (node 2) and "Approve" (node 3), end: its tasks go to the creator. */
	static String defId;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		users("engp", "ann", "bob");
		defId = define("Engine two steps", new NoneStartEventLoader(id(1), "start"), new UserTaskLoader(id(2), "Fill"),
				new UserTaskLoader(id(3), "Approve"), new NoneEndEventLoader(id(4), "end"));
	}

	/** Users prefix-name of a new department of that prefix. */
	public static void users(String prefix, String... names) {
		// Each user gets uid prefix-name, the display name given, role1 and the password secret,
		// in the department just created under company1.
		String dept = SDK.getORGAPI().createDepartment("company1", prefix, prefix, "", "0", "", "");
		for (String name : names) {
			SDK.getORGAPI().createUser(dept, prefix + "-" + name, name, "role1", "secret", false);
		}
	}

	/** The id of the node with that number, as ProcessDefLoaderAPI.convertId gives it. */
	public static String id(int n) {
		// Zero-pads the number to 32 digits after obj_, giving a 36-character id; for example,
		// id(2) is obj_ followed by thirty-one zeros and then 2.
		return String.format("obj_%032d", n);
	}

	/** Saves a definition of the nodes, one sequence flow from each to the next; its id. */
	public static String define(String name, ProcessNodeLoader... chain) {
		ProcessDefLoaderAPI def = SDK.getProcessDefLoaderAPI();
		// The loader is named, tied to the demo app and given admin as its creator before any node
		// is added.
		def.name(name).appId("com.evvalio.apps.demo").createUser("admin");
		for (int i = 0; i < chain.length; i++) {
			def.addProcessNode(chain[i]);
			// A flow is added only from the second node on, linking each node to the one before
			// it, so n nodes get n-1 flows. The flow ends come from the loaders' own ids.
			if (i > 0) {
				def.addProcessNode(new SequenceFlowLoader(chain[i - 1].getId(), chain[i].getId()));
			}
		}
		// execute answers JSON whose data.id is the saved definition's id.
		return JSON.parseObject(def.execute()).getJSONObject("data").getString("id");
	}

	/**
	 * Arguments must come as key, value pairs with String keys; for example, vars("amount", 4,
	 * "who", "ann") gives a map with two entries.
	 */
	static Map<String, Object> vars(Object... kv) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			map.put((String) kv[i], kv[i + 1]);
		}
		return map;
	}

	/**
	 * Casts to the model class to reach times, title, business key and end activity. Tests rely on
	 * the lookup answering null for an unknown or deleted id.
	 */
	static ProcessInstanceModel inst(String processInstId) {
		return (ProcessInstanceModel) SDK.getProcessAPI().getInstanceById(processInstId);
	}

	@Test
	public void lifecycleOfAnInstance() {
		ProcessAPI api = SDK.getProcessAPI();
		// The full overload takes the creator, two empty strings, a title and the initial
		// variables; amount starts at 3.
		ProcessInstance pi = api.createProcessInstance(defId, "engp-ann", "", "", "Life", vars("amount", 3));
		api.start(pi);
		api.setVariable(pi.getId(), "approved", true);
		// setVariables overwrites amount and adds who, and leaves approved as it was, so the map
		// then holds three entries.
		api.setVariables(pi, vars("amount", 4, "who", "ann"));
		assertEquals(vars("amount", 4, "approved", true, "who", "ann"), api.getVariables(pi.getId()));
		List<String> ids = Collections.singletonList(pi.getId());
		// Suspend and resume each answer true on a change of state. The query, restricted to this
		// instance's id, counts it in the matching state.
		assertTrue(api.suspend(pi.getId()));
		assertEquals(1, SDK.getProcessQueryAPI().ids(ids).suspendedProcess().count());
		assertTrue(api.resume(pi.getId()));
		assertEquals(1, SDK.getProcessQueryAPI().ids(ids).activeProcess().count());
		// Terminating leaves no open task and marks the instance as both terminated and finished.
		api.terminateById(pi.getId(), "engp-ann");
		assertEquals(1, SDK.getProcessQueryAPI().ids(ids).terminatedProcess().finished().count());
		assertEquals(0, SDK.getTaskQueryAPI().processInstId(pi.getId()).count());
		// After delete, lookup by id answers null instead of throwing.
		assertTrue(api.deleteById(pi.getId(), "engp-ann"));
		assertNull(api.getInstanceById(pi.getId()));
	}

	@Test
	public void builtDefinitionRunsTaskByTaskToItsEnd() {
		// The saved definition is already in the definition cache under its id.
		assertEquals("Engine two steps", ProcessDefCache.getInstance().getModel(defId).getName());
		ProcessInstance pi = SDK.getProcessAPI().createProcessInstance(defId, "engp-bob", "Run");
		ProcessExecuteQuery started = SDK.getProcessAPI().start(pi);
		List<TaskInstance> todo = SDK.getTaskQueryAPI().target("engp-bob").processInstId(pi.getId()).list();
		// The tasks returned by start match, by their string forms, those the task query finds for
		// the creator.
		assertEquals(started.fetchActiveTasks().toString(), todo.toString());
		assertEquals(id(2), ((TaskInstanceModel) todo.get(0)).getActivityDefId());
		// Completing a task moves it to history, and the next active task records it as its
		// parent.
		ProcessExecuteQuery step = SDK.getTaskAPI().completeTask(todo.get(0).getId(), "engp-bob");
		assertEquals(todo.get(0).getId(), step.fetchHistoryTasks().get(0).getId());
		assertEquals(1, SDK.getHistoryTaskQueryAPI().target("engp-bob").processInstId(pi.getId()).count());
		TaskInstanceModel next = (TaskInstanceModel) step.fetchActiveTasks().get(0);
		assertEquals(id(3) + " " + todo.get(0).getId(), next.getActivityDefId() + " " + next.getParentTaskInstId());
		assertFalse(step.isProcessEnd());
		// Completing Approve reaches node 4, so the process ends, its end activity is recorded and
		// no task stays open.
		assertTrue(SDK.getTaskAPI().completeTask(next.getId(), "engp-bob").isProcessEnd());
		assertEquals(id(4), inst(pi.getId()).getEndActivityId());
		assertEquals(0, SDK.getTaskQueryAPI().processInstId(pi.getId()).count());
	}

	@Test
	public void dataLoaderKeepsGivenTimesAndMovesAnInstanceOutAndIn() throws Exception {
		ProcessDataLoaderAPI loader = SDK.getProcessDataLoaderAPI();
		Timestamp created = Timestamp.valueOf("2020-01-02 03:04:05");
		Timestamp started = Timestamp.valueOf("2020-01-02 03:05:00");
		Timestamp done = Timestamp.valueOf("2020-01-03 10:00:00");
		// This loader variant takes a business key and an explicit create time. The later calls
		// pass start and completion times, and the instance and history task keep the given times
		// instead of the clock's.
		ProcessInstance pi = loader.createProcessInstance(defId, "engp-load-1", "engp-ann", null, null, "Loaded", created, vars("k", "v"));
		TaskInstance first = loader.start(pi, started).fetchActiveTasks().get(0);
		loader.completeTask(first.getId(), null, "engp-ann", done);
		assertEquals(created + " " + started, inst(pi.getId()).getCreateTime() + " " + inst(pi.getId()).getStartTime());
		assertEquals(done, ((HistoryTaskInstanceModel) SDK.getHistoryTaskQueryAPI().detailById(first.getId())).getEndTime());

		// exp writes the instance to a zip in a temp directory. After the instance is deleted, imp
		// restores it from that zip, unpacking under dir/in, with its title, business key,
		// variables, open task and history task back.
		File dir = Files.createTempDirectory("engp").toFile();
		File zip = loader.exp(pi.getId(), null, false, dir);
		SDK.getProcessAPI().deleteById(pi.getId(), "engp-ann");
		assertNull(inst(pi.getId()));
		loader.imp(pi.getId(), zip, new File(dir, "in"), true);
		assertEquals("Loaded engp-load-1", inst(pi.getId()).getProcessTitle() + " " + inst(pi.getId()).getBusinessKey());
		assertEquals(vars("k", "v"), SDK.getProcessAPI().getVariables(pi.getId()));
		assertEquals(1, SDK.getTaskQueryAPI().processInstId(pi.getId()).count());
		assertEquals(1, SDK.getHistoryTaskQueryAPI().processInstId(pi.getId()).count());
		// After the import with true as its last argument, the zip file no longer exists.
		assertFalse(zip.exists());
		// Terminating by business key with an explicit time stores that time as the end time.
		loader.terminateByBusinessKey("engp-load-1", "engp-ann", done);
		assertEquals(done, inst(pi.getId()).getEndTime());
	}

	@Test
	public void queriesSelectByTheirFilters() {
		// Only ann's instance is started, so started and unStarted each select exactly one of the
		// two keys.
		ProcessInstance ann = SDK.getProcessAPI().createProcessInstance(defId, "engp-q-1", "engp-ann", "", "", "engp-q ann", null);
		ProcessInstance bob = SDK.getProcessAPI().createProcessInstance(defId, "engp-q-2", "engp-bob", "", "", "engp-q bob", null);
		SDK.getProcessAPI().start(ann);
		List<String> keys = Arrays.asList("engp-q-1", "engp-q-2");
		assertEquals(2, SDK.getProcessQueryAPI().keys(keys).processDefId(defId).count());
		assertEquals(bob.getId(), SDK.getProcessQueryAPI().keys(keys).createBy("engp-bob").list().get(0).getId());
		assertEquals(ann.getId(), SDK.getProcessQueryAPI().keys(keys).started().list().get(0).getId());
		assertEquals(bob.getId(), SDK.getProcessQueryAPI().keys(keys).unStarted().list().get(0).getId());
		// Both titles share the prefix, but listPage(0, 1) caps the answer at one entry.
		assertEquals(1, SDK.getProcessAPI().query().titleLike("engp-q ").listPage(0, 1).size());
		// An unknown id among the ids is skipped and does not make the query fail.
		assertEquals(ann.getId(), SDK.getProcessAPI().query().ids(Arrays.asList(ann.getId(), "none")).list().get(0).getId());
		assertEquals(bob.getId(), SDK.getProcessQueryAPI().detailByBusinessKey("engp-q-2").getId());
	}

	@Test
	public void messagesAndSignalsStartInstancesAndReachTheirWaitingTasks() {
		// The message start event named engp-order lets startByMessage create and start an
		// instance with the given business key and variables.
		String msgDef = define("Engine message", new MessageStartEventLoader(id(1), "engp-order"), new UserTaskLoader(id(2), "Pack"),
				new MessageIntermediateCatchEventLoader(id(3), "engp-paid"), new NoneEndEventLoader(id(4), "end"));
		ProcessAPI api = SDK.getProcessAPI();
		ProcessInstance pi = api.startByMessage("engp-order", "engp-msg-1", vars("amount", 5));
		assertEquals(msgDef + " 5", pi.getProcessDefId() + " " + api.getVariable(pi.getId(), "amount"));
		TaskInstance pack = SDK.getTaskQueryAPI().processInstId(pi.getId()).list().get(0);
		// Once Pack is complete, the active task is the wait at the message catch event.
		// Delivering engp-paid with the same business key answers that task, stores paid and ends
		// the process.
		TaskInstance waiting = SDK.getTaskAPI().completeTask(pack.getId(), "engp-ann").fetchActiveTasks().get(0);
		assertEquals(waiting.getId(), SDK.getTaskAPI().messageEventReceived("engp-paid", "engp-msg-1", vars("paid", true)).getId());
		assertTrue(api.isEndByBusinessKey("engp-msg-1"));
		assertEquals(true, api.getVariableByBusinessKey("engp-msg-1", "paid"));

		// Delivering the signal starts exactly one instance here, and that instance has one open
		// task.
		define("Engine signal", new SignalStartEventLoader(id(1), "engp-signal"), new UserTaskLoader(id(2), "Look"), new NoneEndEventLoader(id(3), "end"));
		List<ProcessInstance> started = api.signalStartEventReceived("engp-signal");
		assertEquals(1, started.size());
		assertEquals(1, SDK.getTaskQueryAPI().processInstId(started.get(0).getId()).count());
		// A signal that no task waits on answers an empty list.
		assertEquals(0, SDK.getTaskAPI().signalEventReceived("engp-no-signal").size());
		try {
			// An unknown message name throws not found; fail() makes sure the exception really
			// occurs.
			api.startByMessage("engp-no-message");
			fail();
		} catch (AWSObjectNotFindException e) {
		}
	}

	@Test
	public void harmlessMistakesGetTheCodesOwnAnswer() {
		ProcessAPI api = SDK.getProcessAPI();
		try {
			// The empty definition id is refused as an illegal argument whose message ends right
			// after its colon, where the id would appear.
			api.createProcessInstance("", "engp-ann", "No definition");
			fail();
		} catch (AWSIllegalArgumentException e) {
			assertEquals("流程不存在：", e.getMessage());
		}
		ProcessInstance pi = api.createProcessInstance(defId, "engp-ann", "Twice");
		api.start(pi);
		try {
			// A second start is forbidden. Resuming a running instance answers false, and after
			// terminate, suspending answers false and a second terminateById is forbidden.
			api.start(pi);
			fail();
		} catch (AWSForbiddenException e) {
		}
		assertFalse(api.resume(pi.getId()));
		api.terminate(pi, null);
		assertFalse(api.suspend(pi.getId()));
		try {
			api.terminateById(pi.getId(), "engp-ann");
			fail();
		} catch (AWSForbiddenException e) {
		}
		// Null variables are accepted without error, and the instance's map stays empty.
		api.setVariables(pi.getId(), null);
		assertEquals(0, api.getVariables(pi).size());
		// Unknown ids give null on lookup and false on delete, not exceptions.
		assertNull(api.getInstanceById("engp-unknown"));
		assertFalse(api.deleteById("engp-unknown", "engp-ann"));
	}

	@Test
	public void mainQueriesInstancesAndSaysOver() throws Exception {
		// System.out is swapped for a buffer so main's printing can be checked. It is restored in
		// finally, so later tests print normally even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			ProcessAPIImpl.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// trim drops the line ending, so the whole captured output must be over.
		assertEquals("over", bytes.toString().trim());
	}
}
