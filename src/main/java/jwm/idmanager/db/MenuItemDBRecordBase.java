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

public class MenuItemDBRecordBase extends ServletRecord {

  // Constants
  public static final int ID = 0;
  public static final int PARENTID = 1;
  public static final int SORTWEIGHT = 2;
  public static final int STATUS = 3;
  public static final int TYPE = 4;
  public static final int REFERENCETYPE = 5;
  public static final int TEXT = 6;
  public static final int URL = 7;
  public static final int DESCRIPTION = 8;
  public static final int QUALIFIERCLASS = 9;
  public static final int CUSTOMMENUITEMCLASS = 10;

  public static final String[] COLNAME = { "MENUITEM.ID", "MENUITEM.PARENTID", "MENUITEM.SortWeight", "MENUITEM.Status", "MENUITEM.type", "MENUITEM.ReferenceType", "MENUITEM.Text", "MENUITEM.URL", "MENUITEM.DESCRIPTION", "MENUITEM.QualifierClass", "MENUITEM.CustomMenuItemClass" };

  // Local variables
  protected int id;
  public int getId() {
    return id;
  }
  public void setId(int aId) {
    id = aId;
  }

  protected int parentId;
  public int getParentId() {
    return parentId;
  }
  public void setParentId(int aParentId) {
    parentId = aParentId;
  }

  protected int sortWeight;
  public int getSortWeight() {
    return sortWeight;
  }
  public void setSortWeight(int aSortWeight) {
    sortWeight = aSortWeight;
  }

  protected int status;
  public int getStatus() {
    return status;
  }
  public void setStatus(int aStatus) {
    status = aStatus;
  }

  protected int type;
  public int getType() {
    return type;
  }
  public void setType(int aType) {
    type = aType;
  }

  protected int referenceType;
  public int getReferenceType() {
    return referenceType;
  }
  public void setReferenceType(int aReferenceType) {
    referenceType = aReferenceType;
  }

  protected String text;
  public String getText() {
    return text;
  }
  public void setText(String aText) {
    text = aText;
  }
  { // Initialization of text
    text = ""; // Default value
  }

  protected String url;
  public String getUrl() {
    return url;
  }
  public void setUrl(String aUrl) {
    url = aUrl;
  }
  { // Initialization of url
    url = ""; // Default value
  }

  protected String description;
  public String getDescription() {
    return description;
  }
  public void setDescription(String aDescription) {
    description = aDescription;
  }
  { // Initialization of description
    description = ""; // Default value
  }

  protected String qualifierClass;
  public String getQualifierClass() {
    return qualifierClass;
  }
  public void setQualifierClass(String aQualifierClass) {
    qualifierClass = aQualifierClass;
  }
  { // Initialization of qualifierClass
    qualifierClass = ""; // Default value
  }

  protected String customMenuItemClass;
  public String getCustomMenuItemClass() {
    return customMenuItemClass;
  }
  public void setCustomMenuItemClass(String aCustomMenuItemClass) {
    customMenuItemClass = aCustomMenuItemClass;
  }
  { // Initialization of customMenuItemClass
    customMenuItemClass = ""; // Default value
  }


  /**
   * Constructor - Used only to retrieve a record.
   * This means it doesn't set the primary key.
   *
   * @param   aDbData  used to connect to the database file.
   * @param   results  ResultSet containing the columns.
   */
  public MenuItemDBRecordBase(DBData aDbData, ResultSet results) {

    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(results);
  }

  /**
   * Constructor - Sets up a Record from a search screen.
   *
   * @param   aDbData  used to connect to the database file.
   * @param request Encapsulates data from the search servlet.
   * @param formID The prepended string associated with the form.
 */
  public MenuItemDBRecordBase(DBData aDbData, HttpServletRequest request, String formID) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(request, formID);
  }


  /**
   * Constructor - Sets up a Record from a create servlet.
   *
   * @param   aDbData  used to connect to the database file.
   * @param hashTable Holds the values used to populate the record.
   * @param formID The prepended string associated with the form.
 */
  public MenuItemDBRecordBase(DBData aDbData, Hashtable hashTable, String formID) {
    super(aDbData);
    createColumnObjects(aDbData);
    populateObject(hashTable, formID);
  }

  /**
   * Constructor - Sets up a Record from an update servlet.
   *
   * @param   aDbData  used to connect to the database file.
   * @param request Actually contains the http data from the calling servlet.
   * @param formID The prepended string associated with the form.
   * @param aId The primary key of the record.
   */
  public MenuItemDBRecordBase(DBData aDbData, HttpServletRequest request, String formID, int aId) {
    super(aDbData);
    createColumnObjects(aDbData);
    id = aId;

    populateObject(request, formID);
  }

  /**
   * Constructor - Used to create an empty record, completely uninitialized.
   *
   * @param   dbData  used to connect to the database file.
   */
  public MenuItemDBRecordBase(DBData dbData) {
    super(dbData);
    createColumnObjects(dbData);
  }

  /**
   * Constructor - Sets up a record from a delimited file.
   *
   * @param   dbData  used to connect to the database file.
   * @param   fields  fields parsed from a delimited line of text.
   * @param   columnMap  indexes into the columns matched to the field order.
   *          Note -- -1 means that the field will be ignored.
   */
  public MenuItemDBRecordBase(DBData dbData, String fields[], int columnMap[]) {

    super(dbData);
    createColumnObjects(dbData);
    log.logEvent(9, "MenuItemDBRecordBase constructor from array");
    for(int i = 0; i < fields.length; i++)
      if(columnMap[i] != -1) {
        if(!fields[i].equals("")) {
          log.logEvent(9, i + " " + fields[i]);
        }
        dbColumns[columnMap[i]].populateFromString(fields[i]);
      }

    refreshLocalVariables();
  }

  /**
   * Creates the column objects for this record.
   */
  protected void createColumnObjects(DBData aDbData) {

    this.dbColumns = new DBColumn[11];

    this.dbColumns[ID] = new ServletIntColumn(aDbData, COLNAME[ID], "MENUITEM", "id");
    dbColumns[PARENTID] = new ServletIntColumn(aDbData, COLNAME[PARENTID], "MENUITEM", "parentId");
    dbColumns[SORTWEIGHT] = new ServletIntColumn(aDbData, COLNAME[SORTWEIGHT], "MENUITEM", "sortWeight");
    dbColumns[STATUS] = new ServletIntColumn(aDbData, COLNAME[STATUS], "MENUITEM", "status");
    dbColumns[TYPE] = new ServletIntColumn(aDbData, COLNAME[TYPE], "MENUITEM", "type");
    dbColumns[REFERENCETYPE] = new ServletIntColumn(aDbData, COLNAME[REFERENCETYPE], "MENUITEM", "referenceType");
    dbColumns[TEXT] = new ServletStringColumn(aDbData, COLNAME[TEXT], "MENUITEM", "text");
    if (text == null) text = ((ServletStringColumn)dbColumns[TEXT]).getValue();
    dbColumns[URL] = new ServletStringColumn(aDbData, COLNAME[URL], "MENUITEM", "url");
    if (url == null) url = ((ServletStringColumn)dbColumns[URL]).getValue();
    dbColumns[DESCRIPTION] = new ServletStringColumn(aDbData, COLNAME[DESCRIPTION], "MENUITEM", "description");
    if (description == null) description = ((ServletStringColumn)dbColumns[DESCRIPTION]).getValue();
    dbColumns[QUALIFIERCLASS] = new ServletStringColumn(aDbData, COLNAME[QUALIFIERCLASS], "MENUITEM", "qualifierClass");
    if (qualifierClass == null) qualifierClass = ((ServletStringColumn)dbColumns[QUALIFIERCLASS]).getValue();
    dbColumns[CUSTOMMENUITEMCLASS] = new ServletStringColumn(aDbData, COLNAME[CUSTOMMENUITEMCLASS], "MENUITEM", "customMenuItemClass");
    if (customMenuItemClass == null) customMenuItemClass = ((ServletStringColumn)dbColumns[CUSTOMMENUITEMCLASS]).getValue();
  }


  /**
   * Method to refresh the local variables from the columns.
   *
   */
  protected void refreshLocalVariables() {

    id = ((ServletIntColumn)dbColumns[ID]).getValue();
    parentId = ((ServletIntColumn)dbColumns[PARENTID]).getValue();
    sortWeight = ((ServletIntColumn)dbColumns[SORTWEIGHT]).getValue();
    status = ((ServletIntColumn)dbColumns[STATUS]).getValue();
    type = ((ServletIntColumn)dbColumns[TYPE]).getValue();
    referenceType = ((ServletIntColumn)dbColumns[REFERENCETYPE]).getValue();
    text = ((ServletStringColumn)dbColumns[TEXT]).getValue();
    url = ((ServletStringColumn)dbColumns[URL]).getValue();
    description = ((ServletStringColumn)dbColumns[DESCRIPTION]).getValue();
    qualifierClass = ((ServletStringColumn)dbColumns[QUALIFIERCLASS]).getValue();
    customMenuItemClass = ((ServletStringColumn)dbColumns[CUSTOMMENUITEMCLASS]).getValue();

    return;
  }

  /**
   * Method to refresh the columns from the local variables.
   *
   */
  protected void refreshColumnObjects() {

    ((ServletIntColumn)dbColumns[ID]).setValue(id);
    ((ServletIntColumn)dbColumns[PARENTID]).setValue(parentId);
    ((ServletIntColumn)dbColumns[SORTWEIGHT]).setValue(sortWeight);
    ((ServletIntColumn)dbColumns[STATUS]).setValue(status);
    ((ServletIntColumn)dbColumns[TYPE]).setValue(type);
    ((ServletIntColumn)dbColumns[REFERENCETYPE]).setValue(referenceType);
    ((ServletStringColumn)dbColumns[TEXT]).setValue(text);
    ((ServletStringColumn)dbColumns[URL]).setValue(url);
    ((ServletStringColumn)dbColumns[DESCRIPTION]).setValue(description);
    ((ServletStringColumn)dbColumns[QUALIFIERCLASS]).setValue(qualifierClass);
    ((ServletStringColumn)dbColumns[CUSTOMMENUITEMCLASS]).setValue(customMenuItemClass);

    return;
  }

  /**
   * For debugging
   */
  public String toString() { return toString(""); }

  /**
   * For debugging
   */
  public String toString(String prefix) {

    String retString = "\n" + prefix + "MenuItem Object:";
    try {

      refreshColumnObjects();

      retString += "\n" + prefix + "    " + "id" + " (" + COLNAME[ID] + ") -- ";
      retString +=  "localVar=\"" + Integer.toString(id) + "\";  ";
      retString += dbColumns[ID].toString();

      retString += "\n" + prefix + "    " + "parentId" + " (" + COLNAME[PARENTID] + ") -- ";
      retString +=  "localVar=\"" + Integer.toString(parentId) + "\";  ";
      retString += dbColumns[PARENTID].toString();

      retString += "\n" + prefix + "    " + "sortWeight" + " (" + COLNAME[SORTWEIGHT] + ") -- ";
      retString +=  "localVar=\"" + Integer.toString(sortWeight) + "\";  ";
      retString += dbColumns[SORTWEIGHT].toString();

      retString += "\n" + prefix + "    " + "status" + " (" + COLNAME[STATUS] + ") -- ";
      retString +=  "localVar=\"" + Integer.toString(status) + "\";  ";
      retString += dbColumns[STATUS].toString();

      retString += "\n" + prefix + "    " + "type" + " (" + COLNAME[TYPE] + ") -- ";
      retString +=  "localVar=\"" + Integer.toString(type) + "\";  ";
      retString += dbColumns[TYPE].toString();

      retString += "\n" + prefix + "    " + "referenceType" + " (" + COLNAME[REFERENCETYPE] + ") -- ";
      retString +=  "localVar=\"" + Integer.toString(referenceType) + "\";  ";
      retString += dbColumns[REFERENCETYPE].toString();

      retString += "\n" + prefix + "    " + "text" + " (" + COLNAME[TEXT] + ") -- ";
      retString +=  "localVar=\"" + text.toString() + "\";  ";
      retString += dbColumns[TEXT].toString();

      retString += "\n" + prefix + "    " + "url" + " (" + COLNAME[URL] + ") -- ";
      retString +=  "localVar=\"" + url.toString() + "\";  ";
      retString += dbColumns[URL].toString();

      retString += "\n" + prefix + "    " + "description" + " (" + COLNAME[DESCRIPTION] + ") -- ";
      retString +=  "localVar=\"" + description.toString() + "\";  ";
      retString += dbColumns[DESCRIPTION].toString();

      retString += "\n" + prefix + "    " + "qualifierClass" + " (" + COLNAME[QUALIFIERCLASS] + ") -- ";
      retString +=  "localVar=\"" + qualifierClass.toString() + "\";  ";
      retString += dbColumns[QUALIFIERCLASS].toString();

      retString += "\n" + prefix + "    " + "customMenuItemClass" + " (" + COLNAME[CUSTOMMENUITEMCLASS] + ") -- ";
      retString +=  "localVar=\"" + customMenuItemClass.toString() + "\";  ";
      retString += dbColumns[CUSTOMMENUITEMCLASS].toString();

    } catch (Exception e) {
      retString += "\n" + prefix + e.toString();
    }

    return retString;
  }

  /**
   *  Returns the header names of the columns specified by the MenuItemViewBase
   */
  public String toCSVHeaderString(MenuItemViewBase viewDef, int ndx) {
    String retString = "";
    String ndxSuffix="_" + ndx;
    if (ndx == -1) ndxSuffix = "";
    try {

      refreshColumnObjects();

      if (viewDef.showId)
        retString += commaSeparator(retString) + "id" + ndxSuffix;

      if (viewDef.showParentId)
        retString += commaSeparator(retString) + "parentId" + ndxSuffix;

      if (viewDef.showSortWeight)
        retString += commaSeparator(retString) + "sortWeight" + ndxSuffix;

      if (viewDef.showStatus)
        retString += commaSeparator(retString) + "status" + ndxSuffix;

      if (viewDef.showType)
        retString += commaSeparator(retString) + "type" + ndxSuffix;

      if (viewDef.showReferenceType)
        retString += commaSeparator(retString) + "referenceType" + ndxSuffix;

      if (viewDef.showText)
        retString += commaSeparator(retString) + "text" + ndxSuffix;

      if (viewDef.showUrl)
        retString += commaSeparator(retString) + "url" + ndxSuffix;

      if (viewDef.showDescription)
        retString += commaSeparator(retString) + "description" + ndxSuffix;

      if (viewDef.showQualifierClass)
        retString += commaSeparator(retString) + "qualifierClass" + ndxSuffix;

      if (viewDef.showCustomMenuItemClass)
        retString += commaSeparator(retString) + "customMenuItemClass" + ndxSuffix;


    } catch (Exception e) {
      retString += e.toString();
    }

    return retString;
  }

  /**
   *  Returns the values of the columns specified by the MenuItemViewBase
   */
  public String toCSVString(MenuItemViewBase viewDef) {
    String retString = "";
    try {

      refreshColumnObjects();

      if (viewDef.showId)
        retString += commaSeparator(retString) + this.CSVCell(id);

      if (viewDef.showParentId)
        retString += commaSeparator(retString) + this.CSVCell(parentId);

      if (viewDef.showSortWeight)
        retString += commaSeparator(retString) + this.CSVCell(sortWeight);

      if (viewDef.showStatus)
        retString += commaSeparator(retString) + this.CSVCell(status);

      if (viewDef.showType)
        retString += commaSeparator(retString) + this.CSVCell(type);

      if (viewDef.showReferenceType)
        retString += commaSeparator(retString) + this.CSVCell(referenceType);

      if (viewDef.showText)
        retString += commaSeparator(retString) + this.CSVCell(text);

      if (viewDef.showUrl)
        retString += commaSeparator(retString) + this.CSVCell(url);

      if (viewDef.showDescription)
        retString += commaSeparator(retString) + this.CSVCell(description);

      if (viewDef.showQualifierClass)
        retString += commaSeparator(retString) + this.CSVCell(qualifierClass);

      if (viewDef.showCustomMenuItemClass)
        retString += commaSeparator(retString) + this.CSVCell(customMenuItemClass);


    } catch (Exception e) {
      retString += e.toString();
    }

    return retString;
  }


  /**
   * The create statement for this table is always considered valid.
   */
   public boolean isValidDbCreate() {
    return true;
  }

  /**
   * A method that dumps out a create statement for this table/record.
   */
  public void getSQLCreateStatement() {
    sysLogger.info("DROP TABLE MENUITEM;");
    sysLogger.info("CREATE TABLE MENUITEM ( MENUITEM.ID integer, MENUITEM.PARENTID integer, MENUITEM.SortWeight integer, MENUITEM.Status integer, MENUITEM.type integer, MENUITEM.ReferenceType integer, MENUITEM.Text char(200), MENUITEM.URL char(100), MENUITEM.DESCRIPTION char(100), MENUITEM.QualifierClass char(100), MENUITEM.CustomMenuItemClass char(100) );");
 }

  /**
   * Lists every column of this record with its local value.
   *
   * @return  a String listing this MenuItem object.
   */
  public String exportSQLInsertStatement() {

    refreshColumnObjects();

    String retString = "MenuItem Object:";
    retString += "\n    " + "id" + " (" + COLNAME[ID] + ") -- ";
    retString +=  "localVar=\"" + Integer.toString(id) + "\";  ";
    retString += dbColumns[ID].toString();

    retString += "\n    " + "parentId" + " (" + COLNAME[PARENTID] + ") -- ";
    retString +=  "localVar=\"" + Integer.toString(parentId) + "\";  ";
    retString += dbColumns[PARENTID].toString();

    retString += "\n    " + "sortWeight" + " (" + COLNAME[SORTWEIGHT] + ") -- ";
    retString +=  "localVar=\"" + Integer.toString(sortWeight) + "\";  ";
    retString += dbColumns[SORTWEIGHT].toString();

    retString += "\n    " + "status" + " (" + COLNAME[STATUS] + ") -- ";
    retString +=  "localVar=\"" + Integer.toString(status) + "\";  ";
    retString += dbColumns[STATUS].toString();

    retString += "\n    " + "type" + " (" + COLNAME[TYPE] + ") -- ";
    retString +=  "localVar=\"" + Integer.toString(type) + "\";  ";
    retString += dbColumns[TYPE].toString();

    retString += "\n    " + "referenceType" + " (" + COLNAME[REFERENCETYPE] + ") -- ";
    retString +=  "localVar=\"" + Integer.toString(referenceType) + "\";  ";
    retString += dbColumns[REFERENCETYPE].toString();

    retString += "\n    " + "text" + " (" + COLNAME[TEXT] + ") -- ";
    retString +=  "localVar=\"" + text.toString() + "\";  ";
    retString += dbColumns[TEXT].toString();

    retString += "\n    " + "url" + " (" + COLNAME[URL] + ") -- ";
    retString +=  "localVar=\"" + url.toString() + "\";  ";
    retString += dbColumns[URL].toString();

    retString += "\n    " + "description" + " (" + COLNAME[DESCRIPTION] + ") -- ";
    retString +=  "localVar=\"" + description.toString() + "\";  ";
    retString += dbColumns[DESCRIPTION].toString();

    retString += "\n    " + "qualifierClass" + " (" + COLNAME[QUALIFIERCLASS] + ") -- ";
    retString +=  "localVar=\"" + qualifierClass.toString() + "\";  ";
    retString += dbColumns[QUALIFIERCLASS].toString();

    retString += "\n    " + "customMenuItemClass" + " (" + COLNAME[CUSTOMMENUITEMCLASS] + ") -- ";
    retString +=  "localVar=\"" + customMenuItemClass.toString() + "\";  ";
    retString += dbColumns[CUSTOMMENUITEMCLASS].toString();

    return retString;
  }

  //************************************************************************************************
  // Static Methods -- used to build DBQueries for search and for list display.
  //************************************************************************************************
  /**
   * Used to build queries from search screens.
   */
  static public DBQuery getDBQuery(String aTableName, DBData  aDbData, HttpServletRequest request, String formID, int logic) {

    DBQuery dBQuery = new DBQuery(logic);

    MenuItemDBRecordBase.buildFieldQuery(aTableName, dBQuery, request, "text", formID);
    MenuItemDBRecordBase.buildFieldQuery(aTableName, dBQuery, request, "url", formID);
    MenuItemDBRecordBase.buildFieldQuery(aTableName, dBQuery, request, "description", formID);
    MenuItemDBRecordBase.buildFieldQuery(aTableName, dBQuery, request, "qualifierClass", formID);
    MenuItemDBRecordBase.buildFieldQuery(aTableName, dBQuery, request, "customMenuItemClass", formID);

    return dBQuery;
  }


  /**
   * Overloaded method that does the above but includes an extra column
   * to test against, unless the qualifier value is -1.
   */
  static public DBQuery getDBQuery(String aTableName, DBData  aDbData, HttpServletRequest request, String formID, int qualifierCol, int qualifierValue, int logic) {

    DBQuery retQuery = getDBQuery(aTableName, aDbData, request, formID, logic);
    if (qualifierValue != -1) retQuery.add(aTableName, MenuItemDBRecordBase.COLNAME[qualifierCol] + " = " + Integer.toString(qualifierValue));

    return retQuery;
  }


}
