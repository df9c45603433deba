package jwm.idmanager;

import jwm.db.DBData;
import jwm.idmanager.db.AppLinkRoleMapDBRecordListBase;

/**
 * Holds the AppLink role mappings.
 */
public class AppLinkRoleMapList extends AppLinkRoleMapDBRecordListBase {
	/** Builds a list from a where clause and an order by clause */
	public AppLinkRoleMapList(DBData aDbData, String whereClause, String orderByClause) {
		super(aDbData, whereClause, orderByClause);
	}
	
	/** For an AppLinkRoleMap use applink "id" to fetch roles */
	public AppLinkRoleMapList(DBData aDbData, int applinkId) {
		super(aDbData);
		// All mapping rows for one link. A link with no rows gives an empty list.
		buildList("APPLINKROLEMAP", "APPLINKID = " + Integer.toString(applinkId));
	}
	
	/**
	* Builds a blank list
	*/
	public AppLinkRoleMapList(DBData dbData) { super(dbData); }
}
