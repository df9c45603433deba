package jwm.entity;

import jwm.db.DBData;

/**
 * A contact that owns a user: the CONTACT row of that id, or a blank contact for -1.
 */
public class Contact extends Person {
	public Contact(DBData aDbData, int aContactId) { super(aDbData, "CONTACT", "contactId", aContactId); }
}
