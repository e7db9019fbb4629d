/*
 * Builds a four-node definition (start, two user tasks, end) once and drives its tasks through
 * TaskAPI and the task and history queries. first starts a new instance and returns its "Write"
 * task, the entry point of every test, and task rereads a task to see its state after an
 * operation. Each instance gets a distinct title and queries filter by a title pattern, so
 * instances from other tests in the class stay out of the counts. Users are created with the
 * "engt" prefix, so their ids read as "engt-ann" and "engt-bob".
 */
package com.evvalio.sdk.local.api;

import static com.evvalio.sdk.local.api.ProcessAPITest.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.bpmn.engine.model.run.HistoryTaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskCommentModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.internal.TaskAPIImpl;
import com.evvalio.sdk.local.api.model.NoneEndEventLoader;
import com.evvalio.sdk.local.api.model.NoneStartEventLoader;
import com.evvalio.sdk.local.api.model.UserTaskLoader;

/**
 * TaskAPI, ProcessExecuteQuery, TaskQueryAPI and HistoryTaskQueryAPI on the
 * tasks of a definition built by ProcessDefLoaderAPI.
 */
public class TaskAPITest {

	/** Start, "Write" (node 2), "Check" (node 3), end: its tasks go to the creator. */
	private static String defId;
	/**
	 * Department of engt-ann, used as the scope of the claim task created below.
	 */
	private static String deptId;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		ProcessAPITest.users("engt", "ann", "bob");
		deptId = SDK.getORGAPI().getUser("engt-ann").getDepartmentId();
		// id(n) gives the activity ids the tests compare against, such as id(2) for "Write" and
		// id(3) for "Check".
		defId = ProcessAPITest.define("Engine tasks", new NoneStartEventLoader(id(1), "start"), new UserTaskLoader(id(2), "Write"),
				new UserTaskLoader(id(3), "Check"), new NoneEndEventLoader(id(4), "end"));
	}

	/** A started instance of the user; its first task. */
	private static TaskInstanceModel first(String uid, String title) {
		ProcessInstance pi = SDK.getProcessAPI().createProcessInstance(defId, uid, title);
		// start returns the active tasks of the new instance; the first is the "Write" task
		// assigned to the creator.
		return (TaskInstanceModel) SDK.getProcessAPI().start(pi).fetchActiveTasks().get(0);
	}

	private static TaskInstanceModel task(String taskInstId) {
		// Rereads the task by id so the checks see its state after the operations.
		return (TaskInstanceModel) SDK.getTaskAPI().getInstanceById(taskInstId);
	}

	@Test
	public void taskOperationsMoveTheWork() {
		TaskAPI api = SDK.getTaskAPI();
		TaskInstanceModel write = first("engt-ann", "Ops");
		// Delegating moves the task to bob, so the completion below is done as bob.
		api.delegateTask(write.getId(), "engt-ann", "engt-bob", "on leave");
		assertEquals("engt-bob", task(write.getId()).getTarget());
		// Variables passed on completion are stored on the process instance, as the getVariable
		// check shows.
		ProcessExecuteQuery done = api.completeTask(write.getId(), ProcessAPITest.vars("score", 7), "engt-bob");
		assertEquals(7, SDK.getProcessAPI().getVariable(write.getProcessInstId(), "score"));
		TaskInstance check = done.fetchActiveTasks().get(0);
		// Rolling back from "Check" to "Write" gives a new task that the test expects to go to
		// engt-bob, who completed "Write", not to engt-ann who asked; the "Check" task is closed.
		TaskInstanceModel back = (TaskInstanceModel) api.rollbackTask(check.getId(), id(2), "engt-ann", false, "redo");
		assertEquals(id(2) + " engt-bob", back.getActivityDefId() + " " + back.getTarget());
		assertTrue(api.isClose(check.getId()));
		TaskInstanceModel jumped = (TaskInstanceModel) api.jumpActivity(back.getId(), "engt-bob", id(3)).fetchActiveTasks().get(0);
		// The jumped-to task records the task it came from as its parent, and
		// findUserTaskByPrePath follows that link back.
		assertEquals(id(3) + " " + back.getId(), jumped.getActivityDefId() + " " + jumped.getParentTaskInstId());
		assertEquals(back.getId(), api.findUserTaskByPrePath(jumped.getId()).getId());
		List<String> actions = new ArrayList<String>();
		for (TaskCommentModel c : SDK.getProcessAPI().getCommentsById(write.getProcessInstId())) {
			actions.add(c.getActionName() + " " + c.getMsg());
		}
		// Sorted so the check does not depend on the order comments are returned in; only delegate
		// and rollback leave a comment here.
		Collections.sort(actions);
		assertEquals("[delegate on leave, rollback redo]", actions.toString());

		// a transfer by process group and definition leaves the tasks of other definitions
		TaskAPIImpl impl = (TaskAPIImpl) api;
		TaskInstanceModel kept = first("engt-ann", "Kept");
		// The definition filter "obj_other" does not match this task's definition, so the transfer
		// leaves it with ann.
		impl.migrateTask("engt-ann", "engt-bob", null, null, null, Arrays.asList(kept.getProcessGroupId()), "obj_other");
		assertEquals("engt-ann", task(kept.getId()).getTarget());
		api.completeTask(kept.getId(), "engt-ann");
		// The same filter applies to completed tasks, so the history record also stays with ann.
		impl.migrateHistoryTask("engt-ann", "engt-bob", null, null, null, Arrays.asList(kept.getProcessGroupId()), "obj_other");
		assertEquals("engt-ann", ((HistoryTaskInstanceModel) SDK.getHistoryTaskQueryAPI().detailById(kept.getId())).getTarget());
	}

	@Test
	public void claimsCommentsAndOuterTasks() {
		TaskAPI api = SDK.getTaskAPI();
		TaskInstanceModel write = first("engt-ann", "Claims");
		// The temporary comment is read back before it is committed, and isChoiceActionMenu
		// reports whether the given action is the chosen one.
		api.setComment(write.getId(), "Agree", "looks fine");
		assertEquals("looks fine", api.getCommentOfTemp(write.getId()).getMsg());
		assertTrue(api.isChoiceActionMenu(write.getId(), "Agree"));
		assertFalse(api.isChoiceActionMenu(write.getId(), "Disagree"));
		// Committing turns it into a comment on the process instance, shown by getCommentsById.
		api.commitComment(write.getId(), "engt-ann", "Agree", "agreed", false);
		assertEquals("agreed", SDK.getProcessAPI().getCommentsById(write.getProcessInstId()).get(0).getMsg());

		// A claim task scoped to the department; the test expects bob to see it among his
		// claimable tasks.
		TaskInstance claim = api.createUserClaimTaskInstance(write.getProcessInstId(), write.getId(), "engt-ann", id(3), 1, deptId, "Claim me");
		assertTrue(api.isClaimTask(claim.getId()));
		assertEquals(claim.getId(), SDK.getTaskQueryAPI().supportClaimTask("engt-bob").processInstId(write.getProcessInstId()).list().get(0).getId());
		try {
			// An unclaimed task cannot be completed.
			api.completeTask(claim.getId(), "engt-bob");
			fail();
		} catch (AWSForbiddenException e) {
		}
		api.claimTask(claim.getId(), "engt-bob");
		assertEquals(1, SDK.getTaskQueryAPI().target("engt-bob").processInstId(write.getProcessInstId()).count());
		try {
			// Once bob holds it, a second claim by ann is refused.
			api.claimTask(claim.getId(), "engt-ann");
			fail();
		} catch (AWSForbiddenException e) {
		}
		// unclaimTask returns the id of a task that is again a claim task.
		assertTrue(api.isClaimTask(api.unclaimTask(claim.getId())));

		// An EAI task is keyed by an outer system and an outer id, used for lookup and completion
		// below.
		TaskInstance eai = api.createEAITaskInstance("engt-erp", "po-1", "engt-ann", "engt-bob", "Order", "", 2);
		assertEquals(eai.getId(), api.getInstanceByOuterId("engt-erp", "po-1").getId());
		assertEquals(1, SDK.getTaskQueryAPI().eaiTask().target("engt-bob").count());
		api.completeEAITask("engt-erp", "po-1");
		// After completion the outer id no longer finds the task, and the task is closed.
		assertNull(api.getInstanceByOuterId("engt-erp", "po-1"));
		assertTrue(api.isClose(eai.getId()));
		// Completing an unknown outer id raises nothing.
		api.completeEAITask("engt-erp", "po-none");

		// a copy sent from a task does not hold that task's activity open
		TaskInstanceModel copied = first("engt-ann", "Copied");
		api.createUserCCTaskInstance(copied.getProcessInstId(), copied.getId(), "engt-ann", "engt-bob", "cc");
		// Completing "Write" still reaches "Check", even though a copy was sent from it.
		assertEquals(id(3), ((TaskInstanceModel) api.completeTask(copied.getId(), "engt-ann").fetchActiveTasks().get(0)).getActivityDefId());
	}

	@Test
	public void taskQueryShowsEachUserTheirTasks() {
		TaskInstanceModel ann = first("engt-ann", "Query ann");
		TaskInstanceModel bob = first("engt-bob", "Query bob");
		assertEquals(ann.getId(), SDK.getTaskQueryAPI().target("engt-ann").titleLike("Query %").list().get(0).getId());
		assertEquals(1, SDK.getTaskQueryAPI().target("engt-bob").processDefId(defId).titleLike("Query %").count());
		// Without a target filter both users' tasks count, giving 2.
		assertEquals(2, SDK.getTaskQueryAPI().titleLike("Query %").userTaskOfWorking().count());
		// With two matches, listPage(1, 5) returns one row, so the first argument works as a row
		// offset.
		assertEquals(1, SDK.getTaskQueryAPI().titleLike("Query %").listPage(1, 5).size());
		SDK.getTaskAPI().tagReadTime(bob.getId());
		// Only bob's task was marked read, so it is the first match for read(true).
		assertEquals(bob.getId(), SDK.getTaskQueryAPI().titleLike("Query %").read(true).list().get(0).getId());
		SDK.getTaskAPI().suspend(ann.getId());
		assertEquals(ann.getId(), SDK.getTaskQueryAPI().titleLike("Query %").suspendedTask().list().get(0).getId());
		// ann's task is suspended, so of the two ids only bob's is active.
		assertEquals(bob.getId(), SDK.getTaskQueryAPI().ids(Arrays.asList(bob.getId(), ann.getId())).activeTask().list().get(0).getId());
		assertEquals(0, SDK.getTaskQueryAPI().titleLike("Query %").processBusinessKey("no-such-key").count());
	}

	@Test
	public void historyQueryShowsCompletedTasks() {
		TaskInstanceModel ann = first("engt-ann", "History ann");
		TaskInstanceModel bob = first("engt-bob", "History bob");
		SDK.getTaskAPI().completeTask(ann.getId(), "engt-ann");
		SDK.getTaskAPI().completeTask(bob.getId(), "engt-bob");
		// Both completed tasks share the title pattern; the target filter keeps only ann's.
		List<HistoryTaskInstance> mine = SDK.getHistoryTaskQueryAPI().target("engt-ann").titleLike("History %").list();
		assertEquals(ann.getId(), mine.get(0).getId());
		assertEquals(1, mine.size());
		HistoryTaskInstanceModel hist = (HistoryTaskInstanceModel) SDK.getHistoryTaskQueryAPI().detailById(bob.getId());
		assertEquals(id(2) + " engt-bob", hist.getActivityDefId() + " " + hist.getTarget());
		assertTrue(hist.getEndTime() != null);
		assertEquals(2, SDK.getHistoryTaskQueryAPI().titleLike("History %").userTask().count());
		// Same offset behaviour as the task query: of two records, offset 1 leaves one.
		assertEquals(1, SDK.getHistoryTaskQueryAPI().titleLike("History %").listPage(1, 5).size());
		assertEquals(2, SDK.getHistoryTaskQueryAPI().titleLike("History %").completedTask().count());
		assertEquals(0, SDK.getHistoryTaskQueryAPI().titleLike("History %").processBusinessKey("no-such-key").count());
		TaskInstanceModel carl = first("engt-ann", "History carl");
		// Terminating the instance is expected to move its open "Write" task into history as a
		// terminated task.
		SDK.getProcessAPI().terminateById(carl.getProcessInstId(), "engt-ann");
		assertEquals(carl.getId(), SDK.getHistoryTaskQueryAPI().titleLike("History %").terminatedTask().list().get(0).getId());
		// TaskAPI.queryHistory gives the same history query, here narrowed to one process
		// instance.
		assertEquals(bob.getId(), SDK.getTaskAPI().queryHistory().processInstId(bob.getProcessInstId()).list().get(0).getId());
	}

	@Test
	public void harmlessMistakesGetTheCodesOwnAnswer() {
		// The exception message differs per call: a missing task for completeTask and deleteTask,
		// a missing process instance for completeTaskAll.
		TaskAPI api = SDK.getTaskAPI();
		try {
			api.completeTask("engt-unknown", "engt-ann");
			fail();
		} catch (AWSObjectNotFindException e) {
			assertEquals("任务实例(engt-unknown)未找到。", e.getMessage());
		}
		try {
			api.deleteTask("engt-unknown", "engt-ann");
			fail();
		} catch (AWSObjectNotFindException e) {
			assertEquals("任务实例未发现。taskInstId:engt-unknown", e.getMessage());
		}
		try {
			api.completeTaskAll("engt-unknown", id(2), null, "engt-ann");
			fail();
		} catch (AWSObjectNotFindException e) {
			assertEquals("流程实例(engt-unknown)未找到。", e.getMessage());
		}
		TaskInstanceModel write = first("engt-ann", "Mistakes");
		try {
			api.jumpActivity(write.getId(), "engt-ann", id(9));
			fail();
		} catch (AWSAPIException e) {
			// A jump to an activity the definition lacks is wrapped in AWSAPIException with the
			// not-found exception as its cause.
			assertTrue(e.getCause() instanceof AWSObjectNotFindException);
		}
		try {
			// Delegating to an unknown user is refused as not found.
			api.delegateTask(write.getId(), "engt-ann", "engt-nobody", "");
			fail();
		} catch (AWSObjectNotFindException e) {
		}
		api.suspend(write.getId());
		try {
			// A suspended task cannot be completed until resume returns true.
			api.completeTask(write.getId(), "engt-ann");
			fail();
		} catch (AWSForbiddenException e) {
		}
		assertTrue(api.resume(write.getId()));
		// completeTaskAll on the "Write" activity moves the instance on to one active task.
		assertTrue(api.completeTaskAll(write.getProcessInstId(), id(2), null, "engt-ann").fetchActiveTasks().size() == 1);
	}
}
