package jwm.servletdb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBRecord;
import jwm.logger.Log;

/**
 * A list of records, loaded from a query or built from a form. Each list base names its record
 * class through getListInstance and getRecordInstance.
 */
public abstract class ServletRecordList {
	protected DBData dbData;
	protected Log log;
	protected DBRecord[] recordList = new DBRecord[0];

	/** Loads nothing. */
	public ServletRecordList(DBData aDbData) {
		dbData = aDbData;
		log = aDbData.getLog();
	}

	/** The parameter parmName holds a count n; record i is built from the parameters prefixed label + i. */
	public ServletRecordList(DBData aDbData, HttpServletRequest request, String label, String parmName) {
		this(aDbData);
		recordList = getListInstance(Integer.parseInt(request.getParameter(parmName)));
		for (int i = 0; i < recordList.length; i++)
			recordList[i] = getRecordInstance(aDbData, request, label + i);
	}

	public DBRecord[] getRecordList() { return recordList; }

	public abstract DBRecord[] getListInstance(int size);

	public abstract DBRecord getRecordInstance(DBData aDbData);

	public abstract DBRecord getRecordInstance(DBData aDbData, ResultSet resultSet);

	public abstract DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label);

	public abstract DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label, int aId);

	protected void buildList(String table, String whereClause) { buildList(table, whereClause, ""); }

	/** The rows of the table; an empty clause adds no WHERE or ORDER BY. */
	protected void buildList(String table, String whereClause, String orderByClause) {
		String sql = "SELECT * FROM " + table;
		if (!whereClause.equals("")) sql += " WHERE " + whereClause;
		if (!orderByClause.equals("")) sql += " ORDER BY " + orderByClause;
		buildList(sql, 0);
	}

	/** The rows of the query, at most maxRows of them (0 for all). */
	protected void buildList(String sql, int maxRows) {
		List<DBRecord> records = new ArrayList<>();
		try (Statement statement = dbData.getConnection().createStatement()) {
			statement.setMaxRows(maxRows);
			ResultSet results = statement.executeQuery(sql);
			while (results.next()) records.add(getRecordInstance(dbData, results));
		} catch (SQLException e) {
			log.logEvent(e + "\n" + sql);
		}
		recordList = records.toArray(getListInstance(records.size()));
	}

	/** removeRecord on each record; true when all succeed. */
	public boolean removeRecords(String table) {
		boolean rc = true;
		for (DBRecord record : recordList) rc = record.removeRecord(table) && rc;
		return rc;
	}

	protected static String prepareStringField(String value) { return DBRecord.prepareStringField(value); }
}
