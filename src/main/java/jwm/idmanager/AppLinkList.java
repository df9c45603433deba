package jwm.idmanager;

import jwm.db.DBData;
import jwm.idmanager.db.AppLinkDBRecordListBase;

/**
 * Links selected by free where and order-by clauses.
 */
public class AppLinkList extends AppLinkDBRecordListBase {
	/** Builds a list from a where clause and an order by clause */
	public AppLinkList(DBData aDbData, String whereClause, String orderByClause) {
		super(aDbData, whereClause, orderByClause);
	}
	
	/** Fetches the link with that "id" */
	public AppLinkList(DBData aDbData, int applinkId) {
		super(aDbData);
		// Selects from APPLINK by its ID column.
		buildList("APPLINK", "ID = " + Integer.toString(applinkId));
	}
	
	/**
	* Builds a blank list
	*/
	public AppLinkList(DBData dbData) { super(dbData); }
}
