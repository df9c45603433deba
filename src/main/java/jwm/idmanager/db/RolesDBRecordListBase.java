package jwm.idmanager.db;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;
import jwm.idmanager.Roles;
import jwm.servletdb.ServletRecordList;

public class RolesDBRecordListBase extends ServletRecordList {

  public RolesDBRecordListBase(DBData aDbData, String criteriaString, String orderString) {
    super(aDbData);
    buildList("ROLES", criteriaString, orderString);
  }

  public RolesDBRecordListBase(DBData dbData) {
    super(dbData);
  }
 

  /**
   * Constructs the list from the search values in the request.
   */
  public RolesDBRecordListBase(String aTableName, DBData aDbData, HttpServletRequest request, String label,
                             
                             int typeCol, int typeValue, int logic) {
    super(aDbData);
    DBQuery query = Roles.getDBQuery(aTableName, aDbData, request, label,
                                            typeCol, typeValue, logic);
    if( !query.isNull() ) {
      String queryString = "SELECT * FROM "+query.getTableNameString()+" WHERE "+query.toString();
      buildList(queryString, 999);
    } else {
      recordList = new DBRecord[0];
    }
    log.logEvent("RolesDBRecordListBase constructor from search form");
  }
  public RolesDBRecordListBase(DBData aDbData, HttpServletRequest request, String label, String recordListName) {
    super(aDbData, request, label, recordListName);
  }

  /**
   *   Return a new instance of the list object itself.
   */
   public DBRecord[] getListInstance(int size) {
     return new Roles[size];
   }

  /**
   *   Return a new instance of the corresponding DBRecord object.
   */
   public DBRecord getRecordInstance(DBData aDbData) {
     return new Roles(aDbData);
   }

  /**
   *   Return a new instance of the corresponding DBRecord object.
   */
   public DBRecord getRecordInstance(DBData aDbData, ResultSet resultSet) {
     return new Roles(aDbData, resultSet);
   }

  /**
   *   Return a new instance of the corresponding DBRecord object.
   */
   public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label) {
     return new Roles(aDbData, request, label);
   }

  /**
   *   Return a new instance of the corresponding DBRecord object.
   */
   public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label, int aId) {
     return new Roles(aDbData, request, label, aId);
   }
}
