package jwm.idmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jwm.db.DBData;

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
		assertTrue(user.createRecord("USERS"));
		return user;
	}

	@Test
	void createdUserGetsRolesAndAnswersIsInRole() {
		user("alice", "secret");
		TestDB.role(dbData, "admin", 0);
		TestDB.role(dbData, "editor", 0);
		TestDB.role(dbData, "viewer", 0);
		RolesList roles = new RolesList(dbData, "roleName != 'viewer'", "");

		assertTrue(UserRoleMapList.setMappings(dbData, roles, "alice", "USERROLEMAP"));

		Users found = new Users(dbData, "alice");
		assertEquals(Users.ACTIVE, found.getStatus());
		assertTrue(found.isInRole("admin"));
		assertTrue(found.isInRole("editor"));
		assertFalse(found.isInRole("viewer"));
	}
}
