package jwm.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.function.Function;
import java.util.logging.Logger;

import jwm.logger.Log;

/**
 * A row of a table, held both in the subclass's local variables and in its column objects;
 * refreshColumnObjects and refreshLocalVariables copy one into the other around every read and
 * write. A failed statement is logged and leaves the record not found, or the call false.
 */
public abstract class DBRecord {
	protected DBData dbData;
	protected Log log;
	protected Logger sysLogger;
	protected DBColumn[] dbColumns;
	private boolean recordFound = false;

	public DBRecord(DBData aDbData) {
		dbData = aDbData;
		log = aDbData.getLog();
		sysLogger = log.getSysLogger(getClass().getName());
	}

	protected abstract void refreshLocalVariables();

	protected abstract void refreshColumnObjects();

	/** Reads this row of the result set by column name. */
	public void populateObject(ResultSet results) {
		try {
			for (DBColumn column : dbColumns) column.populateFromResultSet(results);
			refreshLocalVariables();
			recordFound = true;
		} catch (SQLException e) {
			log.logEvent(e.toString());
		}
	}

	/** Reads the row whose key column equals the value. */
	public void populateObject(String table, String keyColumn, int value) {
		String sql = "SELECT * FROM " + table + " WHERE " + keyColumn + " = ?";
		try (PreparedStatement statement = dbData.getConnection().prepareStatement(sql)) {
			statement.setInt(1, value);
			ResultSet results = statement.executeQuery();
			if (results.next()) populateObject(results);
		} catch (SQLException e) {
			log.logEvent(e + "\n" + sql);
		}
	}

	/**
	 * Reads the first row of the query; an empty order clause adds no ORDER BY. Where no row is
	 * found the record keeps the values it had.
	 */
	public void populateObject(String table, String whereClause, String orderByClause) {
		String sql = "SELECT * FROM " + table + " WHERE " + whereClause;
		if (!orderByClause.equals("")) sql += " ORDER BY " + orderByClause;
		try (Statement statement = dbData.getConnection().createStatement()) {
			ResultSet results = statement.executeQuery(sql);
			if (results.next()) populateObject(results);
		} catch (SQLException e) {
			log.logEvent(e + "\n" + sql);
		}
	}

	/** Each column from the entry named label + fieldName where present, over the current values. */
	public void populateObject(Hashtable hashTable, String label) {
		populateFields(hashTable::get, label);
	}

	protected void populateFields(Function<String, Object> source, String label) {
		refreshColumnObjects();
		for (DBColumn column : dbColumns) {
			Object value = source.apply(label + column.getFieldName());
			if (value != null) column.populateFromString(value.toString());
		}
		refreshLocalVariables();
	}

	/**
	 * Inserts the current values into the table, leaving out a generated column and reading its
	 * new value back.
	 */
	public boolean createRecord(String table) {
		refreshColumnObjects();
		List<DBColumn> columns = new ArrayList<>();
		DBColumn generated = null;
		String names = "", marks = "";
		for (DBColumn column : dbColumns) {
			if (column.isGenerated()) {
				generated = column;
				continue;
			}
			columns.add(column);
			names += commaSeparator(names) + "`" + column.getDbColumnName() + "`";
			marks += commaSeparator(marks) + "?";
		}
		String sql = "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
		try (PreparedStatement statement = dbData.getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			execute(statement, columns);
			ResultSet keys = statement.getGeneratedKeys();
			if (generated != null && keys.next()) generated.populateFromString(keys.getString(1));
			refreshLocalVariables();
			return true;
		} catch (SQLException e) {
			log.logEvent(e + "\n" + sql);
			return false;
		}
	}

	/** Deletes this row from the table: by its generated column where it has one, else by all its values. */
	public boolean removeRecord(String table) {
		refreshColumnObjects();
		List<DBColumn> columns = new ArrayList<>();
		for (DBColumn column : dbColumns)
			if (column.isGenerated()) columns.add(column);
		if (columns.isEmpty()) columns = Arrays.asList(dbColumns);
		String where = "";
		for (DBColumn column : columns)
			where += (where.equals("") ? "" : " AND ") + "`" + column.getDbColumnName() + "` = ?";
		String sql = "DELETE FROM " + table + " WHERE " + where;
		try (PreparedStatement statement = dbData.getConnection().prepareStatement(sql)) {
			execute(statement, columns);
			return true;
		} catch (SQLException e) {
			log.logEvent(e + "\n" + sql);
			return false;
		}
	}

	private static void execute(PreparedStatement statement, List<DBColumn> columns) throws SQLException {
		for (int i = 0; i < columns.size(); i++) statement.setObject(i + 1, columns.get(i).getObject());
		statement.executeUpdate();
	}

	/** Loads what the record refers to; the base has nothing to load. */
	public void deepPopulate() {
	}

	public boolean isRecordFound() { return recordFound; }

	/** The value as a quoted SQL literal, quotes and backslashes escaped, for the clauses that callers join. */
	public static String prepareStringField(String value) {
		return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
	}

	protected static String commaSeparator(String soFar) { return soFar.equals("") ? "" : ","; }

	protected static String CSVCell(int value) { return Integer.toString(value); }

	protected static String CSVCell(String value) { return "\"" + value.replace("\"", "\"\"") + "\""; }

	protected static String CSVCell(Timestamp value) { return CSVCell(String.valueOf(value)); }
}
