/*
 * Exercises the organization API on a started engine: departments, users, roles, user maps, teams,
 * managers, moves, merges, aliases, passwords, role export and import, and the exceptions for bad
 * ids. start creates one company and one role that all tests share. Each test then builds its own
 * departments and users under that company, so the tests do not depend on each other's data. Every
 * name and id built from P is unique to the run, so data left in the store by earlier runs does
 * not collide.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.IteratorUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.org.model.TeamMemberModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;

/**
 * Organization: companies, departments, users, roles, teams, user maps; export and import.
 */
public class ORGAPITest {

	/**
	 * The current nanoTime in base 36 after "og" gives a short prefix that differs between runs.
	 */
	static final String P = "og" + Long.toString(System.nanoTime(), 36);
	static ORGAPI org;
	static String company, role;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		org = SDK.getORGAPI();
		company = org.createCompany(P + "co", "C1");
		role = org.createRole("Member", P + "rc");
	}

	/**
	 * Keeps the order of the list, so tests can assert the order in which the API returns users.
	 */
	static List<String> uids(List<UserModel> users) {
		return users.stream().map(UserModel::getUID).collect(Collectors.toList());
	}

	@Test
	public void organizationFromCompanyToTeam() {
		// sales gets "0" as parent and support gets sales, so getSubDepartments(sales) returns
		// just support.
		String sales = org.createDepartment(company, "Sales", "S", "north", "0", "", "");
		String support = org.createDepartment(company, "Support", "T", "", sales, "", "");
		String staff = org.createRole("Staff", P), lead = org.createRole("Lead", P, "L");
		org.createUser(sales, P + "ann", "Ann", staff, "", false);
		org.createUser(support, P + "bob", "Bob", lead, "pw", true);
		org.createUser(support, P + "cy", "Cy", staff, "pw", false);
		// Gives ann a second post in support with role lead. This is why she follows the
		// department's own users in getAllUsersByDepartment(support) and appears among the lead
		// holders from getUsersByRoleWithMap.
		org.createUserMap(P + "ann", support, lead, false, true);
		String team = org.createTeam("Team", P + "ann");
		// Members are space-separated, and an alias in angle brackets after an id is accepted.
		org.addTeamMember(team, P + "bob " + P + "cy<Cy>");

		assertEquals(P + "co", org.getCompanyByUser(P + "bob").getName());
		assertEquals(Arrays.asList(support), org.getSubDepartments(sales).stream().map(d -> d.getId()).collect(Collectors.toList()));
		assertEquals(Arrays.asList(P + "bob", P + "cy"), uids(org.getUsersByDepartment(support)));
		assertEquals(Arrays.asList(P + "bob", P + "cy", P + "ann"), uids(org.getAllUsersByDepartment(support)));
		assertEquals(lead, org.getRoleByName("Lead", P).getId());
		assertEquals(new HashSet<String>(Arrays.asList(P + "bob", P + "ann")), new HashSet<String>(uids(org.getUsersByRoleWithMap(lead))));
		List<TeamMemberModel> members = IteratorUtils.toList(org.getTeamMembers(team));
		assertEquals(Arrays.asList(P + "bob", P + "cy"), members.stream().map(TeamMemberModel::getUserId).collect(Collectors.toList()));
		// Known ids come back with their alias appended, and the unknown id is dropped.
		assertEquals(P + "bob<Bob> " + P + "cy<Cy>", org.getUserAliasNames(P + "bob " + P + "cy " + P + "zz"));
		// the concurrent post counts unless displayUserMap is 3
		assertEquals(3, org.getUserCountsByDepartment(support, false));
		assertEquals(2, org.getUserCountsByDepartment(support, false, 3));
	}

	@Test
	public void exportAndImportOfRoles() throws Exception {
		// One temp dir holds the export file, the input file to import and both log files.
		File dir = Files.createTempDirectory("orgx").toFile();
		org.createRole(P + "exported", P + "x");
		OrgExportAPI exp = org.getExportAPI();
		String id = exp.newExport(2, new File(dir, "roles.json").getPath());
		// Asking for the export log before setLogFilePath throws AWSIllegalArgumentException.
		assertThrows(AWSIllegalArgumentException.class, () -> exp.getExportLog(id));
		exp.setLogFilePath(id, new File(dir, "exp.log").getPath());
		exp.executeExport(id);
		// executeExport has finished when it returns, so progress is already 100.
		assertEquals(100, exp.getExportProgress(id));
		assertTrue(new String(Files.readAllBytes(new File(dir, "roles.json").toPath()), StandardCharsets.UTF_8).contains(P + "exported"));
		exp.removeExport(id);
		// After removeExport the id is unknown, so running it again throws
		// AWSObjectNotFindException.
		assertThrows(AWSObjectNotFindException.class, () -> exp.executeExport(id));

		File in = new File(dir, "in.json");
		// Three records, the middle one with an empty name; only R1 and R2 are expected to be
		// imported.
		Files.write(in.toPath(), ("[{\"name\":\"R1\",\"categoryName\":\"" + P + "in\"},{\"name\":\"\",\"categoryName\":\"x\"},{\"name\":\"R2\",\"categoryName\":\"" + P + "in\"}]").getBytes(StandardCharsets.UTF_8));
		OrgImportAPI imp = org.getImportAPI();
		String im = imp.newImport(2, in.getPath());
		imp.validateImport(im);
		// A loose check: the validation text only has to contain the digit 2.
		assertTrue(imp.getValidateResult(im).contains("2"));
		// Validating creates nothing; roles appear only after executeImport.
		assertTrue(org.getRolesByCategory(P + "in").isEmpty());
		imp.setLogFilePath(im, new File(dir, "imp.log").getPath());
		imp.executeImport(im);
		assertEquals(100, imp.getImportProgress(im));
		assertEquals(2, org.getRolesByCategory(P + "in").size());
		assertTrue(new File(dir, "imp.log").isFile() && !imp.getImportLog(im).isEmpty());
	}

	@Test
	public void missingOrUnknownIdsGiveTheCodesAnswer() {
		String dept = org.createDepartment(company, "Err", "E", "", "0", "", "");
		org.createUser(dept, P + "eve", "Eve", role, "", false);
		// An empty id returns null from getUser, while the update calls below throw for it.
		assertNull(org.getUser(""));
		assertThrows(AWSIllegalArgumentException.class, () -> org.updateUserRole("", role));
		assertThrows(AWSObjectNotFindException.class, () -> org.updateUserRole(P + "nobody", role));
		assertThrows(AWSObjectNotFindException.class, () -> org.updateDepartment(P + "nodept", "x"));
		assertThrows(AWSObjectNotFindException.class, () -> org.moveUser(P + "eve", P + "nodept"));
		// admin cannot be removed, either by uid or by unique id.
		assertThrows(AWSForbiddenException.class, () -> org.removeUser("admin"));
		assertThrows(AWSForbiddenException.class, () -> org.removeUserByUniqueId(org.getUser("admin").getUniqueId()));
		// Moving a department to the company it already belongs to is refused.
		assertThrows(AWSForbiddenException.class, () -> org.moveDepartmentToCompany(dept, company));
		org.createUserMap(P + "eve", dept, role, false, false);
		// A second map for the same user, department and role is refused even with other flags.
		assertThrows(AWSForbiddenException.class, () -> org.createUserMap(P + "eve", dept, role, true, true));
		String team = org.createTeam("T", P + "eve");
		assertThrows(AWSException.class, () -> org.addTeamMember("", P + "eve"));
		// The message names the unknown id. The team stays empty afterwards, so the valid id was
		// not added either.
		AWSException bad = assertThrows(AWSException.class, () -> org.addTeamMember(team, P + "eve " + P + "zz"));
		assertTrue(bad.getMessage().contains(P + "zz"));
		assertFalse(org.getTeamMembers(team).hasNext());
		// Export type 7 and an empty file path are both rejected when the export is created.
		assertThrows(AWSIllegalArgumentException.class, () -> org.getExportAPI().newExport(7, "x.json"));
		assertThrows(AWSIllegalArgumentException.class, () -> org.getExportAPI().newExport(1, ""));
		assertThrows(AWSObjectNotFindException.class, () -> org.getImportAPI().executeImport(P + "noimport"));
	}

	@Test
	public void updatesKeepWhatIsNotGiven() {
		String r = org.createRole("Old", P + "cat", "N1");
		// The name-only overload keeps the category, while an explicit null clears it to "".
		org.updateRole(r, "New");
		assertEquals(P + "cat", org.getRoleById(r).getCategoryName());
		org.updateRole(r, "New", null);
		assertEquals("", org.getRoleById(r).getCategoryName());
		String dept = org.createDepartment(company, "Upd", "U", "zone9", "0", "", "");
		// A name-only update keeps the department's zone.
		org.updateDepartment(dept, "Upd2");
		assertEquals("zone9", org.getDepartmentZone(dept));
		org.createUser(dept, P + "ula", "Ula", role, "", false);
		String team = org.createTeam("T", P + "ula", "about", "", "", "", "", "");
		org.updateTeam(team, "T2");
		assertEquals("T2 about", org.getTeams(P + "ula").get(0).getName() + " " + org.getTeams(P + "ula").get(0).getDesc());
		// "NOUPDATE" leaves a field unchanged, so only the name and the email change.
		org.updateUser(P + "ula", "Ula2", "NOUPDATE", "u@a", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE", "NOUPDATE");
		UserModel u = org.getUser(P + "ula");
		assertEquals("Ula2", u.getUserName());
		assertEquals("u@a", u.getEmail());
		// The map form takes column names as keys, here MOBILE.
		org.updateUser(P + "ula", Collections.<String, Object>singletonMap("MOBILE", "123"));
		assertEquals("123", org.getUser(P + "ula").getMobile());
	}

	@Test
	public void managersAreCheckedPerDepartment() {
		// Manager status is kept per department: max manages only a, his own department, and mia
		// manages only b, through her user map.
		String a = org.createDepartment(company, "MA", "", "", "0", "", "");
		String b = org.createDepartment(company, "MB", "", "", "0", "", "");
		org.createUser(a, P + "max", "Max", role, "", true);
		org.createUser(a, P + "mia", "Mia", role, "", false);
		org.createUserMap(P + "mia", b, role, true, true);
		assertTrue(org.isManager(P + "max", a));
		assertFalse(org.isManager(P + "max", b));
		assertTrue(org.isManager(P + "mia", b));
		assertFalse(org.isManager(P + "mia", a));
		assertEquals(Arrays.asList(P + "max"), uids(org.getManagersByDepartment(a)));
		org.cancelDepartmentManager(b, P + "mia");
		assertFalse(org.isManager(P + "mia", b));
		// mia is made manager of a and max loses his flag, so a's manager list ends up with mia
		// alone.
		org.assertDepartmentManager(a, P + "mia");
		org.updateUserNotManager(P + "max");
		assertEquals(Arrays.asList(P + "mia"), uids(org.getManagersByDepartment(a)));
	}

	@Test
	public void movesAndMerges() {
		String a = org.createDepartment(company, "A", "", "", "0", "", "");
		String b = org.createDepartment(company, "B", "", "", "0", "", "");
		String bChild = org.createDepartment(company, "B1", "", "", b, "", "");
		// a becomes a child of b at layer 2 and is ordered right after b's existing child.
		org.moveDepartmentToDepartment(a, b);
		assertEquals(b, org.getDepartmentById(a).getParentDepartmentId());
		assertEquals(2, org.getDepartmentById(a).getLayer());
		assertEquals(org.getDepartmentById(bChild).getOrderIndex() + 1, org.getDepartmentById(a).getOrderIndex());
		String target = org.createDepartment(company, "Target", "", "", "0", "", "");
		org.createUser(b, P + "mo", "Mo", role, "", false);
		// The list is space-separated and the unknown id is skipped. b is removed, its users move
		// to target, and its children a and bChild become children of target.
		org.mergeDepartments(target, b + " " + P + "gone");
		assertNull(org.getDepartmentById(b));
		assertEquals(target, org.getUser(P + "mo").getDepartmentId());
		assertEquals(new HashSet<String>(Arrays.asList(a, bChild)), org.getSubDepartments(target).stream().map(d -> d.getId()).collect(Collectors.toSet()));
	}

	@Test
	public void aliasesNamesSearchAndPasswords() {
		String dept = org.createDepartment(company, "N", "", "", "0", "", "");
		org.createUser(dept, P + "nia", "Nia", role, "", false);
		org.createUser(dept, P + "noa", "Noa", role, "", false);
		// Aliases in angle brackets and the "|part" suffix are stripped, leaving bare ids.
		assertEquals(P + "nia " + P + "noa", org.getUserIds(P + "nia<Nia> " + P + "noa|part"));
		assertEquals("Nia,Noa", org.getUserNames(P + "nia," + P + "noa", ","));
		org.disabledUser(P + "noa");
		// Only failing ids come back, in input order: an unknown id bare and a disabled user with
		// its alias.
		assertEquals(P + "zz " + P + "noa<Noa>", org.validateUsers(P + "nia " + P + "zz " + P + "noa"));
		// The disabled noa is left out of the search; with 1 as the last argument a single match
		// is returned.
		assertEquals(Arrays.asList(P + "nia"), uids(org.liveSearchUser("admin", P + "n", 0)));
		assertEquals(1, org.liveSearchUser("admin", P, 1).size());
		// a new account without password gets the portal's default one ("1")
		assertThrows(AWSIllegalArgumentException.class, () -> org.changeUserPWD(P + "nia", "wrong", "two"));
		// A right old password with an empty new one is still refused.
		assertThrows(AWSIllegalArgumentException.class, () -> org.changeUserPWD(P + "nia", "1", ""));
		assertTrue(org.changeUserPWD(P + "nia", "1", "two"));
		// initUserPWD resets the password to the default, so "1" works again as the old password.
		org.initUserPWD(P + "nia");
		assertTrue(org.changeUserPWD(P + "nia", "1", "three"));
	}
}
