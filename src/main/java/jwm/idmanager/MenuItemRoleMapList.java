package jwm.idmanager;

import jwm.db.DBData;
import jwm.idmanager.db.MenuItemRoleMapDBRecordListBase;

public class MenuItemRoleMapList extends MenuItemRoleMapDBRecordListBase {

	/** Builds a list from a where clause and an order by clause */
	public MenuItemRoleMapList(DBData aDbData, String whereClause, String orderByClause) {
		super(aDbData, whereClause, orderByClause);
	}

	/** For an MenuItemRoleMap use menuItem "id" to fetch roles */
	public MenuItemRoleMapList(DBData aDbData, int menuItemId) {
		super(aDbData);
		// All role rows for one menu item. qualify iterates these in the order returned.
		buildList("MENUITEMROLEMAP", "MENUITEMID = " + Integer.toString(menuItemId));
	}

	/**
	 * Builds a blank list
	 */
	public MenuItemRoleMapList(DBData dbData) {
		super(dbData);
	}

}
