/*
 * Checks the role catalogue against an emptied database holding three roles, two created with the
 * default flag set, by comparing the names each RolesList constructor returns, in order, with
 * expected lists.
 */
package jwm.idmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jwm.db.DBData;

class RolesTest {
	private DBData dbData;
	private Roles admin, sysadmin, editor;

	@BeforeEach
	void open() throws Exception {
		// Opening empties every table first, so the three roles created next are the only rows,
		// and their creation order is the order the unfiltered list expects.
		dbData = TestDB.open();
		admin = TestDB.role(dbData, "admin", 1);
		sysadmin = TestDB.role(dbData, "sysadmin", 0);
		editor = TestDB.role(dbData, "editor", 1);
	}

	@Test
	void theCatalogueListsRolesByNameDefaultUserFormAndIndex() {
		UserRoleMapList.setMappings(dbData, new RolesList(dbData, "roleName = 'editor'", ""), "alice", "USERROLEMAP");

		assertEquals(List.of("admin", "sysadmin", "editor"), TestDB.roleNames(new RolesList(dbData)));
		assertEquals(List.of("admin", "sysadmin"), TestDB.roleNames(new RolesList(dbData, "adm", true)));
		assertEquals(List.of("admin", "editor"), TestDB.roleNames(new RolesList(dbData, true)));
		assertEquals(List.of("editor"), TestDB.roleNames(new RolesList(dbData, "alice")));
		// The two listRight values come as editor then admin, and the expected list keeps that
		// order rather than creation order.
		assertEquals(List.of("editor", "admin"), TestDB.roleNames(new RolesList(dbData,
				TestDB.request("listRight", "" + editor.getRoleNdx(), "listRight", "" + admin.getRoleNdx()))));
		assertEquals(List.of("sysadmin"), TestDB.roleNames(new RolesList(dbData, sysadmin.getRoleNdx())));
		assertEquals("editor", new Roles(dbData, editor.getRoleNdx()).getRoleName());
	}

	@Test
	void notInAListGivesAllRolesForAnEmptyListAndTheRestOtherwise() {
		RolesList none = new RolesList(dbData, TestDB.request());

		assertEquals(3, new RolesList(dbData, none).getRecordList().length);
		assertEquals(List.of("sysadmin"), TestDB.roleNames(new RolesList(dbData, new RolesList(dbData, true))));
	}
}
