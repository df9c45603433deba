/*
 * Maps one APPLINKROLEMAP row, an integer AppLinkID paired with a role string, between plain
 * fields and two column objects held in dbColumns. Each constructor builds the column objects
 * first and then fills them from a result set, a request, a hashtable or a string array.
 * refreshLocalVariables copies column values into the fields and refreshColumnObjects copies the
 * fields back, so the text, CSV and export methods call refreshColumnObjects before reading the
 * columns. The static getDBQuery methods build a search from a request's role field plus an
 * optional integer qualifier.
 */
package jwm.idmanager.db;

import java.sql.ResultSet;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBColumn;
import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.servletdb.ServletIntColumn;
import jwm.servletdb.ServletRecord;
import jwm.servletdb.ServletStringColumn;

public class AppLinkRoleMapDBRecordBase extends ServletRecord {

    /**
     * Indexes into both COLNAME and dbColumns; createColumnObjects fills the array in this order,
     * so the constants, the names and the array slots must stay in step.
     */
    public static final int APPLINKID = 0;
    public static final int ROLE = 1;

    public static final String[] COLNAME = {
        "APPLINKROLEMAP.AppLinkID",
        "APPLINKROLEMAP.role"
    };

    protected int appLinkId;

    public int    getAppLinkId(){return appLinkId;}
    public void   setAppLinkId (int aAppLinkId) {appLinkId = aAppLinkId;}
    protected  String role= "";

    public String getRole() {return role;}
    
    public void   setRole (String aRole ){role=aRole;}
    /**
     * Assigned only by the request constructor that takes aId; no other shown code sets it.
     */
    protected int id;
    


    public AppLinkRoleMapDBRecordBase ( DBData aDbData, ResultSet results) {
        super(aDbData);
        createColumnObjects(aDbData);
        populateObject(results);
    }


    public AppLinkRoleMapDBRecordBase ( DBData aDbData, HttpServletRequest request, String label) {
        super(aDbData);
        createColumnObjects(aDbData);
        populateObject(request, label);
    }


    public AppLinkRoleMapDBRecordBase ( DBData aDbData, Hashtable hashTable, String label) {
        super(aDbData);
        createColumnObjects(aDbData);
        populateObject(hashTable, label);
    }



    public AppLinkRoleMapDBRecordBase ( DBData aDbData, HttpServletRequest request, String label, int aId) {
        super(aDbData);
        createColumnObjects(aDbData);
        id = aId;
        populateObject(request, label);
    }


    public AppLinkRoleMapDBRecordBase ( DBData dbData) {
        super(dbData);
        createColumnObjects(dbData);
    }


    /**
     * Fills columns by position: fields[i] goes to column map[i], and a map entry of -1 drops that
     * field. For fields {"7","admin"} and map {0,1}, appLinkId becomes 7 and role becomes "admin".
     * map must be at least as long as fields.
     */
    public AppLinkRoleMapDBRecordBase(DBData dbData, String[] fields, int[] map) {
        super(dbData);
        createColumnObjects(dbData);
        log.logEvent(9, "AppLinkRoleMapDBRecordBase constructor from array");
        for (int i = 0 ; i < fields.length ; i++) {
            if ( map[i] != -1) {
                // Only non-empty values are logged, but every mapped field, empty or not, is still
                // passed to its column below.
                if (!fields[i].equals(""))
                    log.logEvent(9, i + " " + fields[i]);
                dbColumns[map[i]].populateFromString(fields[i]);
            }
        }
        // The loop wrote only the column objects, so the fields are synced from them here.
        refreshLocalVariables();
    }


    /**
     * Must run before any populate call, since those write into dbColumns; each call replaces the
     * whole column array.
     */
    protected void createColumnObjects(DBData aDbData) {
        dbColumns  = new DBColumn[2];
        dbColumns[APPLINKID] = new ServletIntColumn( aDbData, COLNAME[APPLINKID], "APPLINKROLEMAP", "appLinkId");
        dbColumns[ROLE] = new ServletStringColumn( aDbData, COLNAME[ROLE], "APPLINKROLEMAP", "role");
        if  (role == null) {role= ((ServletStringColumn)dbColumns[ROLE]).getValue();}
    }


    protected void refreshLocalVariables() {
        appLinkId =((ServletIntColumn)dbColumns[APPLINKID]).getValue();
        role = ((ServletStringColumn)dbColumns[ROLE]).getValue();
    }


    protected void refreshColumnObjects() {
        ((ServletIntColumn)dbColumns[APPLINKID]).setValue(appLinkId);
        ((ServletStringColumn)dbColumns[ROLE]).setValue(role);
    }




    @Override
    public String toString() {
        return toString("");
    }


    public String toString(String prefix) {
        String retString = "\n" + prefix + "AppLinkRoleMap Object:";

        // Any exception while building the text is appended to the output rather than thrown.
        try{
            refreshColumnObjects();
            retString += "\n" + prefix + "    appLinkId (APPLINKROLEMAP.AppLinkID) -- ";
            retString += "localVar=\"" + Integer.toString(this.appLinkId) + "\";  ";
            retString += dbColumns[APPLINKID].toString();
            retString += "\n" + prefix + "    role (APPLINKROLEMAP.role) -- ";
            retString += "localVar=\"" + this.role.toString() + "\";  ";
            retString += dbColumns[ROLE].toString();
        }
        catch (Exception e) {
            retString += "\n" + prefix + e.toString();
        }
        return retString;
    }


    /**
     * Header names follow the same show flags and order as toCSVString, so each header sits over
     * its cell. An ndx of 2 yields appLinkId_2 and role_2, while -1 yields the bare names.
     */
    public String toCSVHeaderString(AppLinkRoleMapViewBase viewDef, int ndx) {
        String retString = "";
        String ndxSuffix = "_"+ndx;
        if (ndx == -1 ) ndxSuffix = "";
        try{
            refreshColumnObjects();
            if (viewDef.showAppLinkId) retString += commaSeparator(retString) + "appLinkId"+ndxSuffix;
            if (viewDef.showRole) retString += commaSeparator(retString) + "role"+ndxSuffix;
        }
        catch(Exception e) {
            retString += e.toString();
        }
        return retString;
    }


    public String toCSVString(AppLinkRoleMapViewBase viewDef) {
        String retString = "";
        try{
            refreshColumnObjects();
            if (viewDef.showAppLinkId) retString += commaSeparator(retString) + CSVCell(appLinkId) ;
            if (viewDef.showRole) retString += commaSeparator(retString) + CSVCell(role) ;
        }
        catch(Exception e) {
            retString += e.toString();
        }
        return retString;
    }



    /*
     * Returns true if this row is a valid candidate to be added to the database.
     * There are no unique constraints to enforce.
     */
    public boolean isValidDbCreate(){
        return true;
    }


    /*
     * Logs the DROP and CREATE TABLE statements for this table.
     */
    public void getSQLCreateStatement() {
        sysLogger.info("DROP TABLE APPLINKROLEMAP;");
        sysLogger.info("CREATE TABLE APPLINKROLEMAP ( APPLINKROLEMAP.AppLinkID integer, APPLINKROLEMAP.role char(30) );");
    }


    /*
     * Describes the current values of this object and its columns.
     */
    public String exportSQLInsertStatement() {
        // Unlike toString, this has no try block, so a failure while reading the columns
        // propagates to the caller.
        refreshColumnObjects();
        String retString = "AppLinkRoleMap Object:";
        retString += "\n    appLinkId (APPLINKROLEMAP.AppLinkID) -- ";
        retString += "localVar=\"" + Integer.toString(this.appLinkId) + "\";  ";
        retString += dbColumns[APPLINKID].toString();
        retString += "\n    role (APPLINKROLEMAP.role) -- ";
        retString += "localVar=\"" + this.role.toString() + "\";  ";
        retString += dbColumns[ROLE].toString();
        return retString;
    }



    /**
     * Only the request's role field feeds the search; aDbData is not used here.
     */
    public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int logic) {
        DBQuery dBQuery = new DBQuery( logic );
        buildFieldQuery(aTableName, dBQuery, request, "role", label );
        return dBQuery;
    }


    public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int qualifierCol, int qualifierValue, int logic) {
        DBQuery dBQuery = getDBQuery( aTableName, aDbData, request, label, logic);
        // A qualifierValue of -1 means no qualifier. With qualifierCol APPLINKID and
        // qualifierValue 5 the added clause is APPLINKROLEMAP.AppLinkID = 5.
        if (qualifierValue != -1)
            dBQuery.add( aTableName, COLNAME[qualifierCol] + " = " + Integer.toString(qualifierValue));
           return dBQuery;
    }


}
