package jwm.idmanager;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.idmanager.db.RolesDBRecordListBase;

/**
* List of roles
*/
public class RolesList extends RolesDBRecordListBase {
	/** Builds a list from a where clause and an order by clause */
	public RolesList(DBData aDbData, String whereClause, String orderByClause) {
		super(aDbData, whereClause, orderByClause);
	}
	
    /**
     * Select role associated with a Roles Id
     */
    public RolesList(DBData aDbData, int roleId) {
		super(aDbData);
		buildList("ROLES", "ROLENDX = " + Integer.toString(roleId));
    }

	public RolesList(DBData dbData) {
        super(dbData);

		// Empty where and order clauses, so every role row is loaded.
		buildList("ROLES", "", "");
	}

	public RolesList(DBData dbData, String aParmName, boolean instOnly) {
        super(dbData);
		// Matches names containing aParmName anywhere, e.g. "adm" matches "sysadmin", sorted by
		// name.
		buildList("ROLES", "ROLENAME LIKE " + prepareStringField("%" + aParmName + "%"), "roleName ASC");
	}

	/**
	 * Used to fetch default roles
	 * @param dbData - database
	 * @param defaultFlag - specifies default roles
	 */
	public RolesList(DBData dbData, boolean defaultFlag) {
        super(dbData);
		// defaultFlag is not consulted; this always selects DEFAULTROLE=1.
		buildList("ROLES", "DEFAULTROLE=1", "");
	}

	/**
	 * Used to fetch roles not contained in the given list
	 */
	public RolesList(DBData aDbData, RolesList aRolesList) {
        super(aDbData);
        // The "1" base keeps the clause valid when the list is empty, returning all roles. Indexes
        // 3 and 5 give "1  AND ROLENDX != 3 AND ROLENDX != 5".
        String whereClause = "1 ";
        for (int i = 0; i < aRolesList.getRecordList().length; i++) {
        	Roles aRole = (Roles)aRolesList.getRecordList()[i];
        	whereClause += " AND ROLENDX != " + aRole.getRoleNdx();
        }
        buildList("ROLES", whereClause);
    }

	/**
	 * Used to fetch rights assigned to a user
	 */
	public RolesList(DBData aDbData, String aUserName) {
        super(aDbData);
        // Joins on role name, not index.
        String preparedStmt = "SELECT * FROM ROLES, USERROLEMAP " +
        				"WHERE USERROLEMAP.USERNAME = " + prepareStringField(aUserName) +
						" AND USERROLEMAP.ROLENAME = ROLES.ROLENAME" +
						" ORDER BY ROLES.ROLENAME ASC";
		buildList(preparedStmt, 999);
    }

	/**
	 * Application uses this function to update roles
	 */
	public RolesList(DBData aDbData, HttpServletRequest request) {
        super(aDbData);
		// Each listRight value must parse as an int, or parseInt throws. A value of -1 yields a
		// blank Roles record.
		String[] rights = request.getParameterValues("listRight");

		if (rights != null) {
			recordList = getListInstance(rights.length);
			
			for (int i = 0; i < rights.length; i++)
				recordList[i] = new Roles(aDbData, Integer.parseInt(rights[i]));
		} else
			recordList = getListInstance(0);
    }
}
