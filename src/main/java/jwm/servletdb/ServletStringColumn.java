/*
 * A text column value that starts as "" and is read by its database column name, taken from text
 * or set directly.
 */
package jwm.servletdb;

import java.sql.ResultSet;
import java.sql.SQLException;

import jwm.db.DBColumn;
import jwm.db.DBData;

public class ServletStringColumn extends DBColumn {
	protected String value = "";

	public ServletStringColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		super(aDbData, aColumnName, aTableName, aFieldName);
	}

	public String getValue() { return value; }

	public void setValue(String aValue) { value = aValue; }

	public Object getObject() { return value; }

	/**
	 * Unlike the int column, an empty text is kept, so it clears the value.
	 */
	public void populateFromString(String text) { value = text; }

	/**
	 * SQL NULL makes the value null.
	 */
	public void populateFromResultSet(ResultSet results) throws SQLException { value = results.getString(getDbColumnName()); }
}
