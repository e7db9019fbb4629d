/*
 * Reads models back through the repository API. It checks a process built with the definition
 * loader, with its user tasks and BPMN, the demo BO and form models the store is expected to hold,
 * and URL form models that are created, updated and deleted. One test collects the exception class
 * and message each lookup gives for empty or unknown ids. Another calls
 * RepositoryAPIImpl.selectVersion directly on hand-made definitions to show which version it
 * picks.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.internal.RepositoryAPIImpl;
import com.evvalio.sdk.local.api.model.NoneEndEventLoader;
import com.evvalio.sdk.local.api.model.NoneStartEventLoader;
import com.evvalio.sdk.local.api.model.SequenceFlowLoader;
import com.evvalio.sdk.local.api.model.UserTaskLoader;

/**
 * The repository of models: BO, process, user task and form definitions (RepositoryAPI).
 */
public class RepositoryAPITest {

	private static final String APP = "com.evvalio.apps.xwj";
	/**
	 * A 36-character id in converted form for the demo process whose BO models and user tasks the
	 * tests read.
	 */
	private static final String DEMO = "obj_0000000000000000000000000evdemo1";

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void servesTheBuiltProcessItsUserTasksAndTheBoAndFormModels() {
		// The category has the same name as the id, so getProcessListOfCategory finds exactly this
		// one process.
		ProcessDefLoaderAPI d = SDK.getProcessDefLoaderAPI().id("loadedExpense").name("Expense").categoryName("loadedExpense").appId(APP);
		String[] ids = { "s", "t1", "t2", "e" };
		d.addProcessNode(new NoneStartEventLoader("s", "start"));
		d.addProcessNode(new UserTaskLoader("t1", "Claim"));
		d.addProcessNode(new UserTaskLoader("t2", "Check"));
		d.addProcessNode(new NoneEndEventLoader("e", "end"));
		// Links each node to the next one, which gives three flows for four nodes.
		for (int i = 1; i < ids.length; i++) {
			d.addProcessNode(new SequenceFlowLoader(d.convertId(ids[i - 1]), d.convertId(ids[i])));
		}
		d.execute();
		String id = d.convertId("loadedExpense");

		RepositoryAPI repository = SDK.getRepositoryAPI();
		List<ProcessDefinition> category = repository.getProcessListOfCategory(APP, "loadedExpense");
		assertEquals(1, category.size());
		assertEquals("Expense", category.get(0).getName());
		// For a process that exists, getProcessDefIdOfWork answers its own id.
		assertEquals(id, repository.getProcessDefIdOfWork(id));
		List<String> tasks = new ArrayList<String>();
		for (UserTaskModel task : repository.getUserTaskListOfProcess(id)) {
			tasks.add(task.getNo() + task.getName());
		}
		// The list is sorted so the comparison does not depend on the order the repository
		// returns; each entry is its number followed by its name.
		Collections.sort(tasks);
		assertEquals(Arrays.asList("1Claim", "2Check"), tasks);
		assertTrue(repository.getUserTaskJSON(id, d.convertId("t2")).contains("\"name\":\"Check\""));
		String bpmn = repository.getBPMN(id);
		// The BPMN text renders each user task as a self-closing userTask element with its
		// converted id and name.
		assertTrue(bpmn, bpmn.contains("<userTask id=\"" + d.convertId("t1") + "\" name=\"Claim\"/>") && bpmn.contains("name=\"Check\""));

		// The upper-case and lower-case spellings of the BO name are both answered, and the demo
		// process's BO map has the single key shown.
		assertEquals("Amount", repository.getBOItemPropValue("BO_EV_DEMO", "AMOUNT", "label"));
		assertEquals("TITLE", repository.getBOItemsOfProp("bo_ev_demo", "label", "Title").get(0).getName());
		assertEquals("[bo-ev-demo]", repository.getBOModelListByProcess(DEMO).keySet().toString());
		assertEquals("Demo form", repository.getFormModel("form-ev-demo").getTitle());
		// A URL form stores its link as JSON with a pc entry and an empty mobile entry.
		String form = repository.createURLFormModel(UserContext.fromUID("admin"), APP, "loaded", "Link", "http://127.0.0.1/a", "");
		assertEquals("Link", repository.getFormModel(form).getTitle());
		assertEquals("{\"pc\":\"http://127.0.0.1/a\",\"mobile\":\"\"}", repository.getFormModel(form).getUrl());
	}

	@Test
	public void urlFormUpdateChangesOnlyTheGivenFieldsAndDeleteRemovesTheForm() {
		RepositoryAPI repository = SDK.getRepositoryAPI();
		// A height of 300 is stored for both pc and mobile.
		String form = repository.createURLFormModel(UserContext.fromUID("admin"), APP, "loaded", "Old", "http://127.0.0.1/old", "300");
		assertEquals("{\"pc\":\"300\",\"mobile\":\"300\"}", repository.getFormModel(form).getUrlHeight());
		// Empty arguments leave their fields unchanged: only the title changes, while the category
		// and URL stay as they were.
		assertTrue(repository.updateURLFormModel(form, "", "New", "", ""));
		assertEquals("New loaded {\"pc\":\"http://127.0.0.1/old\",\"mobile\":\"\"}", repository.getFormModel(form).getTitle() + " "
				+ repository.getFormModel(form).getCategoryName() + " " + repository.getFormModel(form).getUrl());
		// The new URL replaces pc while mobile stays empty, and the new height again sets both
		// entries.
		assertTrue(repository.updateURLFormModel(form, "other", "", "http://127.0.0.1/new", "500"));
		assertEquals("other {\"pc\":\"http://127.0.0.1/new\",\"mobile\":\"\"} {\"pc\":\"500\",\"mobile\":\"500\"}", repository.getFormModel(form)
				.getCategoryName() + " " + repository.getFormModel(form).getUrl() + " " + repository.getFormModel(form).getUrlHeight());
		// Delete answers true once. After that the form is gone, and a second delete answers
		// false.
		assertTrue(repository.deleteURLFormModel(form));
		assertNull(repository.getFormModel(form));
		assertEquals(false, repository.deleteURLFormModel(form));
	}

	@Test
	public void lookupsAnswerUnknownAndEmptyIdsTheirOwnWay() {
		RepositoryAPI repository = SDK.getRepositoryAPI();
		// For these lookups, unknown ids give empty strings, null or empty lists, while the
		// lookups in the loop below throw.
		assertEquals("", repository.getProcessVerId("obj_loadedNone"));
		assertEquals("", repository.getProcessDocument("obj_loadedNone"));
		assertEquals("", repository.getProcessDefIdOfRelease("obj_loadedNone"));
		assertNull(repository.getBOItemPropValue("BO_P2DEF_NONE", "AMOUNT", "label"));
		assertTrue(repository.getBOItemsOfProp("BO_P2DEF_NONE", "label", "Title").isEmpty());
		List<String> messages = new ArrayList<String>();
		// Each case must throw. The exception's simple class name and message are collected and
		// compared in order, so whether a case is not found or an illegal argument is part of the
		// check.
		for (int i = 0; i < 8; i++) {
			try {
				switch (i) {
				case 0:
					repository.getProcessDefinition("");
					break;
				case 1:
					repository.getProcessDefIdOfWork("obj_loadedNone");
					break;
				case 2:
					repository.getUserTaskFormSet(DEMO, "");
					break;
				case 3:
					repository.getUserTaskFormSet(DEMO, "obj_loadedNone");
					break;
				case 4:
					repository.getActivityExtendAttribute(DEMO, "obj_loadedNone");
					break;
				case 5:
					repository.getActiveDefs("");
					break;
				case 6:
					// The context is null here; the expected refusal concerns the empty title.
					repository.createURLFormModel(null, APP, "loaded", "", "http://127.0.0.1/a", "");
					break;
				default:
					repository.updateURLFormModel("obj_loadedNone", "", "", "", "");
				}
				fail("case " + i);
			} catch (AWSException e) {
				messages.add(e.getClass().getSimpleName() + " " + e.getMessage());
			}
		}
		assertEquals(Arrays.asList("AWSObjectNotFindException 流程定义不存在。processDefId:", "AWSIllegalArgumentException 流程模型[obj_loadedNone]不存在",
				"AWSIllegalArgumentException 人工节点ID不能为空", "AWSObjectNotFindException 人工节点定义不存在。userTaskDefId:obj_loadedNone",
				"AWSObjectNotFindException 节点定义(obj_loadedNone)未找到。", "AWSIllegalArgumentException 应用ID不能为空",
				"AWSIllegalArgumentException Argument [表单模型title] is null", "AWSObjectNotFindException 表单模型不存在：obj_loadedNone"), messages);
	}

	@Test
	public void selectVersionPrefersReleasedThenHigherVersionsAndSkipsStopped() {
		// The definitions differ only in version number and status; designed and older keep the
		// default status of a new ProcessDefinition.
		ProcessDefinition designed = new ProcessDefinition();
		designed.setVersionNo(3);
		ProcessDefinition released = new ProcessDefinition();
		released.setVersionNo(1);
		released.setVersionStatus(1);
		ProcessDefinition stopped = new ProcessDefinition();
		stopped.setVersionNo(5);
		stopped.setVersionStatus(-1);
		ProcessDefinition older = new ProcessDefinition();
		older.setVersionNo(2);
		// A released version wins over both a higher-numbered designed one and a stopped one with
		// status -1.
		assertEquals(released, RepositoryAPIImpl.selectVersion(new ArrayList<ProcessDefinition>(Arrays.asList(stopped, designed, released))));
		// With no released version, the highest version that is not stopped wins: 3 beats 2, and 5
		// is skipped because it is stopped.
		assertEquals(designed, RepositoryAPIImpl.selectVersion(new ArrayList<ProcessDefinition>(Arrays.asList(older, stopped, designed))));
		// A list holding only a stopped version, or an empty list, gives null.
		assertNull(RepositoryAPIImpl.selectVersion(new ArrayList<ProcessDefinition>(Arrays.asList(stopped))));
		assertNull(RepositoryAPIImpl.selectVersion(new ArrayList<ProcessDefinition>()));
	}
}
