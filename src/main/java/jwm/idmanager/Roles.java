/*
 * Database record for one row of ROLES; besides the base constructors it can load a row by its
 * ROLENDX value, which RolesList uses to build roles from submitted listRight ids.
 */
package jwm.idmanager;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.idmanager.db.RolesDBRecordBase;

public class Roles extends RolesDBRecordBase {
	/* created methods */
	public Roles(DBData aDbData, ResultSet rs) { super(aDbData, rs); }
	public Roles(DBData aDbData, HttpServletRequest request, String pfx) { super(aDbData, request, pfx); }
	public Roles(DBData aDbData, HttpServletRequest request) { super(aDbData, request, ""); }
	public Roles(DBData aDbData, HttpServletRequest request, String pfx, int aId) { super(aDbData, request, pfx, aId); }
	
	/**
	* Builds a blank role for a list
	*/
	public Roles(DBData dbData) { super(dbData); }
	public Roles(DBData dbData, String[] aParameterNames, int[] aParameterValues) { super(dbData, aParameterNames, aParameterValues); }
    
    /**
     * Role Ndx constructor
     */
    public Roles(DBData aDbData, int aRoleNdx) {
		super(aDbData);
		// -1 means a blank role with no lookup; any other value queries ROLES for a matching
		// ROLENDX.
		if (aRoleNdx != -1)
			populateObject("ROLES", "ROLENDX", aRoleNdx);
    }
}
