/*
 * An int column value that is read by its database column name, parsed from text or set directly,
 * and boxed by getObject for statement parameters.
 */
package jwm.servletdb;

import java.sql.ResultSet;
import java.sql.SQLException;

import jwm.db.DBColumn;
import jwm.db.DBData;

public class ServletIntColumn extends DBColumn {
	protected int value;

	public ServletIntColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		super(aDbData, aColumnName, aTableName, aFieldName);
	}

	public int getValue() { return value; }

	public void setValue(int aValue) { value = aValue; }

	public Object getObject() { return value; }

	/** An empty text leaves the value as it is. */
	public void populateFromString(String text) {
		// Trimmed first, so " 42 " gives 42; text that is not a whole number throws
		// NumberFormatException.
		if (!text.trim().equals("")) value = Integer.parseInt(text.trim());
	}

	/**
	 * SQL NULL reads as 0.
	 */
	public void populateFromResultSet(ResultSet results) throws SQLException { value = results.getInt(getDbColumnName()); }
}
