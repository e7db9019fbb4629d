/*
 * Queries process assets seeded when the engine starts: repositories pal1 to pal4 in workspaces
 * ws1 and ws2, method models and diagram shapes. It also sets and checks team and read
 * permissions, and publishes and stops repositories. The helpers build the arguments: ids turns
 * models into ordered ids, items builds publish list entries and perm builds a team permission.
 * All tests share the same seed; the publishing test changes the publish state of pal2 and pal3
 * and leaves it changed.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.coe.pal.manage.publish.model.PublishHistoryModel;
import com.evvalio.coe.pal.manage.publish.model.PublishListHistoryModel;
import com.evvalio.coe.pal.repository.model.PALRepositoryModel;
import com.evvalio.coe.teamwork.model.TeamMemberPermModel;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;

/**
 * Process assets (pal.json seed): repository, method and diagram queries, permissions,
 * publishing.
 */
public class PALAPITest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * Keeps the list order so results can be compared with ordered lists.
	 */
	private static List<String> ids(List<PALRepositoryModel> list) {
		List<String> ids = new ArrayList<String>();
		for (PALRepositoryModel m : list) {
			ids.add(m.getId());
		}
		return ids;
	}

	/**
	 * Gives every id the same action type. The test publishes with "N" and stops publication with
	 * "S".
	 */
	private static List<PublishListHistoryModel> items(String action, String... ids) {
		List<PublishListHistoryModel> list = new ArrayList<PublishListHistoryModel>();
		for (String id : ids) {
			PublishListHistoryModel item = new PublishListHistoryModel();
			item.setPalRepositoryId(id);
			item.setActionType(action);
			list.add(item);
		}
		return list;
	}

	/**
	 * The workspace is always ws1, the workspace the seed's permissions are checked against.
	 */
	private static TeamMemberPermModel perm(String teamId, String userId, String resourceId) {
		TeamMemberPermModel p = new TeamMemberPermModel();
		p.setTeamId(teamId);
		p.setUserId(userId);
		p.setWsId("ws1");
		p.setResourceId(resourceId);
		return p;
	}

	@Test
	public void repositoryMethodAndDiagramQueries() {
		// Filters are chained on a fresh query object and applied by list: children of pal1 in
		// ws1, ordered by number in descending order.
		assertEquals(Arrays.asList("pal3", "pal2"), ids(SDK.getPALRepositoryQueryAPI().wsId("ws1").parentId("pal1").orderByNo().desc().list()));
		assertEquals(Arrays.asList("pal2", "pal1", "pal3"), ids(SDK.getPALRepositoryQueryAPI().noLike("P01").orderByViewCount().desc().list()));
		PALRepositoryQueryAPI q = SDK.getPALRepositoryQueryAPI();
		assertEquals("V2.0", q.getProperty("pal2", "version"));
		// An unknown repository id gives null rather than an exception.
		assertNull(q.getProperty("pal9", "version"));
		List<PALRepositoryModel> all = new ArrayList<PALRepositoryModel>();
		// Results go into the list passed in, not into a return value.
		q.getAllPalRepositoryModelsByPid("ws1", "process", all);
		assertEquals(Arrays.asList("pal1", "pal2", "pal3"), ids(all));
		assertTrue(q.isActiveWorkSpace("ws1"));
		assertFalse(q.isActiveWorkSpace("ws2"));
		assertEquals(Arrays.asList("process.epc", "process.bpmn2", "org.role"), SDK.getPALMethodQueryAPI().list());
		assertEquals(2, SDK.getPALMethodQueryAPI().getPALMethodModelListByMethod("process").size());
		assertEquals("EPC", SDK.getPALMethodQueryAPI().getPALMethodModelById("process.epc").getName());
		PALDiagramQueryAPI d = SDK.getPALDiagramQueryAPI();
		assertEquals(2, d.fileId("pal2").list().size());
		// Diagram results here are generic objects read by key, so the shape id is taken with
		// getString.
		assertEquals("s1", d.shapeName("采购").list().get(0).getString("shapeId"));
		assertEquals(1, d.getRelationInfoByShapeId("pal2", "s1", "pal3").size());
		assertEquals("s1", d.getRelationInfoByRelationShapeId("pal4", "r1", "").get(0).getShapeId());
		assertEquals(1, d.getFileElements("pal3").size());
	}

	@Test
	public void teamAndReadPermissions() {
		PALPermAPI api = SDK.getPALPermAPI();
		// One permission targets a repository and the other a method category, so both kinds of
		// check can pass for the team.
		api.setTeamMemberAction(Arrays.asList(perm("paltest-team", "admin", "pal2"), perm("paltest-team", "paltest-u2", "process")));
		assertTrue(api.havingPALRepositoryPermissionByTeam("paltest-team", "ws1", "pal2"));
		assertTrue(api.havingPALMethodPermissionByTeam("paltest-team", "ws1", "process"));
		// pal3 is not granted to the team, so the repository check fails.
		assertFalse(api.havingPALRepositoryPermissionByTeam("paltest-team", "ws1", "pal3"));
		assertEquals("process", api.getTeamMemberAction("paltest-team", "paltest-u2").getResourceId());
		// Only the repository permission makes a repository show up for the team, so pal2 is the
		// only result.
		assertEquals(Arrays.asList("pal2"), ids(SDK.getPALRepositoryQueryAPI().getPALRepositoryModelsByTeamId("ws1", "paltest-team")));
		// Removes every permission of the team, which leaves the iterator empty.
		api.removePermsByTeam("paltest-team");
		assertFalse(api.getTeamMemberActions("paltest-team").hasNext());
		assertTrue(api.havingReadPALRepositoryPermissionByUserId("admin", "ws1", "pal1"));
		assertTrue(api.havingReadPALRepositoryPermissionByRoleId("role1", "ws1", "pal1"));
		// The group-code check takes a list of codes or a single code; g01 alone gives no read
		// access to pal1.
		assertTrue(api.havingReadPALRepositoryPermissionByGroupCode(Arrays.asList("g02", "g01"), "ws1", "pal4"));
		assertFalse(api.havingReadPALRepositoryPermissionByGroupCode("g01", "ws1", "pal1"));
	}

	@Test
	public void publishingAndStoppingTwoAssets() {
		PublishHistoryModel publish = new PublishHistoryModel();
		publish.setWsId("ws1");
		publish.setPublishUser("admin");
		List<PublishListHistoryModel> list = items("N", "pal2", "pal3");
		// Publishing assigns an id to the history and writes it into each list item's pid.
		SDK.getPALPublishAPI().publishPALRepository(publish, list);
		assertEquals(publish.getId(), list.get(1).getPid());
		// pal1 is already published in the seed, and publishing adds pal2 and pal3 to it.
		assertEquals(Arrays.asList("pal1", "pal2", "pal3"), ids(SDK.getPALRepositoryQueryAPI().IsPublish(true).methodCategory("process").orderByOrderIndex().asc().list()));
		// Action "S" takes both repositories out of publication again, leaving pal1 alone.
		SDK.getPALPublishAPI().publishPALRepository(new PublishHistoryModel(), items("S", "pal2", "pal3"));
		assertEquals(Arrays.asList("pal1"), ids(SDK.getPALRepositoryQueryAPI().IsPublish(true).methodCategory("process").list()));
		try {
			// The unknown pal9 makes the call throw, with AWSObjectNotFindException as the cause.
			SDK.getPALPublishAPI().publishPALRepository(new PublishHistoryModel(), items("N", "pal2", "pal9"));
			fail();
		} catch (AWSAPIException e) {
			assertTrue(e.getCause() instanceof AWSObjectNotFindException);
		}
		// pal2 keeps the publish flag it had after the stop above, even though it came first in
		// the failed list.
		assertEquals("否", SDK.getPALRepositoryQueryAPI().getProperty("pal2", "fileIsPublish"));
	}
}
