/*
 * Database record for one USERROLEMAP row linking a user name to a role name. Beyond the base
 * constructors, one looks up the pair directly; UserRoleMapList.setMappings builds each new
 * mapping through it before calling createRecord.
 */
package jwm.idmanager;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.idmanager.db.UserRoleMapDBRecordBase;

/**
 * UserRoleMap Class definition
 */
public class UserRoleMap extends UserRoleMapDBRecordBase {
	
	/* create construcotrs */
	public UserRoleMap(DBData aDbData, ResultSet rs) { super(aDbData, rs); }
	public UserRoleMap(DBData aDbData, HttpServletRequest request, String pfx) { super(aDbData, request, pfx); }
	public UserRoleMap(DBData aDbData, HttpServletRequest request) { super(aDbData, request, ""); }
	public UserRoleMap(DBData aDbData, HttpServletRequest request, String pfx, int aId) { super(aDbData, request, pfx, aId); }
	
	/**
	* Builds a blank mapping
	*/
	public UserRoleMap(DBData dbData) { super(dbData); }
	public UserRoleMap(DBData dbData, String[] aParameterNames, int[] aParameterValues) { super(dbData, aParameterNames, aParameterValues); }
    
    /**
     * Role constructor
     */
    public UserRoleMap(DBData aDbData, String aRoleName, String aUserName) {
		super(aDbData);
		// Both names are set before the lookup runs, and both are quoted through
		// prepareStringField in the where clause.
		roleName = aRoleName;
		userName = aUserName;
		populateObject("USERROLEMAP", "USERNAME = " + prepareStringField(aUserName) + " AND ROLENAME = " + prepareStringField(aRoleName), "");
    }
}
