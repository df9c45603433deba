/*
 * Plug-in that MenuItem creates by class name for custom form HTML.
 */
package jwm.idmanager;

import jwm.db.DBData;

public interface CustomMenuItem {
	public abstract String toHTML(DBData dbData);
}
