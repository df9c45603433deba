/*
 * Plug-in that MenuItem creates by class name to veto links per user.
 */
package jwm.idmanager;

import jwm.db.DBData;
import jwm.entity.Person;

public interface LinkQualifier {
	public abstract boolean showLink(DBData dbData, Person user);
}
