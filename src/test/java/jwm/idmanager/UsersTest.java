/*
 * Exercises user records against the emptied database: creating users and refusing duplicate
 * names, lookups by index, name, principal and owner, container login, role mapping through
 * UserRoleMapList, and removal. Most tests build rows with the user helper or TestDB, then read
 * them back through fresh Users or UsersList objects, so the assertions check what was stored
 * rather than the objects in memory.
 */
package jwm.idmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.when;

import java.security.Principal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jwm.db.DBData;
import jwm.db.DBRecord;

class UsersTest {
	private DBData dbData;

	@BeforeEach
	void open() throws Exception {
		dbData = TestDB.open();
	}

	private Users user(String name, String password) {
		Users user = new Users(dbData);
		user.setUserName(name);
		user.setPassword(password);
		// Asserting here makes a test fail at setup if the name is already taken, since
		// createRecord then returns false.
		assertTrue(user.createRecord("USERS"));
		return user;
	}

	private static List<String> userNames(DBRecord[] records) {
		List<String> names = new ArrayList<>();
		for (DBRecord record : records) names.add(((Users)record).getUserName());
		return names;
	}

	@Test
	void createdUserGetsRolesAndAnswersIsInRole() {
		user("alice", "secret");
		TestDB.role(dbData, "admin", 0);
		TestDB.role(dbData, "editor", 0);
		TestDB.role(dbData, "viewer", 0);
		// Filters are SQL conditions; this one maps two of the three roles, so isInRole can be
		// checked both ways.
		RolesList roles = new RolesList(dbData, "roleName != 'viewer'", "");

		assertTrue(UserRoleMapList.setMappings(dbData, roles, "alice", "USERROLEMAP"));

		Users found = new Users(dbData, "alice");
		// A new user is expected to be ACTIVE without any status being set.
		assertEquals(Users.ACTIVE, found.getStatus());
		assertTrue(found.isInRole("admin"));
		assertTrue(found.isInRole("editor"));
		assertFalse(found.isInRole("viewer"));
	}

	@Test
	void createStoresTheMd5HexPasswordAndRefusesATakenName() {
		Users alice = user("alice", "secret");
		assertTrue(alice.getUserNdx() > 0);
		Users stored = new Users(dbData, alice.getUserNdx());
		// The stored password must equal this fixed hex string, and the algorithm column must read
		// MD5.
		assertEquals("5eb65d433a752f20d1da4eb86c784c8a", stored.getPassword());
		assertEquals("MD5", stored.getPwdAlgorithm());

		Users again = new Users(dbData);
		again.setUserName("alice");
		assertFalse(again.createRecord("USERS"));
		// The refused duplicate must add no row, so exactly one user remains.
		assertEquals(1, new UsersList(dbData, "", "").getRecordList().length);
	}

	@Test
	void namesWithQuotesAndBackslashesAreFoundExactly() {
		user("ok", "a");
		user("o'kx", "a");
		// The three names differ only by a quote and a backslash, so a lookup that altered either
		// character would match the wrong row or none.
		user("o'k\\x", "a");
		Users again = new Users(dbData);
		again.setUserName("o'k\\x");
		assertFalse(again.createRecord("USERS"));

		assertEquals("o'k\\x", new Users(dbData, "o'k\\x").getUserName());
		// A name containing quotes and an OR clause must match no row rather than all of them.
		assertFalse(new Users(dbData, "x' OR '1'='1").isRecordFound());
	}

	@Test
	void loginThroughTheContainerLoadsThePrincipalsUser() throws Exception {
		user("alice", "secret");
		HttpServletRequest request = TestDB.request("username", "alice", "pwd", "secret");
		AtomicReference<Principal> principal = new AtomicReference<>();
		when(request.getUserPrincipal()).thenAnswer(call -> principal.get());
		// The stubbed login installs a principal with the user's name, which getUserPrincipal
		// returns from then on; before the call it returns null.
		doAnswer(call -> { principal.set(() -> "alice"); return null; }).when(request).login("alice", "secret");

		Users loggedIn = new Users(dbData, request, true);
		assertTrue(loggedIn.isRecordFound());
		assertEquals("alice", loggedIn.getUserName());
		assertEquals("alice", new Users(dbData, principal.get()).getUserName());
	}

	@Test
	void aFailedLoginLeavesTheUserNotFound() throws Exception {
		user("alice", "secret");
		HttpServletRequest request = TestDB.request("username", "alice", "pwd", "wrong");
		// The container rejects the wrong password by throwing, and the constructor is expected to
		// absorb it and leave no record found.
		doThrow(new ServletException("bad password")).when(request).login("alice", "wrong");

		assertFalse(new Users(dbData, request, true).isRecordFound());
	}

	@Test
	void usersAreLookedUpByIndexNameOwnerAndList() throws Exception {
		Users alice = user("alice", "a");
		Users bob = new Users(dbData);
		bob.setUserName("bob");
		bob.setOwnerType(5);
		bob.setOwnerId(42);
		bob.createRecord("USERS");
		user("carol", "c");
		// Setting status directly marks this user REMOVED; the default list omits it, while an
		// explicit filter still returns it.
		TestDB.sql(dbData, "UPDATE USERS SET status = " + Users.REMOVED + " WHERE userName = 'carol'");

		assertEquals("alice", new Users(dbData, alice.getUserNdx()).getUserName());
		assertEquals(bob.getUserNdx(), new Users(dbData, "bob").getUserNdx());
		assertEquals("bob", new Users(dbData, 5, 42).getUserName());
		assertEquals(List.of("alice", "bob"), userNames(new UsersList(dbData).getRecordList()));
		// The third argument is an ORDER BY clause, so names come back descending.
		assertEquals(List.of("carol", "bob"), userNames(new UsersList(dbData, "userName != 'alice'", "userName DESC").getRecordList()));
		assertEquals(List.of("bob"), userNames(new UsersList(dbData, bob.getUserNdx()).getRecordList()));
	}

	@Test
	void deepPopulateLoadsRolesAndTheOwnersName() throws Exception {
		TestDB.sql(dbData, "INSERT INTO PERSON (personId, name) VALUES (42, 'Ann Lee')");
		// Owner type 5 is paired with a PERSON row and type 8 with a CONTACT row; deepPopulate is
		// expected to read each owner's name from the matching table.
		TestDB.sql(dbData, "INSERT INTO CONTACT (contactId, name) VALUES (7, 'Acme Ltd')");
		TestDB.role(dbData, "admin", 0);
		TestDB.role(dbData, "editor", 0);
		Users person = new Users(dbData);
		person.setUserName("ann");
		person.setOwnerType(5);
		person.setOwnerId(42);
		person.createRecord("USERS");
		// Mapping every role gives the user both, in creation order, for getRoles to return.
		UserRoleMapList.setMappings(dbData, new RolesList(dbData), "ann", "USERROLEMAP");
		Users contact = new Users(dbData);
		contact.setUserName("acme");
		contact.setOwnerType(8);
		contact.setOwnerId(7);
		contact.createRecord("USERS");

		person.deepPopulate();
		contact.deepPopulate();

		assertEquals(List.of("admin", "editor"), TestDB.roleNames(person.getRoles()));
		assertEquals(42, person.getOwner().getPersonId());
		assertEquals("Ann Lee", person.getOwnerName());
		assertEquals("Acme Ltd", contact.getOwnerName());
	}

	@Test
	void rolesFromAFormReplaceTheEarlierOnes() {
		user("alice", "a");
		TestDB.role(dbData, "old", 0);
		Roles admin = TestDB.role(dbData, "admin", 0);
		Roles editor = TestDB.role(dbData, "editor", 0);
		UserRoleMapList.setMappings(dbData, new RolesList(dbData, "roleName = 'old'", ""), "alice", "USERROLEMAP");

		Users alice = new Users(dbData, "alice");
		// Role indexes arrive as repeated listRight parameters, and updateRoles is expected to
		// replace the old mapping with exactly these two.
		alice.deepPopulate(TestDB.request("listRight", "" + admin.getRoleNdx(), "listRight", "" + editor.getRoleNdx()), "");
		assertTrue(alice.updateRoles("USERROLEMAP"));

		assertEquals(2, new UserRoleMapList(dbData, "alice").getRecordList().length);
		assertTrue(alice.isInRole("admin"));
		assertTrue(alice.isInRole("editor"));
		assertFalse(alice.isInRole("old"));

		// A request with no listRight values clears every mapping for the user.
		alice.deepPopulate(TestDB.request(), "");
		assertTrue(alice.updateRoles("USERROLEMAP"));
		assertEquals(0, new UserRoleMapList(dbData, "alice").getRecordList().length);
	}

	@Test
	void removeTakesTheUsersRoleRowsWithTheUser() {
		Users alice = user("alice", "a");
		user("bob", "b");
		TestDB.role(dbData, "admin", 0);
		UserRoleMapList.setMappings(dbData, new RolesList(dbData), "alice", "USERROLEMAP");
		UserRoleMapList.setMappings(dbData, new RolesList(dbData), "bob", "USERROLEMAP");

		// Removing the user must also delete its USERROLEMAP rows but leave another user's mapping
		// to the same role.
		assertTrue(alice.removeRecord("USERS"));

		assertFalse(new Users(dbData, "alice").isRecordFound());
		assertEquals(0, new UserRoleMapList(dbData, "alice").getRecordList().length);
		assertTrue(new Users(dbData, "bob").isInRole("admin"));
	}
}
