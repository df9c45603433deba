package jwm.db;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One column of a record. Its database column is the part of columnName ("TABLE.col") after the
 * dot; a form names it by fieldName. The record's statements name the table themselves.
 */
public abstract class DBColumn {
	protected String columnName;
	protected String fieldName;

	public DBColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		columnName = aColumnName;
		fieldName = aFieldName;
	}

	public String getDbColumnName() { return columnName.substring(columnName.indexOf('.') + 1); }

	public String getFieldName() { return fieldName; }

	/** True where the database fills the value on insert. */
	public boolean isGenerated() { return false; }

	/** The value as a statement parameter. */
	public abstract Object getObject();

	/** Sets the value from its text, as a form or a delimited file gives it. */
	public abstract void populateFromString(String text);

	/** Sets the value from this column of the current row. */
	public abstract void populateFromResultSet(ResultSet results) throws SQLException;

	public String toString() { return columnName + "=\"" + getObject() + "\""; }
}
