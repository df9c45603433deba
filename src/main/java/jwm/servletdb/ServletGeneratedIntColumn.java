package jwm.servletdb;

import jwm.db.DBData;

/**
 * An int key that the database fills on insert.
 */
public class ServletGeneratedIntColumn extends ServletIntColumn {
	public ServletGeneratedIntColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		super(aDbData, aColumnName, aTableName, aFieldName);
	}

	public boolean isGenerated() { return true; }
}
