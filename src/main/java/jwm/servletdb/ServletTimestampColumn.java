package jwm.servletdb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import jwm.db.DBColumn;
import jwm.db.DBData;

/**
 * A date and time column; it starts at the time it was made.
 */
public class ServletTimestampColumn extends DBColumn {
	protected Timestamp value = new Timestamp(System.currentTimeMillis());

	public ServletTimestampColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		super(aDbData, aColumnName, aTableName, aFieldName);
	}

	public Timestamp getValue() { return value; }

	public void setValue(Timestamp aValue) { value = aValue; }

	public Object getObject() { return value; }

	/** Takes "yyyy-mm-dd hh:mm:ss"; an empty text leaves the value as it is. */
	public void populateFromString(String text) {
		if (!text.trim().equals("")) value = Timestamp.valueOf(text.trim());
	}

	public void populateFromResultSet(ResultSet results) throws SQLException { value = results.getTimestamp(getDbColumnName()); }
}
