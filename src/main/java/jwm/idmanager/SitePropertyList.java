package jwm.idmanager;

import jwm.db.DBData;
import jwm.idmanager.db.SitePropertyDBRecordListBase;

/**
 * Site properties selected by clause or by id.
 */
public class SitePropertyList extends SitePropertyDBRecordListBase {
	/** Builds a list from a where clause and an order by clause */
	public SitePropertyList(DBData aDbData, String whereClause, String orderByClause) {
		super(aDbData, whereClause, orderByClause);
	}
	
	/** Fetches site properties by "id" */
	public SitePropertyList(DBData aDbData, int setId) {
		super(aDbData);
		// Selects from SiteProperty by its ID column.
		buildList("SiteProperty", "ID = " + Integer.toString(setId));
	}
	
	/**
	* Builds a blank site property list
	*/
	public SitePropertyList(DBData dbData) { super(dbData); }
}
