package jwm.idmanager;

import jwm.db.DBData;
import jwm.idmanager.db.MenuItemDBRecordListBase;

/**
 * Menu items selected by free where and order-by clauses.
 */
public class MenuItemList extends MenuItemDBRecordListBase {

	/** Builds a list from a where clause and an order by clause */
	public MenuItemList(DBData aDbData, String whereClause, String orderByClause) {
		super(aDbData, whereClause, orderByClause);
	}

	/** Fetches the menu item with that "id" */
	public MenuItemList(DBData aDbData, int menuItemId) {
		super(aDbData);
		// Selects from MENUITEM by its ID column.
		buildList("MENUITEM", "ID = " + Integer.toString(menuItemId));
	}

	/**
	 * Builds a blank list
	 */
	public MenuItemList(DBData dbData) {
		super(dbData);
	}

}
