/*
 * Exercises the record and list bases on roles, menu items, site properties and users. It covers
 * searches built from forms, records built from requests, counted parameters, hashtables and
 * delimited fields, CSV output and debug text. Each test starts with the roles admin, sysadmin and
 * editor, and editor's description set to "boss of pages".
 */
package jwm.idmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;
import jwm.idmanager.db.MenuItemDBRecordBase;
import jwm.idmanager.db.MenuItemDBRecordListBase;
import jwm.idmanager.db.RolesDBRecordBase;
import jwm.idmanager.db.RolesDBRecordListBase;
import jwm.idmanager.db.RolesViewBase;
import jwm.idmanager.db.SitePropertyDBRecordBase;
import jwm.idmanager.db.UsersDBRecordBase;
import jwm.idmanager.db.UsersDBRecordListBase;
import jwm.idmanager.db.UsersViewBase;

/** What every record and list base offers, through one table or two. */
class RecordsTest {
	private DBData dbData;

	@BeforeEach
	void open() throws Exception {
		dbData = TestDB.open();
		TestDB.role(dbData, "admin", 1);
		TestDB.role(dbData, "sysadmin", 0);
		TestDB.role(dbData, "editor", 1);
		TestDB.sql(dbData, "UPDATE ROLES SET description = 'boss of pages' WHERE roleName = 'editor'");
	}

	@Test
	void aSearchFormSelectsTheRowsWhoseFieldsContainItsValues() {
		// sysadmin also contains "adm", but the qualifier DEFAULTROLE = 1 leaves it out, giving
		// admin alone.
		assertEquals(List.of("admin"), TestDB.roleNames(new RolesDBRecordListBase("ROLES", dbData,
				TestDB.request("s_roleName", "adm"), "s_", RolesDBRecordBase.DEFAULTROLE, 1, DBQuery.AND)));
		// With OR and the qualifier -1, a role matches by either field: sysadmin by its name,
		// editor by its description.
		assertEquals(List.of("sysadmin", "editor"), TestDB.roleNames(new RolesDBRecordListBase("ROLES", dbData,
				TestDB.request("s_roleName", "sys", "s_description", "boss"), "s_", -1, -1, DBQuery.OR)));
	}

	@Test
	void aSearchFormWithNoFieldFilledGivesAnEmptyListUnlessAQualifierPicksRows() throws Exception {
		// A form whose only field is empty adds no clause, and with no qualifier the list stays
		// empty rather than holding every row.
		assertEquals(0, new RolesDBRecordListBase("ROLES", dbData,
				TestDB.request("s_roleName", ""), "s_", -1, -1, DBQuery.OR).getRecordList().length);

		TestDB.sql(dbData, "INSERT INTO MENUITEM (ID, PARENTID, Text) VALUES (1, 0, 'Top'), (2, 1, 'Child')");
		// No form field is filled, but the qualifier PARENTID = 1 still picks the child row.
		DBRecord[] children = new MenuItemDBRecordListBase("MENUITEM", dbData, TestDB.request(), "s_",
				MenuItemDBRecordBase.PARENTID, 1, DBQuery.AND).getRecordList();
		assertEquals(1, children.length);
		assertEquals("Child", ((MenuItem)children[0]).getText());
	}

	@Test
	void formsAndTablesBuildRecordsThatAreSaved() {
		// The request fields carry no label, and defaultRole "1" is parsed to 1.
		Roles auditor = new Roles(dbData, TestDB.request("roleName", "auditor", "description", "reads logs", "defaultRole", "1"));
		assertTrue(auditor.createRecord("ROLES"));
		// Read back by the key that the insert generated and createRecord stored in the record.
		Roles stored = new Roles(dbData, auditor.getRoleNdx());
		assertEquals("reads logs", stored.getDescription());
		assertEquals(1, stored.getDefaultRole());

		assertEquals(List.of("a", "b"), TestDB.roleNames(new RolesDBRecordListBase(dbData,
				TestDB.request("count", "2", "r0roleName", "a", "r1roleName", "b"), "r", "count")));

		Hashtable<String, String> fields = new Hashtable<>();
		fields.put("p_propertyName", "title");
		fields.put("p_value", "My Site");
		assertEquals("My Site", new SitePropertyDBRecordBase(dbData, fields, "p_").getValue());
	}

	@Test
	void aRecordBuiltFromAFormKeepsTheIdItsConstructorWasGiven() {
		// The form carries no id, so 12 comes from the constructor and is kept through
		// createRecord.
		MenuItem item = new MenuItem(dbData, TestDB.request("text", "Reports", "type", "1"), "", 12);
		assertEquals(12, item.getId());
		assertTrue(item.createRecord("MENUITEM"));

		MenuItemList stored = new MenuItemList(dbData, 12);
		assertEquals(1, stored.getRecordList().length);
		assertEquals("Reports", ((MenuItem)stored.getRecordList()[0]).getText());
	}

	@Test
	void delimitedFieldsFillTheMappedColumns() {
		// Each value goes to the column index at the same place in the second array; -1 skips
		// "skipped".
		Users dave = new Users(dbData, new String[] { "dave", "skipped", "5", "42", "" },
				new int[] { UsersDBRecordBase.USERNAME, -1, UsersDBRecordBase.OWNERTYPE, UsersDBRecordBase.OWNERID, UsersDBRecordBase.STATUS });
		assertTrue(dave.createRecord("USERS"));

		// Found again by owner type 5 and owner id 42 from the delimited fields.
		assertEquals("dave", new Users(dbData, 5, 42).getUserName());
	}

	@Test
	void csvCellsFollowTheView() {
		Users user = new Users(dbData);
		user.setUserNdx(3);
		user.setUserName("say \"hi\"");
		user.setLastLogin(Timestamp.valueOf("2026-01-02 03:04:05"));
		UsersViewBase view = new UsersViewBase();
		view.showUserNdx = view.showUserName = view.showLastLogin = true;

		// The second argument is appended as "_2" to each shown column's name, while -1 at the end
		// of the test adds nothing.
		assertEquals("userNdx_2,userName_2,lastLogin_2", user.toCSVHeaderString(view, 2));
		// The int is written bare, the name quoted with its inner quotes doubled, and the
		// timestamp quoted in its string form with a ".0" fraction.
		assertEquals("3,\"say \"\"hi\"\"\",\"2026-01-02 03:04:05.0\"", user.toCSVString(view));
		RolesViewBase roleView = new RolesViewBase();
		roleView.showRoleName = true;
		assertEquals("roleName", new Roles(dbData).toCSVHeaderString(roleView, -1));
	}

	@Test
	void debugDescriptionsNameEachColumnAndItsValue() {
		List<String> logged = new ArrayList<>();
		Logger logger = Logger.getLogger(Users.class.getName());
		// Catches what the logger named after Users receives, which is the system logger each
		// record takes from its class name.
		Handler handler = new Handler() {
			public void publish(LogRecord record) { logged.add(record.getMessage()); }
			public void flush() { }
			public void close() { }
		};
		logger.addHandler(handler);
		Users user = new Users(dbData);
		user.setUserName("erin");

		assertTrue(user.toString("  ").contains("\n      userName (USERS.userName) -- localVar=\"erin\";  USERS.userName=\"erin\""));
		assertTrue(user.exportSQLInsertStatement().contains("\n    userName (USERS.userName) -- localVar=\"erin\";  USERS.userName=\"erin\""));
		user.getSQLCreateStatement();
		// Loggers are shared by name, so the handler is removed before any assert can fail and
		// leave it attached.
		logger.removeHandler(handler);
		assertEquals("DROP TABLE USERS;", logged.get(0));
		assertTrue(logged.get(1).startsWith("CREATE TABLE USERS ( USERS.userNdx integer"));
	}
}
