/*
 * Database record for one row of MENUITEMROLEMAP, whose role names MenuItem.qualify checks against
 * the request. Each constructor passes its arguments unchanged to the base record class.
 */
package jwm.idmanager;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.idmanager.db.MenuItemRoleMapDBRecordBase;

public class MenuItemRoleMap extends MenuItemRoleMapDBRecordBase {
	public MenuItemRoleMap(DBData aDbData, ResultSet rs) {
		super(aDbData, rs);
	}

	public MenuItemRoleMap(DBData aDbData, HttpServletRequest request,
			String pfx) {
		super(aDbData, request, pfx);
	}

	public MenuItemRoleMap(DBData aDbData, HttpServletRequest request) {
		// Same as the prefixed form with an empty prefix.
		super(aDbData, request, "");
	}

	public MenuItemRoleMap(DBData aDbData, HttpServletRequest request,
			String pfx, int aId) {
		super(aDbData, request, pfx, aId);
	}

	/**
	 * Builds a blank record for a list
	 */
	public MenuItemRoleMap(DBData dbData) {
		super(dbData);
	}

	public MenuItemRoleMap(DBData dbData, String[] aParameterNames,
			int[] aParameterValues) {
		super(dbData, aParameterNames, aParameterValues);
	}

}
