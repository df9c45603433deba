/*
 * A database record for the two string columns of the SITEPROPERTY table, keeping each value
 * twice: in a plain field used by the getters and setters, and in a ServletStringColumn held in
 * dbColumns. Every constructor first builds the columns with createColumnObjects and then fills
 * them from a ResultSet, request parameters, a Hashtable or a string array. refreshLocalVariables
 * copies column values into the fields, and refreshColumnObjects copies them back. The text and
 * CSV methods call refreshColumnObjects first, so values changed through setters show up. The
 * static getDBQuery methods build a search query from request parameters.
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

public class SitePropertyDBRecordBase extends ServletRecord {

// Class variables
//
  public static final int PROPERTYNAME = 0;
  /**
   * PROPERTYNAME and VALUE are indexes both into dbColumns and into COLNAME, so the three must
   * stay in the same order.
   */
  public static final int VALUE = 1;
  /**
   * Table-qualified column names; they name the column objects and also form the left side of the
   * qualifier clause in getDBQuery.
   */
  public static final String[] COLNAME = {
                "SITEPROPERTY.PROPERTYNAME",
                "SITEPROPERTY.VALUE",
              };

// Get, Set functions for protected data members
//
  protected String propertyName = "";
  public String getPropertyName() {
    return propertyName;
  }
  public void setPropertyName(String aPropertyName) {
    propertyName = aPropertyName;
  }
  protected String value = "";
  /**
   * Set only by the constructor that takes aId, before populateObject runs; every other
   * constructor leaves it at 0.
   */
  protected int id;
  public String getValue() {
    return value;
  }
  public void setValue(String aValue) {
    value = aValue;
  }

// Constructors

  /**
  *   Constructor; creates the column objects and populates them
  *   from the ResultSet.
  */
  public SitePropertyDBRecordBase(DBData aDbData, ResultSet results) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(results);
  }

  /**
  *   Constructor; creates the column objects and populates them
  *   from HttpServletRequest parameters.
  */
  public SitePropertyDBRecordBase(DBData aDbData, HttpServletRequest request, String label) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(request, label);
  }

  public SitePropertyDBRecordBase(DBData aDbData, Hashtable hashTable, String label) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(hashTable, label);
  }

  public SitePropertyDBRecordBase(DBData aDbData, HttpServletRequest request, String label, int aId) {
    super(aDbData);
    createColumnObjects(aDbData);
    // The id is stored before populating, so it is already in place while populateObject runs.
    this.id = aId;
    populateObject(request, label);
  }

  /**
  *   Constructor that only creates the column objects.
  */
  public SitePropertyDBRecordBase(DBData dbData) {
    super(dbData);
    createColumnObjects(dbData);
  }

  /**
  *   Constructor for creating objects from array.
  */
  public SitePropertyDBRecordBase(DBData dbData, String[] fields, int[] map) {
    super(dbData);
    createColumnObjects(dbData);
    log.logEvent(9, "SitePropertyDBRecordBase constructor from array");
    // fields[i] goes into column map[i], so map must be at least as long as fields and hold only
    // -1, PROPERTYNAME or VALUE. For example, fields {"a","b"} with map {1,-1} puts "a" into the
    // VALUE column and drops "b".
    for (int loopIndex = 0; loopIndex < fields.length; loopIndex++) {
      // a map entry of -1 means the field has no column
      if (map[loopIndex] != -1) {
        // Empty strings are still written to their column; they are only left out of the log. A
        // null element would throw here.
        if (!fields[loopIndex].equals(""))
          log.logEvent(9, loopIndex + " " + fields[loopIndex]);
        dbColumns[map[loopIndex]].populateFromString(fields[loopIndex]);
      }
    }
    // Filling the columns directly bypasses the local fields, so they are synced from the columns
    // afterwards.
    refreshLocalVariables();
  }

// Methods

  /**
  *   Create the DBColumn objects for this DBRecord object.
  */
  protected void createColumnObjects(DBData aDbData) {
    // propertyName
    dbColumns = new DBColumn[2];
    // Each call replaces dbColumns with a new two-slot array, throwing away any column values
    // already held.
    dbColumns[PROPERTYNAME] =
      new ServletStringColumn(
        aDbData,
        COLNAME[PROPERTYNAME],
        "SiteProperty",
        "propertyName");
    // A local field is filled from its new column only while it is still null; a field that
    // already holds a value keeps it.
    if (propertyName == null)
        propertyName = ((ServletStringColumn)dbColumns[PROPERTYNAME]).getValue();
    // value
    dbColumns[VALUE] =
      new ServletStringColumn(
        aDbData,
        COLNAME[VALUE],
        "SiteProperty",
        "value");
    if (value == null)
        value = ((ServletStringColumn)dbColumns[VALUE]).getValue();
  }

  /**
  *   Copy the column objects values to the local variables.
  */
  protected void refreshLocalVariables() {
    // Values set on the columns reach the getters only after this copy.
    propertyName = ((ServletStringColumn)dbColumns[PROPERTYNAME]).getValue();
    value = ((ServletStringColumn)dbColumns[VALUE]).getValue();
    
  }

  /**
  *   Copy the local variable values to the column objects.
  */
  protected void refreshColumnObjects() {
    ((ServletStringColumn)dbColumns[PROPERTYNAME]).setValue(propertyName);
    ((ServletStringColumn)dbColumns[VALUE]).setValue(value);
    
  }

  /**
  *   toString method for object.
  */
  public String toString() {
    return toString("");
  }
  /**
   * Any exception, for example from a null local field, is added to the returned text instead of
   * being thrown.
   */
  public String toString(String indent) {
    String retString = "\n"+indent+"SiteProperty Object:";
    try { 
      refreshColumnObjects();
      retString += "\n"+indent+"    "+"propertyName (SITEPROPERTY.PROPERTYNAME) -- localVar=\""+propertyName.toString()+"\";  "+ dbColumns[PROPERTYNAME].toString();
      retString += "\n"+indent+"    "+"value (SITEPROPERTY.VALUE) -- localVar=\""+value.toString()+"\";  "+ dbColumns[VALUE].toString();
    }     catch (Exception e) {
      retString += "\n"+indent+e.toString();
    }
    return retString;
  }

  public String toCSVHeaderString(SitePropertyViewBase viewDef, int ndx) {
    String retString = "";
    String ndxSuffix = "_"+ndx;
    // An ndx of -1 gives the bare names. Any other value is added as a suffix, so ndx 2 gives
    // propertyName_2 and value_2.
    if (ndx == -1) 
      ndxSuffix = "";
    try {
      refreshColumnObjects();
      if (viewDef.showPropertyName)  retString += commaSeparator(retString)+"propertyName"+ndxSuffix;
      if (viewDef.showValue)  retString += commaSeparator(retString)+"value"+ndxSuffix;
    }     catch (Exception e) {
      retString += e.toString();
    }
    return retString;
  }

  /**
   * Emits cells in the same order and under the same flags as toCSVHeaderString, so header and row
   * line up when given the same viewDef.
   */
  public String toCSVString(SitePropertyViewBase viewDef) {
    String retString = "";
    try {
      refreshColumnObjects();
      if (viewDef.showPropertyName) retString += commaSeparator(retString)+CSVCell(propertyName);
      if (viewDef.showValue) retString += commaSeparator(retString)+CSVCell(value);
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
    // Builds the same text as toString, but with no indent or leading newline, and exceptions are
    // not caught.
    refreshColumnObjects();
    String retString = "SiteProperty Object:";
    retString += "\n    "+"propertyName (SITEPROPERTY.PROPERTYNAME) -- localVar=\""+propertyName.toString()+"\";  "+ dbColumns[PROPERTYNAME].toString();
    retString += "\n    "+"value (SITEPROPERTY.VALUE) -- localVar=\""+value.toString()+"\";  "+ dbColumns[VALUE].toString();
    return retString;
  }

  /**
  *   Logs SQL create statement for object.
  */
  public void getSQLCreateStatement() {
    // Nothing is returned or run; the two statements are only written to sysLogger.
    sysLogger.info("DROP TABLE SiteProperty;");
    sysLogger.info( "CREATE TABLE SiteProperty ( "+  "SITEPROPERTY.PROPERTYNAME char, "
                                                 +  "SITEPROPERTY.VALUE char"
                                                +" );");
  }

  public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label,
                                             int logic) {
    // buildFieldQuery is called once per field, with the field name and the label, so the query
    // can combine conditions on both fields under the given logic.
    DBQuery dBQuery = new DBQuery(logic);
      buildFieldQuery(aTableName, dBQuery, request, 
               "propertyName", label);
      buildFieldQuery(aTableName, dBQuery, request, 
               "value", label);
    return dBQuery;
  }
  public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label,
                                             int qualifierCol, int qualifierValue, int logic) {
    DBQuery dBQuery = getDBQuery(aTableName, aDbData, request, label, logic);
    // The qualifier is added only when the request produced at least one condition and
    // qualifierValue is not -1. The value is written as a bare integer, for example
    // SITEPROPERTY.VALUE = 5.
    if (!dBQuery.isNull()) {
      if (qualifierValue != -1)
        dBQuery.add(aTableName,COLNAME[qualifierCol]+" = "+Integer.toString(qualifierValue));
    }
    return dBQuery;
  }

}
