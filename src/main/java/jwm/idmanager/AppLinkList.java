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
	
	/** For an AppLinkRoleMap use applink "id" to fetch roles */
	public AppLinkList(DBData aDbData, int applinkId) {
		super(aDbData);
		// Selects from APPLINKROLEMAP by its ID column.
		buildList("APPLINKROLEMAP", "ID = " + Integer.toString(applinkId));
	}
	
	/**
	* Builds a blank list
	*/
	public AppLinkList(DBData dbData) { super(dbData); }
}
