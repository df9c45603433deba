/*
 * Checks links against the test database. Each test starts with two links: Reports, with weight 2,
 * placeholders in its URL and the roles admin and staff, and Home, with weight 1 and no roles.
 */
package jwm.idmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jwm.db.DBData;
import jwm.entity.Person;

class AppLinkTest {
	private DBData dbData;

	@BeforeEach
	void open() throws Exception {
		dbData = TestDB.open();
		link(7, 2, "Reports", "view?p=%userPersonId%&t=%userPersonType%", "admin", "staff");
		link(8, 1, "Home", "home.jsp");
	}

	private void link(int id, int sortWeight, String text, String url, String... roles) {
		AppLink link = new AppLink(dbData);
		link.setId(id);
		link.setSortWeight(sortWeight);
		link.setText(text);
		link.setUrl(url);
		link.createRecord("APPLINK");
		for (String role : roles) {
			AppLinkRoleMap map = new AppLinkRoleMap(dbData);
			map.setAppLinkId(id);
			map.setRole(role);
			map.createRecord("APPLINKROLEMAP");
		}
	}

	@Test
	void deepPopulateFillsTheUrlAndLoadsTheLinksRoles() throws Exception {
		TestDB.sql(dbData, "INSERT INTO PERSON (personId, name) VALUES (42, 'Ann Lee')");
		// Ordered by SortWeight, Home comes first and Reports second.
		AppLinkList links = new AppLinkList(dbData, "", "SortWeight");
		assertEquals(2, links.getRecordList().length);
		AppLink reports = (AppLink)links.getRecordList()[1];

		// Person 42 fills %userPersonId% with 42, and %userPersonType% becomes 1, as asserted.
		reports.deepPopulate(new Person(dbData, 42));

		assertEquals("view?p=42&t=1", reports.getUrl());
		assertEquals(2, reports.getRoles().getRecordList().length);
		// staff is expected as the second role map, after admin.
		assertEquals("staff", ((AppLinkRoleMap)reports.getRoles().getRecordList()[1]).getRole());
	}

	@Test
	void theListByIdHoldsTheLinkWithThatKey() {
		// Listing by id does not deep-populate, so the placeholders stay in the URL.
		AppLinkList links = new AppLinkList(dbData, 7);

		assertEquals(1, links.getRecordList().length);
		AppLink link = (AppLink)links.getRecordList()[0];
		assertEquals("Reports", link.getText());
		assertEquals("view?p=%userPersonId%&t=%userPersonType%", link.getUrl());
	}
}
