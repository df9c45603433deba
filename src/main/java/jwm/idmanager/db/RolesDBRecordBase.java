/*
 * Maps one ROLES row onto a ServletRecord: a generated role index, name, owning web app,
 * defaultRole number, description and notes. Every constructor builds the six column objects first
 * and then fills them from a result set, a request, a hashtable or a mapped string array. Values
 * are kept twice, in the protected fields and in dbColumns. refreshLocalVariables and
 * refreshColumnObjects copy between the two, and the printing and CSV methods refresh the columns
 * first. The static getDBQuery methods turn form parameters for the four text columns into search
 * conditions.
 */
package jwm.idmanager.db;

import java.sql.ResultSet;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBColumn;
import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.servletdb.ServletGeneratedIntColumn;
import jwm.servletdb.ServletIntColumn;
import jwm.servletdb.ServletRecord;
import jwm.servletdb.ServletStringColumn;

public class RolesDBRecordBase extends ServletRecord {
  /* Section 1: Constants **************************************************** */
  public static final int ROLENDX = 0;
  public static final int ROLENAME = 1;
  public static final int OWNERWEBAPP = 2;
  public static final int DEFAULTROLE = 3;
  public static final int DESCRIPTION = 4;
  public static final int NOTES = 5;

  /**
   * Gives the qualified getDBQuery the table-qualified name it writes into a qualifier condition.
   */
  public static final String[] COLNAME = {"ROLES.roleNdx", "ROLES.roleName", "ROLES.ownerWebApp", "ROLES.defaultRole", "ROLES.description", "ROLES.notes"};


  /* Section 2: Member variables and accessors ******************************* */
  // "Real" member variables
  protected int roleNdx;
  public int getRoleNdx() { return roleNdx; }
  public void setRoleNdx(int aRoleNdx) { roleNdx = aRoleNdx; }

  protected String roleName = "";
  public String getRoleName() { return roleName; }
  public void setRoleName(String aRoleName) { roleName = aRoleName; }

  protected String ownerWebApp = "";
  public String getOwnerWebApp() { return ownerWebApp; }
  public void setOwnerWebApp(String aOwnerWebApp) { ownerWebApp = aOwnerWebApp; }

  protected int defaultRole;
  public int getDefaultRole() { return defaultRole; }
  public void setDefaultRole(int aDefaultRole) { defaultRole = aDefaultRole; }

  protected String description = "";
  public String getDescription() { return description; }
  public void setDescription(String aDescription) { description = aDescription; }

  protected String notes = "";
  public String getNotes() { return notes; }
  public void setNotes(String aNotes) { notes = aNotes; }

  // Pseudo (helper) member variables
  protected int id;

  /* Section 3: Constructors ************************************************* */
  public RolesDBRecordBase(DBData aDbData, ResultSet results) {
    super(aDbData);
    // createColumnObjects has to run before populating, so that dbColumns holds all six columns
    // when the values arrive.
    createColumnObjects(aDbData);
    populateObject(results);
  }

  public RolesDBRecordBase(DBData aDbData, HttpServletRequest request, String label) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(request, label);
  }

  public RolesDBRecordBase(DBData aDbData, Hashtable hashTable, String label) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(hashTable, label);
  }

  public RolesDBRecordBase(DBData aDbData, HttpServletRequest request, String label, int aId) {
    super(aDbData);
    createColumnObjects(aDbData);
    // id is assigned before populateObject, so it is already set while the request values are
    // read.
    id = aId;
    populateObject(request, label);
  }

  public RolesDBRecordBase(DBData dbData) {
    super(dbData);
    // Builds the columns only; the two int fields stay 0 and the text fields keep their empty
    // defaults.
    createColumnObjects(dbData);
  }

  public RolesDBRecordBase(DBData dbData, String[] fields, int[] map) {
    super(dbData);
    createColumnObjects(dbData);
    log.logEvent(9, "RolesDBRecordBase constructor from array");
		// map[i] is the dbColumns slot for fields[i], and -1 skips it; map needs at least
		// fields.length entries. For example, fields {"3", "admin", "web"} with map {0, 1, -1}
		// fill roleNdx and roleName and leave ownerWebApp unset.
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
    // Copies the parsed column values into the six fields; without this step the getters would
    // return the defaults.
    refreshLocalVariables();
  }



  /* Section 4: Basic methods ************************************************ */
  protected void createColumnObjects(DBData aDbData) {
    // Each call replaces dbColumns, which drops earlier column values. roleNdx gets a
    // ServletGeneratedIntColumn, while defaultRole uses a plain ServletIntColumn.
    dbColumns = new DBColumn[6];
      dbColumns[ROLENDX] = new ServletGeneratedIntColumn(aDbData, "ROLES.roleNdx", "ROLES", "roleNdx");
      dbColumns[ROLENAME] = new ServletStringColumn(aDbData, "ROLES.roleName", "ROLES", "roleName");
        if (roleName == null) roleName = ((ServletStringColumn)dbColumns[ROLENAME]).getValue();
      dbColumns[OWNERWEBAPP] = new ServletStringColumn(aDbData, "ROLES.ownerWebApp", "ROLES", "ownerWebApp");
        if (ownerWebApp == null) ownerWebApp = ((ServletStringColumn)dbColumns[OWNERWEBAPP]).getValue();
      dbColumns[DEFAULTROLE] = new ServletIntColumn(aDbData, "ROLES.defaultRole", "ROLES", "defaultRole");
      dbColumns[DESCRIPTION] = new ServletStringColumn(aDbData, "ROLES.description", "ROLES", "description");
        if (description == null) description = ((ServletStringColumn)dbColumns[DESCRIPTION]).getValue();
      dbColumns[NOTES] = new ServletStringColumn(aDbData, "ROLES.notes", "ROLES", "notes");
        if (notes == null) notes = ((ServletStringColumn)dbColumns[NOTES]).getValue();
  } // createColumnObjects


  /** Transfer data from the database column objects to the local variables. */
  protected void refreshLocalVariables() {
    // Each cast matches the column class created in createColumnObjects, so changing a column's
    // class means changing it here and in refreshColumnObjects too.
    roleNdx = ((ServletGeneratedIntColumn)dbColumns[ROLENDX]).getValue();
    roleName = ((ServletStringColumn)dbColumns[ROLENAME]).getValue();
    ownerWebApp = ((ServletStringColumn)dbColumns[OWNERWEBAPP]).getValue();
    defaultRole = ((ServletIntColumn)dbColumns[DEFAULTROLE]).getValue();
    description = ((ServletStringColumn)dbColumns[DESCRIPTION]).getValue();
    notes = ((ServletStringColumn)dbColumns[NOTES]).getValue();
  } // refreshLocalVariables


  /** Transfer data from the local variables to the database column objects. */
  protected void refreshColumnObjects() {
     ((ServletGeneratedIntColumn)dbColumns[ROLENDX]).setValue(roleNdx);
     ((ServletStringColumn)dbColumns[ROLENAME]).setValue(roleName);
     ((ServletStringColumn)dbColumns[OWNERWEBAPP]).setValue(ownerWebApp);
     ((ServletIntColumn)dbColumns[DEFAULTROLE]).setValue(defaultRole);
     ((ServletStringColumn)dbColumns[DESCRIPTION]).setValue(description);
     ((ServletStringColumn)dbColumns[NOTES]).setValue(notes);
  } // refreshColumnObjects


  @Override
  public String toString() {
    return toString("");
  } // toString

  public String toString(String prefix) {
    // Every line starts with prefix so a nested dump can be indented. Each field shows its local
    // variable followed by its column object's own text.
    String retString = "\n" + prefix + "Roles Object:";
    try {
      // Copies the fields into the columns first, so values set through the setters appear in both
      // halves of each line.
      refreshColumnObjects();
      retString += "\n" + prefix + "    roleNdx (ROLES.roleNdx) -- ";
      retString += "localVar=\"" + Integer.toString(roleNdx) + "\";  ";
      retString += dbColumns[ROLENDX].toString();
      retString += "\n" + prefix + "    roleName (ROLES.roleName) -- ";
      retString += "localVar=\"" + roleName.toString() + "\";  ";
      retString += dbColumns[ROLENAME].toString();
      retString += "\n" + prefix + "    ownerWebApp (ROLES.ownerWebApp) -- ";
      retString += "localVar=\"" + ownerWebApp.toString() + "\";  ";
      retString += dbColumns[OWNERWEBAPP].toString();
      retString += "\n" + prefix + "    defaultRole (ROLES.defaultRole) -- ";
      retString += "localVar=\"" + Integer.toString(defaultRole) + "\";  ";
      retString += dbColumns[DEFAULTROLE].toString();
      retString += "\n" + prefix + "    description (ROLES.description) -- ";
      retString += "localVar=\"" + description.toString() + "\";  ";
      retString += dbColumns[DESCRIPTION].toString();
      retString += "\n" + prefix + "    notes (ROLES.notes) -- ";
      retString += "localVar=\"" + notes.toString() + "\";  ";
      retString += dbColumns[NOTES].toString();
    }
    catch(Exception e) {
      // An exception, such as a null text field after a setter was given null, ends the dump at
      // that field, and its text is appended instead of thrown.
      retString += "\n" + prefix + e.toString();
    }
    return retString;
  } // toString


  public String toCSVHeaderString(RolesViewBase viewDef, int ndx) {
    String retString = "";
    // ndx -1 gives bare names; otherwise every name gets a suffix, so ndx 1 yields roleNdx_1,
    // roleName_1 and so on.
    String ndxSuffix = "_" + ndx;
    if (ndx == -1) ndxSuffix = "";
    try {
      refreshColumnObjects();
      // The flags are checked in the same order as in toCSVString, so each header lines up with
      // its cell.
      if (viewDef.showRoleNdx) {
        retString += commaSeparator(retString) + "roleNdx" + ndxSuffix;
      }
      if (viewDef.showRoleName) {
        retString += commaSeparator(retString) + "roleName" + ndxSuffix;
      }
      if (viewDef.showOwnerWebApp) {
        retString += commaSeparator(retString) + "ownerWebApp" + ndxSuffix;
      }
      if (viewDef.showDefaultRole) {
        retString += commaSeparator(retString) + "defaultRole" + ndxSuffix;
      }
      if (viewDef.showDescription) {
        retString += commaSeparator(retString) + "description" + ndxSuffix;
      }
      if (viewDef.showNotes) {
        retString += commaSeparator(retString) + "notes" + ndxSuffix;
      }
    }
    catch(Exception e) {
      retString += e.toString();
    }
    return retString;
  } // toCSVHeaderString


  public String toCSVString(RolesViewBase viewDef) {
    String retString = "";
    try {
      // The refresh syncs the columns, but the cells come from the fields, so the row matches what
      // the getters return.
      refreshColumnObjects();
      if (viewDef.showRoleNdx) {
        // commaSeparator is passed the text built so far, so the separator it adds can depend on
        // whether a cell has been written yet.
        retString += commaSeparator(retString) + CSVCell(roleNdx);
      }
      if (viewDef.showRoleName) {
        retString += commaSeparator(retString) + CSVCell(roleName);
      }
      if (viewDef.showOwnerWebApp) {
        retString += commaSeparator(retString) + CSVCell(ownerWebApp);
      }
      if (viewDef.showDefaultRole) {
        retString += commaSeparator(retString) + CSVCell(defaultRole);
      }
      if (viewDef.showDescription) {
        retString += commaSeparator(retString) + CSVCell(description);
      }
      if (viewDef.showNotes) {
        retString += commaSeparator(retString) + CSVCell(notes);
      }
    }
    catch(Exception e) {
      // An exception is appended to the partial row text rather than thrown.
      retString += e.toString();
    }
    return retString;
  } // toCSVString


  public boolean isValidDbCreate() {
    // Always true; no field value is checked.
    return true;
  } // isValidDbCreate


  public void getSQLCreateStatement() {
    // Both statements only go to the system log; nothing is run against the database and nothing
    // is returned.
    sysLogger.info("DROP TABLE ROLES;");
    sysLogger.info("CREATE TABLE ROLES ( ROLES.roleNdx integer, ROLES.roleName char(50), ROLES.ownerWebApp char(30), ROLES.defaultRole integer, ROLES.description char(255), ROLES.notes char(255) );");
  } // getSQLCreateStatement

  public String exportSQLInsertStatement() {
    // Builds the same unprefixed dump as toString. There is no catch here, so an exception from a
    // null text field reaches the caller.
    refreshColumnObjects();
    String retString = "Roles Object:";
    retString += "\n    roleNdx (ROLES.roleNdx) -- ";
    retString += "localVar=\"" + Integer.toString(roleNdx) + "\";  ";
    retString += dbColumns[ROLENDX].toString();
    retString += "\n    roleName (ROLES.roleName) -- ";
    retString += "localVar=\"" + roleName.toString() + "\";  ";
    retString += dbColumns[ROLENAME].toString();
    retString += "\n    ownerWebApp (ROLES.ownerWebApp) -- ";
    retString += "localVar=\"" + ownerWebApp.toString() + "\";  ";
    retString += dbColumns[OWNERWEBAPP].toString();
    retString += "\n    defaultRole (ROLES.defaultRole) -- ";
    retString += "localVar=\"" + Integer.toString(defaultRole) + "\";  ";
    retString += dbColumns[DEFAULTROLE].toString();
    retString += "\n    description (ROLES.description) -- ";
    retString += "localVar=\"" + description.toString() + "\";  ";
    retString += dbColumns[DESCRIPTION].toString();
    retString += "\n    notes (ROLES.notes) -- ";
    retString += "localVar=\"" + notes.toString() + "\";  ";
    retString += dbColumns[NOTES].toString();
    return retString;
  } // exportSQLInsertStatement


  /* Section 5: Query methods ************************************************ */
  public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int logic) {
    DBQuery dBQuery = new DBQuery(logic);
    // Conditions come only from the four text columns; roleNdx and defaultRole are never taken
    // from the form. logic is passed to DBQuery, which uses it to combine the conditions.
    buildFieldQuery(aTableName, dBQuery, request, "roleName", label);
    buildFieldQuery(aTableName, dBQuery, request, "ownerWebApp", label);
    buildFieldQuery(aTableName, dBQuery, request, "description", label);
    buildFieldQuery(aTableName, dBQuery, request, "notes", label);
    return dBQuery;
  } // getDBQuery()


  public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int qualifierCol, int qualifierValue, int logic) {
    DBQuery dBQuery = getDBQuery(aTableName, aDbData, request, label, logic);
    // -1 means no qualifier. Otherwise qualifierCol indexes COLNAME, so ROLENDX with 5 adds
    // ROLES.roleNdx = 5. qualifierCol must be in 0..5, and the value is always written as an
    // integer.
    if (qualifierValue != -1) {
      dBQuery.add(aTableName, COLNAME[qualifierCol] + " = " + Integer.toString(qualifierValue));
    }
    return dBQuery;
  } // getDBQuery()
}
