/*
 * Builds arrays of MenuItemRoleMap records from the MENUITEMROLEMAP table. The list can come from
 * criteria and ordering strings, from a search form, or from request parameters handled by
 * ServletRecordList. The getListInstance and getRecordInstance overrides let the inherited list
 * code create MenuItemRoleMap arrays and records.
 */
package jwm.idmanager.db;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;
import jwm.idmanager.MenuItemRoleMap;
import jwm.servletdb.ServletRecordList;

public class MenuItemRoleMapDBRecordListBase extends ServletRecordList {
  /* Constructors */
  public MenuItemRoleMapDBRecordListBase(DBData aDbData, String criteriaString, String orderString) {
    super(aDbData);
    buildList("MENUITEMROLEMAP", criteriaString, orderString);
  }

  public MenuItemRoleMapDBRecordListBase(DBData dbData) {
    super(dbData);
  }
  
  public MenuItemRoleMapDBRecordListBase(String aTableName, DBData aDbData, HttpServletRequest request, String label, int typeCol, int typeValue, int logic) {
    super(aDbData);
    // The query comes from MenuItemRoleMap.getDBQuery, so only the role field and an optional
    // typeCol = typeValue qualifier can narrow it.
    DBQuery dBQuery = MenuItemRoleMap.getDBQuery(aTableName, aDbData, request, label, typeCol, typeValue, logic);
    // When the query is null, no SELECT is built and recordList becomes an empty array.
    if (!dBQuery.isNull()) {
      String queryString = "SELECT * FROM " + dBQuery.getTableNameString() + " WHERE " + dBQuery.toString();
      buildList(queryString, 999);
    }
    else {
      recordList = new DBRecord[0];
    }
    log.logEvent("MenuItemRoleMapDBRecordListBase constructor from search form");
  }

  public MenuItemRoleMapDBRecordListBase(DBData aDbData, HttpServletRequest request, String label, String parmName) {
    super(aDbData, request, label, parmName);
  }


  public DBRecord[] getListInstance(int size) {
    return new MenuItemRoleMap[size];
  }

  public DBRecord getRecordInstance(DBData aDbData) {
    return new MenuItemRoleMap(aDbData);
  }

  public DBRecord getRecordInstance(DBData aDbData, ResultSet resultSet) {
    return new MenuItemRoleMap(aDbData, resultSet);
  }

  public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label) {
    return new MenuItemRoleMap(aDbData, request, label);
  }

  public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label, int aId) {
    return new MenuItemRoleMap(aDbData, request, label, aId);
  }
}
