/*
 * Loads lists of AppLinkRoleMap records for the APPLINKROLEMAP table, either from criteria and
 * order strings, from a search form, or through the parent's request-driven constructor. The
 * getRecordInstance and getListInstance overrides supply the concrete AppLinkRoleMap type, so the
 * inherited list building creates those records.
 */
package jwm.idmanager.db;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;
import jwm.idmanager.AppLinkRoleMap;
import jwm.servletdb.ServletRecordList;

public class AppLinkRoleMapDBRecordListBase extends ServletRecordList{

        
       public AppLinkRoleMapDBRecordListBase ( DBData aDbData, String criteriaString, String orderString) {
            super(aDbData);
        buildList( "APPLINKROLEMAP", criteriaString, orderString) ;  
        }



    public AppLinkRoleMapDBRecordListBase(DBData dbData) {
        super(dbData);
    }

    

    public AppLinkRoleMapDBRecordListBase( String aTableName, DBData aDbData, HttpServletRequest request, String label,  int typeCol, int typeValue, int logic) {
    super(aDbData);  
    	DBQuery dBQuery = AppLinkRoleMap.getDBQuery( aTableName, aDbData, request, label, typeCol, typeValue, logic);
    // A null query yields an empty list instead of running a SELECT with no WHERE clause;
    // otherwise the statement joins the table names and conditions that AppLinkRoleMap.getDBQuery
    // collected.
    if (! dBQuery.isNull() ) {
        String queryString = "SELECT * FROM " + dBQuery.getTableNameString() + " WHERE " + dBQuery.toString();
        buildList(queryString,  999) ;
    }
    else {     
    	recordList = new DBRecord[0];
    }

    log.logEvent ("AppLinkRoleMapDBRecordListBase constructor from search form");
    }

    
    
    
    public AppLinkRoleMapDBRecordListBase ( DBData aDbData, HttpServletRequest request, String label,
            String parmName) {
        super(aDbData, request, label, parmName);
    }


    
    /**
     * Arrays created by the parent hold AppLinkRoleMap, so callers can cast elements to that type.
     */
    @Override
    public DBRecord[] getListInstance(int size) {
        return new AppLinkRoleMap[size];
    }

    @Override
    public DBRecord getRecordInstance( DBData aDbData) {
        return new AppLinkRoleMap( aDbData );
    }

    @Override
    public DBRecord getRecordInstance( DBData aDbData, ResultSet resultSet) {
        return new AppLinkRoleMap( aDbData, resultSet );
    }


    public DBRecord getRecordInstance( DBData aDbData, HttpServletRequest request, String label) {
        return new AppLinkRoleMap( aDbData, request, label );
    }


    /**
     * Passes aId through to the record constructor, which stores it before populating from the
     * request.
     */
    public DBRecord getRecordInstance( DBData aDbData, HttpServletRequest request, String label, int aId) {
        return new AppLinkRoleMap( aDbData, request, label, aId );
    }

}
