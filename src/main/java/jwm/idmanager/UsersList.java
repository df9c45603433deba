package jwm.idmanager;

import jwm.db.DBData;
import jwm.idmanager.db.UsersDBRecordListBase;

/** The UsersList class contains a list of Users records.
  */

public class UsersList extends UsersDBRecordListBase {

	/** Constructor.
	  */
	public UsersList(DBData aDbData, String criteriaString, String orderString){
		super(aDbData, criteriaString, orderString);
	}

	/** Constructor to get the users with the given ID.
	 */
	public UsersList(DBData aDbData, int aId){
		super(aDbData);
		this.buildList("USERS", "USERNDX = "+Integer.toString(aId));
	}

	/**
	 * Default constructor to get all users as a <code>UsersList</code>
	 * @see UsersDBRecordListBase#UsersDBRecordListBase(DBData)
	 */
	public UsersList(DBData dbData) {
		super(dbData);
		this.buildList("SELECT * FROM USERS WHERE STATUS != 3", 999);
	}
}
