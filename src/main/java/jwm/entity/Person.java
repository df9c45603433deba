package jwm.entity;

import jwm.db.DBColumn;
import jwm.db.DBData;
import jwm.db.DBRecord;
import jwm.servletdb.ServletIntColumn;
import jwm.servletdb.ServletStringColumn;

/**
 * A person that owns a user: the PERSON row of that id, or a blank person for -1.
 */
public class Person extends DBRecord {
	protected int personId;
	protected String name = "";

	public Person(DBData aDbData, int aPersonId) { this(aDbData, "PERSON", "personId", aPersonId); }

	/** The row of that key in the table, read as a key and a name. */
	protected Person(DBData aDbData, String table, String keyColumn, int aId) {
		super(aDbData);
		dbColumns = new DBColumn[] {
				new ServletIntColumn(aDbData, table + "." + keyColumn, table, keyColumn),
				new ServletStringColumn(aDbData, table + ".name", table, "name") };
		if (aId != -1) populateObject(table, keyColumn, aId);
	}

	protected void refreshLocalVariables() {
		personId = ((ServletIntColumn)dbColumns[0]).getValue();
		name = ((ServletStringColumn)dbColumns[1]).getValue();
	}

	protected void refreshColumnObjects() {
		((ServletIntColumn)dbColumns[0]).setValue(personId);
		((ServletStringColumn)dbColumns[1]).setValue(name);
	}

	public int getPersonId() { return personId; }

	public String getName() { return name; }
}
