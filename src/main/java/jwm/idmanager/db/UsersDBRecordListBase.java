/*
 * Builds lists of USERS records in three ways: from a criteria string and order string, from a
 * search form turned into a query, or through the superclass constructor that takes a request. The
 * superclass uses the factory methods to create each Users element and the typed array.
 */
package jwm.idmanager.db;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;
import jwm.idmanager.Users;
import jwm.servletdb.ServletRecordList;

public class UsersDBRecordListBase extends ServletRecordList {
    
    // Constructor
    public UsersDBRecordListBase(DBData aDbData, String criteriaString, String orderString)
    {
        super(aDbData);
        buildList("USERS", criteriaString, orderString);
    }
    public UsersDBRecordListBase(DBData dbData) { super(dbData); }
    
    // Constructor from search form
    public UsersDBRecordListBase(String aTableName, DBData aDbData, HttpServletRequest request, String label, int typeCol, int typeValue, int logic)
    {
        super(aDbData);
        
        // The static getDBQuery is reached through Users, so the columns searched are the ones
        // UsersDBRecordBase defines.
        DBQuery dBQuery = Users.getDBQuery(aTableName, aDbData, request, label, typeCol, typeValue, logic);
        
        // An empty query gives an empty list rather than running a SELECT with no WHERE condition.
        if (!dBQuery.isNull())
        {
            String queryString = "SELECT * FROM " + dBQuery.getTableNameString() + " WHERE " + dBQuery.toString();
            buildList(queryString, 999);
        }
        else
        {
            recordList = new DBRecord[0];
        }        
        
        log.logEvent("UsersDBRecordListBase constructor from search form");
    }

    public UsersDBRecordListBase(DBData aDbData, HttpServletRequest request, String label, String parmName)
    {
        super(aDbData, request, label, parmName);
    }
    
    /**
     * Each factory returns Users objects, so every list element is a Users instance even when it
     * is typed as DBRecord.
     */
    public DBRecord[] getListInstance(int size) { return new Users[size]; }
    public DBRecord getRecordInstance(DBData aDbData) { return new Users(aDbData); }
    public DBRecord getRecordInstance(DBData aDbData, ResultSet resultSet) { return new Users(aDbData, resultSet); }
    public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label) { return new Users(aDbData, request, label); }
    public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label, int aId) { return new Users(aDbData, request, label, aId); }

}
