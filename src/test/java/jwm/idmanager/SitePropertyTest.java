/*
 * Checks site property lookups: each test starts with one property holding text and one holding an
 * empty string, then reads them back through valueOf, a list and a CSV view.
 */
package jwm.idmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jwm.db.DBData;

class SitePropertyTest {
	private DBData dbData;

	@BeforeEach
	void open() throws Exception {
		dbData = TestDB.open();
		property("title", "My Site");
		// An empty stored value lets the default-value test show that an empty property and a
		// missing one both give the default.
		property("motto", "");
	}

	private void property(String name, String value) {
		SiteProperty property = new SiteProperty(dbData);
		property.setPropertyName(name);
		property.setValue(value);
		property.createRecord("SITEPROPERTY");
	}

	@Test
	void valueOfReadsTheStoredValue() {
		assertEquals("My Site", SiteProperty.valueOf(dbData, "title", "Untitled"));
		assertEquals(2, new SitePropertyList(dbData, "", "propertyName").getRecordList().length);
	}

	@Test
	void valueOfGivesTheDefaultForAMissingOrAnEmptyValue() {
		assertEquals("Untitled", SiteProperty.valueOf(dbData, "missing", "Untitled"));
		assertEquals("Untitled", SiteProperty.valueOf(dbData, "motto", "Untitled"));
		assertEquals("", SiteProperty.valueOf(dbData, "missing"));
	}

	@Test
	void aViewFromAFormShowsTheCheckedFields() {
		// Only the showValue box is checked, so the header and the row hold just the value column.
		SitePropertyView view = new SitePropertyView(TestDB.request("showValue", "on"));
		SiteProperty title = new SiteProperty(dbData, "title");
		assertEquals("value", title.toCSVHeaderString(view, -1));
		assertEquals("\"My Site\"", title.toCSVString(view));
	}
}
