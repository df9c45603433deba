/*
 * Database record for one row of APPLINKROLEMAP, the table AppLinkRoleMapList reads by APPLINKID
 * to find a link's roles. Each constructor passes its arguments unchanged to the base record
 * class, which does all the loading.
 */
package jwm.idmanager;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.idmanager.db.AppLinkRoleMapDBRecordBase;

public class AppLinkRoleMap extends AppLinkRoleMapDBRecordBase {
	/* created methods */
	public AppLinkRoleMap(DBData aDbData, ResultSet rs) { super(aDbData, rs); }
	public AppLinkRoleMap(DBData aDbData, HttpServletRequest request, String pfx) { super(aDbData, request, pfx); }
	/**
	 * Same as the prefixed form with an empty prefix.
	 */
	public AppLinkRoleMap(DBData aDbData, HttpServletRequest request) { super(aDbData, request, ""); }
	public AppLinkRoleMap(DBData aDbData, HttpServletRequest request, String pfx, int aId) { super(aDbData, request, pfx, aId); }
	
	/**
	* Builds a blank record for a list
	*/
	public AppLinkRoleMap(DBData dbData) { super(dbData); }
	public AppLinkRoleMap(DBData dbData, String[] aParameterNames, int[] aParameterValues) { super(dbData, aParameterNames, aParameterValues); }
}
