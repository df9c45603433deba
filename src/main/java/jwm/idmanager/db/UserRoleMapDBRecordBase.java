/*
 * A database record for the userName and roleName string columns of USERROLEMAP, holding each
 * value both in a local field reached through the getters and setters and in a ServletStringColumn
 * in dbColumns. Constructors create the columns first, then populate them from a ResultSet,
 * request parameters, a Hashtable or a string array. refreshLocalVariables copies columns to
 * fields and refreshColumnObjects copies fields to columns. Text and CSV output call
 * refreshColumnObjects before reading, so setter changes are included. The static getDBQuery
 * methods turn request search values into a DBQuery, optionally narrowed by one extra equality
 * clause.
 */
package jwm.idmanager.db;

import java.sql.ResultSet;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBColumn;
import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.servletdb.ServletRecord;
import jwm.servletdb.ServletStringColumn;

public class UserRoleMapDBRecordBase extends ServletRecord {

// Class variables
//
  public static final int USERNAME = 0;
  /**
   * USERNAME and ROLENAME index both dbColumns and COLNAME, so their values and the array order
   * must match.
   */
  public static final int ROLENAME = 1;
  /**
   * Qualified names used when the column objects are built and as the left side of the qualifier
   * clause in getDBQuery.
   */
  public static final String[] COLNAME = {
                "USERROLEMAP.userName",
                "USERROLEMAP.roleName",
              };

// Get, Set functions for protected data members
//
  protected String userName = "";
  public String getUserName() {
    return userName;
  }
  public void setUserName(String aUserName) {
    userName = aUserName;
  }
  protected String roleName = "";
  /**
   * Assigned only by the constructor that takes aId, before populateObject is called; otherwise it
   * stays 0.
   */
  protected int id;
  public String getRoleName() {
    return roleName;
  }
  public void setRoleName(String aRoleName) {
    roleName = aRoleName;
  }

// Constructors

  /**
  *   Constructor; creates the column objects and populates them
  *   from the ResultSet.
  */
  public UserRoleMapDBRecordBase(DBData aDbData, ResultSet results) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(results);
  }

  /**
  *   Constructor; creates the column objects and populates them
  *   from HttpServletRequest parameters.
  */
  public UserRoleMapDBRecordBase(DBData aDbData, HttpServletRequest request, String label) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(request, label);
  }

  public UserRoleMapDBRecordBase(DBData aDbData, Hashtable hashTable, String label) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(hashTable, label);
  }

  public UserRoleMapDBRecordBase(DBData aDbData, HttpServletRequest request, String label, int aId) {
    super(aDbData);
    createColumnObjects(aDbData);
    // Storing the id first means it is already set when request population runs.
    this.id = aId;
    populateObject(request, label);
  }

  /**
  *   Constructor that only creates the column objects.
  */
  public UserRoleMapDBRecordBase(DBData dbData) {
    super(dbData);
    createColumnObjects(dbData);
  }

  /**
  *   Constructor for creating objects from array.
  */
  public UserRoleMapDBRecordBase(DBData dbData, String[] fields, int[] map) {
    super(dbData);
    createColumnObjects(dbData);
    log.logEvent(9, "UserRoleMapDBRecordBase constructor from array");
    // Field i is written into column map[i], so map needs at least fields.length entries, each -1,
    // USERNAME or ROLENAME. With map {-1,0}, the first field is skipped and the second becomes
    // userName.
    for (int loopIndex = 0; loopIndex < fields.length; loopIndex++) {
      // a map entry of -1 means the field has no column
      if (map[loopIndex] != -1) {
        // Empty strings are still stored and are only kept out of the log; a null field throws on
        // equals.
        if (!fields[loopIndex].equals(""))
          log.logEvent(9, loopIndex + " " + fields[loopIndex]);
        dbColumns[map[loopIndex]].populateFromString(fields[loopIndex]);
      }
    }
    // The columns were filled directly, so the local fields are refreshed from them to keep the
    // getters in step.
    refreshLocalVariables();
  }

// Methods

  /**
  *   Create the DBColumn objects for this DBRecord object.
  */
  protected void createColumnObjects(DBData aDbData) {
    // userName
    dbColumns = new DBColumn[2];
    // dbColumns is a fresh two-slot array each time, so calling this again discards the current
    // column values.
    dbColumns[USERNAME] =
      new ServletStringColumn(
        aDbData,
        COLNAME[USERNAME],
        "USERROLEMAP",
        "userName");
    // A local field takes the new column's value only if it is null; a non-null value is kept.
    if (userName == null)
        userName = ((ServletStringColumn)dbColumns[USERNAME]).getValue();
    // roleName
    dbColumns[ROLENAME] =
      new ServletStringColumn(
        aDbData,
        COLNAME[ROLENAME],
        "USERROLEMAP",
        "roleName");
    if (roleName == null)
        roleName = ((ServletStringColumn)dbColumns[ROLENAME]).getValue();
  }

  /**
  *   Copy the column objects values to the local variables.
  */
  protected void refreshLocalVariables() {
    // Column values reach userName and roleName only through this copy.
    userName = ((ServletStringColumn)dbColumns[USERNAME]).getValue();
    roleName = ((ServletStringColumn)dbColumns[ROLENAME]).getValue();
    
  }

  /**
  *   Copy the local variable values to the column objects.
  */
  protected void refreshColumnObjects() {
    ((ServletStringColumn)dbColumns[USERNAME]).setValue(userName);
    ((ServletStringColumn)dbColumns[ROLENAME]).setValue(roleName);
    
  }

  /**
  *   toString method for object.
  */
  public String toString() {
    return toString("");
  }
  /**
   * Exceptions raised while building the text, such as a null local field, are added to the output
   * rather than thrown.
   */
  public String toString(String indent) {
    String retString = "\n"+indent+"UserRoleMap Object:";
    try { 
      refreshColumnObjects();
      retString += "\n"+indent+"    "+"userName (USERROLEMAP.userName) -- localVar=\""+userName.toString()+"\";  "+ dbColumns[USERNAME].toString();
      retString += "\n"+indent+"    "+"roleName (USERROLEMAP.roleName) -- localVar=\""+roleName.toString()+"\";  "+ dbColumns[ROLENAME].toString();
    }     catch (Exception e) {
      retString += "\n"+indent+e.toString();
    }
    return retString;
  }

  public String toCSVHeaderString(UserRoleMapViewBase viewDef, int ndx) {
    String retString = "";
    String ndxSuffix = "_"+ndx;
    // With ndx -1 the header names have no suffix; with ndx 3 they read userName_3 and roleName_3.
    if (ndx == -1) 
      ndxSuffix = "";
    try {
      refreshColumnObjects();
      if (viewDef.showUserName)  retString += commaSeparator(retString)+"userName"+ndxSuffix;
      if (viewDef.showRoleName)  retString += commaSeparator(retString)+"roleName"+ndxSuffix;
    }     catch (Exception e) {
      retString += e.toString();
    }
    return retString;
  }

  /**
   * The cell order and flags match toCSVHeaderString, so a header and its rows line up when built
   * from the same viewDef.
   */
  public String toCSVString(UserRoleMapViewBase viewDef) {
    String retString = "";
    try {
      refreshColumnObjects();
      if (viewDef.showUserName) retString += commaSeparator(retString)+CSVCell(userName);
      if (viewDef.showRoleName) retString += commaSeparator(retString)+CSVCell(roleName);
    }     catch (Exception e) {
      retString += e.toString();
    }
    return retString;
  }

  /**
  *   Whether this record is valid for database creation; always true here.
  */
  public boolean isValidDbCreate() {
    return true;
  }

  /**
  *   Returns a description of the object's column values.
  */
  public String exportSQLInsertStatement() {
    // Produces the toString text without indent or leading newline, and lets exceptions propagate.
    refreshColumnObjects();
    String retString = "UserRoleMap Object:";
    retString += "\n    "+"userName (USERROLEMAP.userName) -- localVar=\""+userName.toString()+"\";  "+ dbColumns[USERNAME].toString();
    retString += "\n    "+"roleName (USERROLEMAP.roleName) -- localVar=\""+roleName.toString()+"\";  "+ dbColumns[ROLENAME].toString();
    return retString;
  }

  /**
  *   Logs SQL create statement for object.
  */
  public void getSQLCreateStatement() {
    // The DROP and CREATE text is only logged through sysLogger, not executed or returned.
    sysLogger.info("DROP TABLE USERROLEMAP;");
    sysLogger.info( "CREATE TABLE USERROLEMAP ( "+  "USERROLEMAP.userName char(30), "
                                                 +  "USERROLEMAP.roleName char(30)"
                                                +" );");
  }

  public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label,
                                             int logic) {
    // buildFieldQuery is called once each for userName and roleName with the label; logic sets how
    // the conditions combine.
    DBQuery dBQuery = new DBQuery(logic);
      buildFieldQuery(aTableName, dBQuery, request, 
               "userName", label);
      buildFieldQuery(aTableName, dBQuery, request, 
               "roleName", label);
    return dBQuery;
  }
  public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label,
                                             int qualifierCol, int qualifierValue, int logic) {
    DBQuery dBQuery = getDBQuery(aTableName, aDbData, request, label, logic);
    // The extra clause is added only if the request produced a condition and qualifierValue is not
    // -1. It is written as a bare integer, for example USERROLEMAP.roleName = 7.
    if (!dBQuery.isNull()) {
      if (qualifierValue != -1)
        dBQuery.add(aTableName,COLNAME[qualifierCol]+" = "+Integer.toString(qualifierValue));
    }
    return dBQuery;
  }

}
