package jwm.idmanager.db;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;
import jwm.idmanager.AppLink;

/**
 * base list of records from the "APPLINK" table.
 */
public class AppLinkDBRecordListBase 
extends jwm.servletdb.ServletRecordList
{
	public AppLinkDBRecordListBase 
		(DBData aDbData, String criteriaString, String orderString) 
	{
		super(aDbData);
		buildList ("APPLINK", criteriaString, orderString);

	}

	public AppLinkDBRecordListBase (DBData dbData) {
		super(dbData);
	}

	/**
	 * generates appropriate SQL for retrieving appropriate set 
	 * of objects.
	 * @param aDbData database connection information
	 * @param request form containing search parameters
	 * @param label prefix in form element names for search requests.
	 * @param typeCol DB field on which to apply the criteria
	 * specified by typeValue.
	 * @param typeValue criteria for rows of interest.
	 */
	public AppLinkDBRecordListBase (String aTableName,
	                                DBData aDbData, 
	                                HttpServletRequest request,
	                                String label,
	                                int typeCol,
	                                int typeValue,
	                                int logic)
	{
		super(aDbData);
		
		DBQuery dBQuery = AppLink.getDBQuery (
			aTableName,
			aDbData, 
			request,
			label,
			typeCol, 
			typeValue, 
			logic);

		if (!dBQuery.isNull()) {
			String queryString = "SELECT * FROM " + 
				dBQuery.getTableNameString() + " WHERE " + 
				dBQuery.toString();
			buildList (queryString, 999);
		} else {
			recordList = new DBRecord [0];
		}

		log.logEvent("AppLinkDBRecordListBase constructor from search form");
	}

	/**
	 * populates new object from request fields. 
	 * @param aDbData database connection information
	 * @param request form containing search parameters
	 * @param label prefix in form element names for search requests.
	 * @param parmName name of parameter for number of members
	 */
	public AppLinkDBRecordListBase 
			(DBData aDbData, HttpServletRequest request, String label, String parmName)
	{
		super(aDbData, request, label, parmName);
	}

	/**
	 * returns a new DBRecord array
	 */
	public DBRecord[] getListInstance(int size) {
		return new AppLink[size];
	}

	/**
	 * returns a empty new DBRecord
	 */
	public DBRecord getRecordInstance(DBData aDbData) {
		return new AppLink(aDbData);
	}

	/**
	 * returns a new DBRecord from result set
	 */
	public DBRecord getRecordInstance(DBData aDbData, ResultSet resultSet) {
		return new AppLink(aDbData, resultSet);
	}

	/**
	 * returns a new DBRecord from request set
	 */
	public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label) {
		return new AppLink(aDbData, request, label);
	}

	/**
	 * returns a new DBRecord from request set, given an id number
	 */
	public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label, int aId) {
		return new AppLink(aDbData, request, label, aId);
	}

}
