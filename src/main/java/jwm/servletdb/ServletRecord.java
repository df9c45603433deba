package jwm.servletdb;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;

/**
 * A record that also reads itself from a servlet request and builds searches from a search form.
 */
public abstract class ServletRecord extends DBRecord {
	public ServletRecord(DBData aDbData) { super(aDbData); }

	/** Each column from the parameter named label + fieldName where present, over the current values. */
	public void populateObject(HttpServletRequest request, String label) {
		populateFields(request::getParameter, label);
	}

	/** Where the form fills label + fieldName, adds that the table's field contains that value. */
	public static void buildFieldQuery(String table, DBQuery dBQuery, HttpServletRequest request, String fieldName, String label) {
		String value = request.getParameter(label + fieldName);
		if (value != null && !value.equals(""))
			dBQuery.add(table, table + "." + fieldName + " LIKE " + prepareStringField("%" + value + "%"));
	}
}
