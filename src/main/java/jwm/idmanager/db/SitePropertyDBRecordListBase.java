package jwm.idmanager.db;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;
import jwm.idmanager.SiteProperty;
import jwm.servletdb.ServletRecordList;

public class SitePropertyDBRecordListBase extends ServletRecordList {

  public SitePropertyDBRecordListBase(DBData aDbData, String criteriaString, String orderString) {
    super(aDbData);
    buildList("SiteProperty", criteriaString, orderString);
  }

  public SitePropertyDBRecordListBase(DBData dbData) {
    super(dbData);
  }
 

  /**
   * Constructs the list from the search values in the request.
   */
  public SitePropertyDBRecordListBase(String aTableName, DBData aDbData, HttpServletRequest request, String label,
                             
                             int typeCol, int typeValue, int logic) {
    super(aDbData);
    DBQuery query = SiteProperty.getDBQuery(aTableName, aDbData, request, label,
                                            typeCol, typeValue, logic);
    if( !query.isNull() ) {
      String queryString = "SELECT * FROM "+query.getTableNameString()+" WHERE "+query.toString();
      buildList(queryString, 999);
    } else {
      recordList = new DBRecord[0];
    }
    log.logEvent("SitePropertyDBRecordListBase constructor from search form");
  }
  public SitePropertyDBRecordListBase(DBData aDbData, HttpServletRequest request, String label, String recordListName) {
    super(aDbData, request, label, recordListName);
  }

  /**
   *   Return a new instance of the list object itself.
   */
   public DBRecord[] getListInstance(int size) {
     return new SiteProperty[size];
   }

  /**
   *   Return a new instance of the corresponding DBRecord object.
   */
   public DBRecord getRecordInstance(DBData aDbData) {
     return new SiteProperty(aDbData);
   }

  /**
   *   Return a new instance of the corresponding DBRecord object.
   */
   public DBRecord getRecordInstance(DBData aDbData, ResultSet resultSet) {
     return new SiteProperty(aDbData, resultSet);
   }

  /**
   *   Return a new instance of the corresponding DBRecord object.
   */
   public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label) {
     return new SiteProperty(aDbData, request, label);
   }

  /**
   *   Return a new instance of the corresponding DBRecord object.
   */
   public DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label, int aId) {
     return new SiteProperty(aDbData, request, label, aId);
   }
}
