package jwm.idmanager;

import jwm.db.DBData;
import jwm.idmanager.db.UserRoleMapDBRecordListBase;

/**
 * UserRoleMapList Class definition
 */
public class UserRoleMapList extends UserRoleMapDBRecordListBase {
	/** Builds a list from a where clause and an order by clause */
	public UserRoleMapList(DBData aDbData, String whereClause, String orderByClause) {
		super(aDbData, whereClause, orderByClause);
	}
	
	/** Fetches user role mappings by "id" */
	public UserRoleMapList(DBData aDbData, int mapId) {
		super(aDbData);
		buildList("USERROLEMAP", "ID = " + Integer.toString(mapId));
	}
	
	/**
	* Builds a blank list
	*/
	public UserRoleMapList(DBData dbData) { super(dbData); }
    
    /**
     * Construct a list of roles for a user
     * @param aDbData - db access
     * @param aUserName - Target user
     */
    public UserRoleMapList(DBData aDbData, String aUserName) {
		super(aDbData);
		// Every mapping for the user, across all roles.
		buildList("USERROLEMAP", "USERNAME = " + prepareStringField(aUserName));
    }

    /**
     * Static function to rebuild mappings for a user
     * @param aDbData - db access
     * @param roles - list of roles to assign
     * @param aUserName - user to assign roles
     * @param table - DB Repository (i.e. from a subsystem may not be 'USERROLES' table
     * @return success or failure
     */
    public static boolean setMappings(DBData aDbData, RolesList roles, String aUserName, String table) {
		boolean rc = true;
		// Existing mappings are removed before new ones are created. A failure mid-loop leaves the
		// user with only the roles created so far.
		UserRoleMapList currMapping = new UserRoleMapList(aDbData, aUserName);
		
		// Remove current role assignments; then add selected roles
		currMapping.removeRecords(table);
		for(int i = 0; i < roles.getRecordList().length; i++) {
			Roles aRole = (Roles)roles.getRecordList()[i];
			
			// force through Role create; to handle participant objects in subsystems
			UserRoleMap aMap = new UserRoleMap(aDbData, aRole.getRoleName(), aUserName);
			rc = aMap.createRecord(table) && rc;
		}
		
		return rc;
    }

}
