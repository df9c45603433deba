/*
 * Checks when menu items show and how they render, against the test database. Two people are
 * stored, ids 42 and 7, and a mocked request holds only the staff role. The item helper stores an
 * item with its role maps; qualify weighs those roles together with an optional qualifier class
 * loaded by name, and toHTML renders by type.
 */
package jwm.idmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jwm.db.DBData;
import jwm.entity.Person;

class MenuItemTest {
	/** Stands for a web app's qualifier: shows its links to person 42 alone. */
	public static class OwnerOnly implements LinkQualifier {
		/**
		 * Qualifies only the person whose id is 42.
		 */
		public boolean showLink(DBData dbData, Person user) { return user.getPersonId() == 42; }
	}

	/** Stands for a web app's custom menu item. */
	public static class Picker implements CustomMenuItem {
		public String toHTML(DBData dbData) { return "<select name=\"pick\"></select>"; }
	}

	private DBData dbData;
	private HttpServletRequest staff;
	private Person owner, other;

	@BeforeEach
	void open() throws Exception {
		dbData = TestDB.open();
		TestDB.sql(dbData, "INSERT INTO PERSON (personId, name) VALUES (42, 'Ann Lee'), (7, 'Bo Chan')");
		owner = new Person(dbData, 42);
		other = new Person(dbData, 7);
		staff = TestDB.request();
		// Other roles asked of the mock answer false, the mock's default.
		when(staff.isUserInRole("staff")).thenReturn(true);
	}

	private MenuItem item(int id, int type, String qualifierClass, String... roles) {
		MenuItem item = new MenuItem(dbData);
		item.setId(id);
		// The weight is minus the id, so ordering by SortWeight puts higher ids first: item 2 (-2)
		// before item 1 (-1).
		item.setSortWeight(-id);
		item.setType(type);
		item.setText("Item " + id);
		item.setUrl("/list.jsp");
		item.setQualifierClass(qualifierClass);
		// Every item names Picker as its custom class; TYPE_CUSTOM items render its select inside
		// their form.
		item.setCustomMenuItemClass(Picker.class.getName());
		item.createRecord("MENUITEM");
		for (String role : roles) {
			MenuItemRoleMap map = new MenuItemRoleMap(dbData);
			map.setMenuItemId(id);
			map.setRole(role);
			map.createRecord("MENUITEMROLEMAP");
		}
		return item;
	}

	@Test
	void qualifyShowsToGuestsToHoldersOfARoleAndAsTheQualifierSays() {
		MenuItem guest = item(1, MenuItem.TYPE_LINK, "", "Guest");
		MenuItem staffOnly = item(2, MenuItem.TYPE_LINK, "", "staff");
		// Holding staff is not enough here: OwnerOnly must also accept the person, so owner passes
		// and other fails.
		MenuItem ownerOnly = item(3, MenuItem.TYPE_LINK, OwnerOnly.class.getName(), "staff");

		assertTrue(guest.qualify(TestDB.request(), other));
		assertTrue(staffOnly.qualify(staff, other));
		assertFalse(staffOnly.qualify(TestDB.request(), other));
		assertTrue(ownerOnly.qualify(staff, owner));
		assertFalse(ownerOnly.qualify(staff, other));
	}

	@Test
	void aQualifiersNoHidesTheItemUnlessALaterRoleQualifies() {
		// OwnerOnly rejects person 7 under staff, yet the item still shows because the later role
		// GUEST, in capitals, qualifies.
		MenuItem later = item(1, MenuItem.TYPE_LINK, OwnerOnly.class.getName(), "staff", "GUEST");

		assertTrue(later.qualify(staff, other));
	}

	@Test
	void anUnknownQualifierCountsAsNoneAndAnItemWithoutRolesNeverShows() {
		// A qualifier class that cannot be loaded counts as none, so staff suffices; an item with
		// no role maps fails even for the owner.
		assertTrue(item(1, MenuItem.TYPE_LINK, "no.such.Qualifier", "staff").qualify(staff, other));
		assertFalse(item(2, MenuItem.TYPE_LINK, "").qualify(staff, owner));
	}

	@Test
	void listedLinksRenderWithTheDomainAndAChildMark() {
		item(1, MenuItem.TYPE_LINK, "");
		item(2, MenuItem.TYPE_LINK, "");
		MenuItemList items = new MenuItemList(dbData, "", "SortWeight");
		MenuItem first = (MenuItem)items.getRecordList()[0];

		// The first argument adds " +" to the text, and "/app" is put before the item's URL.
		assertEquals("<li><a href=\"/app/list.jsp\">Item 2 +</a>", first.toHTML(true, "/app"));
		assertEquals("<li><a href=\"/app/list.jsp\">Item 2</a>", first.toHTML(false, "/app"));
	}

	@Test
	void entryDateAndCustomItemsRenderTheirForms() {
		String entry = item(1, MenuItem.TYPE_ENTRY, "").toHTML(false, "/app");
		String date = item(2, MenuItem.TYPE_DATE, "").toHTML(false, "/app");
		String custom = item(3, MenuItem.TYPE_CUSTOM, "").toHTML(false, "/app");

		assertTrue(entry.startsWith("<li class=\"menuEntry\"><a href=\"#\">Item 1 +</a>"));
		assertTrue(entry.contains("<form method=\"post\" action=\"/app/list.jsp\">"));
		assertTrue(entry.contains("<input type=\"text\" name=\"search\" />"));
		assertTrue(date.contains("<input class=\"datepicker\" type=\"text\" name=\"search\" />"));
		assertTrue(custom.contains("<form method=\"get\" action=\"/app/list.jsp\"><select name=\"pick\"></select>"));
	}

	@Test
	void anUnloadableCustomClassAndAnUnknownTypeRenderNoMarkup() {
		MenuItem broken = item(1, MenuItem.TYPE_CUSTOM, "");
		// Set after the item is stored, so only the in-memory copy names the missing class.
		broken.setCustomMenuItemClass("no.such.Item");

		assertEquals("Error on custom menu item", broken.toHTML(false, "/app"));
		// Type 9 is none of the known types and renders an empty string.
		assertEquals("", item(2, 9, "").toHTML(false, "/app"));
	}

	@Test
	void deepPopulateFillsTheUrlPlaceholders() {
		MenuItem item = item(1, MenuItem.TYPE_LINK, "", "staff");
		// Changed only in memory; deepPopulate then replaces both placeholders, with 42 and 1, and
		// loads the one role map.
		item.setUrl("/person.jsp?id=%userPersonId%&type=%userPersonType%");

		item.deepPopulate(owner);

		assertEquals("/person.jsp?id=42&type=1", item.getUrl());
		assertEquals(1, item.getRoles().getRecordList().length);
	}
}
