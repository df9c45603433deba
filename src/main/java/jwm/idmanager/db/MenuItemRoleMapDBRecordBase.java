/*
 * Maps one MENUITEMROLEMAP row, which pairs a menu item number with a role name, onto a
 * ServletRecord. Each constructor first builds the two column objects and then fills them from a
 * result set, a request, a hashtable or a mapped string array. Values are held twice: in the plain
 * fields and in dbColumns. refreshLocalVariables and refreshColumnObjects copy between the two,
 * and the printing and CSV methods call refreshColumnObjects before they read. The static
 * getDBQuery methods turn form parameters into search conditions.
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

public class MenuItemRoleMapDBRecordBase extends ServletRecord {
  /* Section 1: Constants **************************************************** */
  public static final int MENUITEMID = 0;
  public static final int ROLE = 1;

  /**
   * The qualified getDBQuery uses this array to turn a column index into the table-qualified name
   * it writes into the condition.
   */
  public static final String[] COLNAME = {"MENUITEMROLEMAP.MenuItemID", "MENUITEMROLEMAP.role"};


  /* Section 2: Member variables and accessors ******************************* */
  // "Real" member variables
  protected int menuItemId;
  public int getMenuItemId() { return menuItemId; }
  public void setMenuItemId(int aMenuItemId) { menuItemId = aMenuItemId; }

  protected String role = "";
  public String getRole() { return role; }
  public void setRole(String aRole) { role = aRole; }

  // Pseudo (helper) member variables
  protected int id;

  /* Section 3: Constructors ************************************************* */
  public MenuItemRoleMapDBRecordBase(DBData aDbData, ResultSet results) {
    super(aDbData);
    // createColumnObjects runs before any population, so dbColumns already holds both columns when
    // the values are filled in.
    createColumnObjects(aDbData);
    populateObject(results);
  }

  public MenuItemRoleMapDBRecordBase(DBData aDbData, HttpServletRequest request, String label) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(request, label);
  }

  public MenuItemRoleMapDBRecordBase(DBData aDbData, Hashtable hashTable, String label) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(hashTable, label);
  }

  public MenuItemRoleMapDBRecordBase(DBData aDbData, HttpServletRequest request, String label, int aId) {
    super(aDbData);
    createColumnObjects(aDbData);
    // id is assigned before populateObject, so it is already set while the request values are
    // read.
    id = aId;
    populateObject(request, label);
  }

  public MenuItemRoleMapDBRecordBase(DBData dbData) {
    super(dbData);
    // Builds the columns only; menuItemId stays 0 and role keeps its empty default.
    createColumnObjects(dbData);
  }

  public MenuItemRoleMapDBRecordBase(DBData dbData, String[] fields, int[] map) {
    super(dbData);
    createColumnObjects(dbData);
    log.logEvent(9, "MenuItemRoleMapDBRecordBase constructor from array");
		// map[i] names the dbColumns slot for fields[i], and -1 skips that field; map must be at
		// least as long as fields. For example, fields {"7", "admin"} with map {0, 1} fill
		// MENUITEMID from "7" and ROLE from "admin", while map {-1, 1} keeps only the role.
		for (int i=0; i<fields.length; i++) {
			if (map[i] != -1) {
				// Only non-empty values are logged, but empty ones are still passed to
				// populateFromString.
				if (!fields[i].equals("")) {
					log.logEvent(9, i + " " + fields[i]);
				}
				dbColumns[map[i]].populateFromString(fields[i]);
			}
		}
    // Copies the parsed column values into menuItemId and role; without this step the getters
    // would return the defaults.
    refreshLocalVariables();
  }



  /* Section 4: Basic methods ************************************************ */
  protected void createColumnObjects(DBData aDbData) {
    // Each call replaces dbColumns with fresh objects, so any earlier column values are dropped.
    dbColumns = new DBColumn[2];
      dbColumns[MENUITEMID] = new ServletIntColumn(aDbData, "MENUITEMROLEMAP.MenuItemID", "MENUITEMROLEMAP", "menuItemId");
      dbColumns[ROLE] = new ServletStringColumn(aDbData, "MENUITEMROLEMAP.role", "MENUITEMROLEMAP", "role");
        if (role == null) role = ((ServletStringColumn)dbColumns[ROLE]).getValue();
  } // createColumnObjects


  /** Transfer data from the database column objects to the local variables. */
  protected void refreshLocalVariables() {
    // Each cast relies on the column class created in createColumnObjects, so changing a column's
    // class there means changing it here and in refreshColumnObjects as well.
    menuItemId = ((ServletIntColumn)dbColumns[MENUITEMID]).getValue();
    role = ((ServletStringColumn)dbColumns[ROLE]).getValue();
  } // refreshLocalVariables


  /** Transfer data from the local variables to the database column objects. */
  protected void refreshColumnObjects() {
     ((ServletIntColumn)dbColumns[MENUITEMID]).setValue(menuItemId);
     ((ServletStringColumn)dbColumns[ROLE]).setValue(role);
  } // refreshColumnObjects


  @Override
  public String toString() {
    return toString("");
  } // toString

  public String toString(String prefix) {
    String retString = "\n" + prefix + "MenuItemRoleMap Object:";
    try {
      // Pushes the fields into the columns first, so values set through the setters appear in both
      // halves of each printed line.
      refreshColumnObjects();
      retString += "\n" + prefix + "    menuItemId (MENUITEMROLEMAP.MenuItemID) -- ";
      retString += "localVar=\"" + Integer.toString(menuItemId) + "\";  ";
      retString += dbColumns[MENUITEMID].toString();
      retString += "\n" + prefix + "    role (MENUITEMROLEMAP.role) -- ";
      retString += "localVar=\"" + role.toString() + "\";  ";
      retString += dbColumns[ROLE].toString();
    }
    catch(Exception e) {
      // An exception, such as a null role after setRole(null), ends the dump at that field, and
      // its text is appended instead of thrown.
      retString += "\n" + prefix + e.toString();
    }
    return retString;
  } // toString


  public String toCSVHeaderString(MenuItemRoleMapViewBase viewDef, int ndx) {
    String retString = "";
    // ndx -1 gives bare names; any other value is appended, so ndx 2 yields menuItemId_2 and
    // role_2.
    String ndxSuffix = "_" + ndx;
    if (ndx == -1) ndxSuffix = "";
    try {
      refreshColumnObjects();
      // Headers are checked in the same order and under the same flags as toCSVString, so each
      // header lines up with its cell.
      if (viewDef.showMenuItemId) {
        retString += commaSeparator(retString) + "menuItemId" + ndxSuffix;
      }
      if (viewDef.showRole) {
        retString += commaSeparator(retString) + "role" + ndxSuffix;
      }
    }
    catch(Exception e) {
      retString += e.toString();
    }
    return retString;
  } // toCSVHeaderString


  public String toCSVString(MenuItemRoleMapViewBase viewDef) {
    String retString = "";
    try {
      refreshColumnObjects();
      if (viewDef.showMenuItemId) {
        // Cells come from the fields, not the column objects, so the CSV matches what the getters
        // return.
        retString += commaSeparator(retString) + CSVCell(menuItemId);
      }
      if (viewDef.showRole) {
        retString += commaSeparator(retString) + CSVCell(role);
      }
    }
    catch(Exception e) {
      retString += e.toString();
    }
    return retString;
  } // toCSVString


  public boolean isValidDbCreate() {
    // Always true; no field value is checked.
    return true;
  } // isValidDbCreate


  public void getSQLCreateStatement() {
    // Both statements are only written to the system log; nothing is run or returned.
    sysLogger.info("DROP TABLE MENUITEMROLEMAP;");
    sysLogger.info("CREATE TABLE MENUITEMROLEMAP ( MENUITEMROLEMAP.MenuItemID integer, MENUITEMROLEMAP.role char(30) );");
  } // getSQLCreateStatement

  public String exportSQLInsertStatement() {
    // Builds the same dump as toString, without a prefix. There is no catch here, so an exception
    // such as one from a null role reaches the caller.
    refreshColumnObjects();
    String retString = "MenuItemRoleMap Object:";
    retString += "\n    menuItemId (MENUITEMROLEMAP.MenuItemID) -- ";
    retString += "localVar=\"" + Integer.toString(menuItemId) + "\";  ";
    retString += dbColumns[MENUITEMID].toString();
    retString += "\n    role (MENUITEMROLEMAP.role) -- ";
    retString += "localVar=\"" + role.toString() + "\";  ";
    retString += dbColumns[ROLE].toString();
    return retString;
  } // exportSQLInsertStatement


  /* Section 5: Query methods ************************************************ */
  public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int logic) {
    DBQuery dBQuery = new DBQuery(logic);
    // Only role gets a condition from the request; menuItemId is never searched here. logic is
    // passed to DBQuery, which uses it to combine the conditions.
    buildFieldQuery(aTableName, dBQuery, request, "role", label);
    return dBQuery;
  } // getDBQuery()


  public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int qualifierCol, int qualifierValue, int logic) {
    DBQuery dBQuery = getDBQuery(aTableName, aDbData, request, label, logic);
    // -1 means no qualifier. Otherwise qualifierCol indexes COLNAME, so MENUITEMID with 12 adds
    // MENUITEMROLEMAP.MenuItemID = 12. A qualifierCol outside 0..1 throws
    // ArrayIndexOutOfBoundsException.
    if (qualifierValue != -1) {
      dBQuery.add(aTableName, COLNAME[qualifierCol] + " = " + Integer.toString(qualifierValue));
    }
    return dBQuery;
  } // getDBQuery()
}
