/*
 * Database record for one application link, extended with the list of role mappings that belong to
 * it. Every constructor hands its arguments to the base record class; deepPopulate is the one
 * added step, filling user values into the url and then querying the link's roles by its id.
 */
package jwm.idmanager;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.entity.Person;
import jwm.idmanager.db.AppLinkDBRecordBase;

public class AppLink extends AppLinkDBRecordBase {
	// link type 0= "Link", 1= "Begin Menu Block"
	public static final int REFERENCETYPE_LINK = 0, 
							REFERENCETYPE_IFRAME = 1,
							REFERENCETYPE_OPENNEWWINDOW = 2;
	public static final int STATUS_DISABLED = 0,
							STATUS_ENABLED = 1;
	public static final int TYPE_LINK = 0,
							TYPE_BEGINBLOCK = 1;
	/**
	 * Stays null until setRoles or deepPopulate assigns it.
	 */
	public AppLinkRoleMapList 	roles;
	public void setRoles(AppLinkRoleMapList aRoles) { roles = aRoles; }
	public AppLinkRoleMapList getRoles() { return roles; }
	
	/* created methods */
	public AppLink(DBData aDbData, ResultSet rs) { super(aDbData, rs); }
	public AppLink(DBData aDbData, HttpServletRequest request, String pfx) { super(aDbData, request, pfx); }
	public AppLink(DBData aDbData, HttpServletRequest request) { super(aDbData, request, ""); }
	public AppLink(DBData aDbData, HttpServletRequest request, String pfx, int aId) { super(aDbData, request, pfx, aId); }
	
	/**
	* Builds a blank record for a list
	*/
	public AppLink(DBData dbData) { super(dbData); }
	public AppLink(DBData dbData, String[] aParameterNames, int[] aParameterValues) { super(dbData, aParameterNames, aParameterValues); }
	/**
	 * Needs a non-null url; for example url "/r?p=%userPersonId%" with person id 42 becomes
	 * "/r?p=42", and each call runs a new role query.
	 */
	public void deepPopulate(Person userPerson) {
		if (url.indexOf("%userPersonId%") != -1)
			url = url.replaceAll("%userPersonId%", Integer.toString(userPerson.getPersonId()));
		if (url.indexOf("%userPersonType%") != -1)
			url = url.replaceAll("%userPersonType%", Integer.toString(1));
		roles = new AppLinkRoleMapList(dbData, id);
	}
}
