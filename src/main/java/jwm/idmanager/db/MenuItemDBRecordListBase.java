package jwm.idmanager.db;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;
import jwm.idmanager.MenuItem;
import jwm.servletdb.ServletRecordList;

public class MenuItemDBRecordListBase extends ServletRecordList {


  /**
   * Constructor to create a RecordList from the MENUITEM table.
   *
   * @param   aDbData  The DBData object used to connect to the database.
   * @param   criteria  The selection criteria.
   * @param   orderString  The ordering of the list.
   */
  public MenuItemDBRecordListBase(DBData aDbData, String criteria, String orderString) {
    super(aDbData);
    buildList("MENUITEM", criteria, orderString);
  }

  /**
   * Constructor -- creates an unpopulated list.
   */
  public MenuItemDBRecordListBase(DBData dbData) {
    super(dbData);
  }

  /**
   * Constructor to create a recordlist from a search form.
   *
   * @param   aTableName  The name of the database table to query.
   * @param   aDbData  The DBData object used to connect to the database.
   * @param   request Encapsulates data passed in to the servlet.
   * @param   formID The prepended string associated with the form used to populate this set.
   */
  public MenuItemDBRecordListBase(String aTableName, DBData aDbData, HttpServletRequest request, String formID, int qualifierCol, int qualifierValue, int logic) {

    super(aDbData);

    DBQuery query = MenuItem.getDBQuery(aTableName, aDbData, request, formID, qualifierCol, qualifierValue, logic);
    if (!query.isNull()) {
      String stmt = "SELECT * FROM " + query.getTableNameString() + " WHERE " + query.toString();
      buildList(stmt, 999);
    } else {
        recordList = new DBRecord[0];
    }

    log.logEvent("MenuItemDBRecordListBase constructor from search form");
  }


  /**
   * Constructor from a request parameter.
   */
  public MenuItemDBRecordListBase(DBData aDbData, HttpServletRequest request, String formID, String name) {
    super(aDbData, request, formID, name);
  }

  /**
   * Creates a typed array for the list.
   */
  public DBRecord[] getListInstance(int size) {
    return new MenuItem[size];
   }

  public DBRecord getRecordInstance(DBData aDbData) {
    return new MenuItem(aDbData);
  }

  public DBRecord getRecordInstance(DBData aDbData, ResultSet resultSet) {
    return new MenuItem(aDbData, resultSet);
  }

  public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String formID) {
    return new MenuItem(aDbData, request, formID);
  }

  public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String formID, int id) {
    return new MenuItem(aDbData, request, formID, id);
  }


}
