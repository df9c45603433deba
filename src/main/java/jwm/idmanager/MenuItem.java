/*
 * Database record for one menu entry that decides, per request and user, whether it may be shown,
 * and renders itself as an HTML list item. qualify first runs deepPopulate, which fills user
 * values into the url and loads the role mappings, then walks those roles. Qualifier and
 * custom-rendering classes are named in the record and created through
 * DBData.getInstanceFromString each time they are needed.
 */
package jwm.idmanager;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.entity.Person;
import jwm.idmanager.db.MenuItemDBRecordBase;

public class MenuItem extends MenuItemDBRecordBase {
	public static final int REFERENCETYPE_LINK = 0, 
							REFERENCETYPE_IFRAME = 1,
							REFERENCETYPE_OPENNEWWINDOW = 2;
	public static final int STATUS_DISABLED = 0,
							STATUS_ENABLED = 1;
	/**
	 * Numbered from 1, unlike AppLink; toHTML returns an empty string for any other value.
	 */
	public static final int TYPE_LINK = 1,
							TYPE_ENTRY = 2,
							TYPE_CUSTOM = 3,
							TYPE_DATE = 4;
	public MenuItemRoleMapList 	roles;
	public void setRoles(MenuItemRoleMapList aRoles) { roles = aRoles; }
	public MenuItemRoleMapList getRoles() { return roles; }
	
	/* created methods */
	public MenuItem(DBData aDbData, ResultSet rs) { super(aDbData, rs); }
	public MenuItem(DBData aDbData, HttpServletRequest request, String pfx) { super(aDbData, request, pfx); }
	public MenuItem(DBData aDbData, HttpServletRequest request) { super(aDbData, request, ""); }
	public MenuItem(DBData aDbData, HttpServletRequest request, String pfx, int aId) { super(aDbData, request, pfx, aId); }
	
	/**
	* Builds a blank record for a list
	*/
	public MenuItem(DBData dbData) { super(dbData); }
	public MenuItem(DBData dbData, String[] aParameterNames, int[] aParameterValues) { super(dbData, aParameterNames, aParameterValues); }
	/**
	 * Same substitution as in AppLink; reloading roles here is what qualify relies on.
	 */
	public void deepPopulate(Person userPerson) {
		if (url.indexOf("%userPersonId%") != -1)
			url = url.replaceAll("%userPersonId%", Integer.toString(userPerson.getPersonId()));
		if (url.indexOf("%userPersonType%") != -1)
			url = url.replaceAll("%userPersonType%", Integer.toString(1));
		roles = new MenuItemRoleMapList(dbData, id);
	}
	
	/**
	 * Returns true at the first role that passes, false when the item has no roles. For roles
	 * [ADMIN, GUEST] and a non-admin user, ADMIN fails isUserInRole and GUEST then returns true.
	 */
	public boolean qualify(HttpServletRequest request, Person userPerson) {
		deepPopulate(userPerson);
		for(int i = 0; i < roles.getRecordList().length; i++) {
			MenuItemRoleMap aRole = (MenuItemRoleMap)roles.getRecordList()[i];
			// GUEST matches in any letter case and needs no login or qualifier check.
			if (aRole.getRole().toUpperCase().equals("GUEST")) return true;
			if (request.isUserInRole(aRole.getRole())) {
				if (qualifierClass == null) return true;
				if (qualifierClass.equals("")) return true;
				// A fresh qualifier is created per matching role; a null, empty or uncreatable
				// class shows the item, and a false answer tries the next role.
				LinkQualifier linkQualifier = (LinkQualifier)DBData.getInstanceFromString(qualifierClass);
				if (linkQualifier == null)	return true;
				if (linkQualifier.showLink(dbData, userPerson))
					return true;
			}
		}
		return false;
	}

	/**
	 * toHTML renders the menuItem as HTML.
	 */
	public String toHTML(boolean hasChildren, String domainName) {
		String html = "";
		String pfx = "";
		// Only TYPE_LINK shows this marker; the form types always add " +".
		if (hasChildren) pfx = " +";
		if (type == TYPE_LINK) {
			// html=<li><a href="block2x.html">Block 2x</a></li>
			html = "<li><a href=\"" + domainName + url + "\">" + text + pfx + "</a>";
		} else if (type == TYPE_ENTRY) {
			html = "<li class=\"menuEntry\"><a href=\"#\">" + text + " +</a>"
					+ "   <ul class=\"searchBtn\">"
					+ "      <li> <form method=\"post\" action=\"" + domainName + url + "\">"
							+ "              <input type=\"text\" name=\"search\" /> <button type=\"submit\">Go</button>"
							+ "           </form>"
					+ "      </li>"
					+ "   </ul>";
		} else if (type == TYPE_DATE) {
			html = "<li class=\"menuEntry\"><a href=\"#\">" + text + " +</a>"
					+ "   <ul class=\"searchBtn\">"
					+ "      <li> <form method=\"post\" action=\"" + domainName + url + "\">"
							+ "              <input class=\"datepicker\" type=\"text\" name=\"search\" /> <button type=\"submit\">Go</button>"
							+ "           </form>"
					+ "      </li>"
					+ "   </ul>";
		} else if (type == TYPE_CUSTOM) {
			// If the class cannot be created, plain error text is returned instead of a list item.
			CustomMenuItem cms = (CustomMenuItem)DBData.getInstanceFromString(customMenuItemClass);
			if (cms == null) return "Error on custom menu item";
			// Uses GET, unlike the POST of the entry and date forms, and always adds extraParm=-1.
			html = "<li class=\"menuEntry\"><a href=\"#\">" + text + " +</a>"
					+ "   <ul class=\"searchBtn\">"
					+ "      <li> <form method=\"get\" action=\"" + domainName + url + "\">"
							+ cms.toHTML(dbData)	// allow the custom routine to build output
							+ "             <input type=hidden name=extraParm value=-1>"			// making sure parm is valid
					+ "           </form>"
					+ "      </li>"
					+ "   </ul>";
		}
		
		// The li is never closed here; closing it is left to the caller.
		return html;
	}

}
