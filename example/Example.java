/*
 * Sets up a user with named roles and prints what the database then reports. Roles missing from
 * ROLES are inserted first, then the user, and the quoted names select the roles that setRoles and
 * updateRoles attach. Finally isInRole is probed for each given role and for one more name, and
 * the roles are listed after deepPopulate.
 */
import java.sql.SQLException;

import jwm.db.DBData;
import jwm.db.DBRecord;
import jwm.idmanager.Roles;
import jwm.idmanager.RolesList;
import jwm.idmanager.SiteProperty;
import jwm.idmanager.Users;

/**
 * What a web app's code does with the library, against the database that db/start runs:
 * creates the named roles that ROLES lacks and the user with that password, gives the user
 * those roles, and prints what the database then holds. The README gives the command.
 */
public class Example {
	static String setting(String name, String fallback) {
		// A system property wins over an environment variable of the same name; the fallback
		// applies only when neither is set.
		String value = System.getProperty(name, System.getenv(name));
		return value == null ? fallback : value;
	}

	public static void main(String[] args) throws SQLException {
		if (args.length < 3) {
			System.out.println("usage: Example USERNAME PASSWORD ROLE [ROLE ...]");
			return;
		}
		// With nothing set, the URL is built on port 3307, and DB_PORT only matters while DB_URL
		// is unset.
		DBData dbData = new DBData(setting("DB_URL", "jdbc:mariadb://127.0.0.1:" + setting("DB_PORT", "3307") + "/security"),
				setting("DB_USER", "security"), setting("DB_PASSWORD", "security"));

		String names = "";
		for (int i = 2; i < args.length; i++) {
			String roleName = DBRecord.prepareStringField(args[i]);
			// The quoted name, e.g. O'Neil as 'O''Neil', is matched here, and a role is inserted
			// only when nothing matches, so a name given twice is created once.
			if (new RolesList(dbData, "roleName = " + roleName, "").getRecordList().length == 0) {
				Roles role = new Roles(dbData);
				role.setRoleName(args[i]);
				role.createRecord("ROLES");
				System.out.println("role " + args[i] + " created");
			}
			// e.g. the arguments admin staff give 'admin','staff' for the IN clause below.
			names += (names.equals("") ? "" : ",") + roleName;
		}

		Users user = new Users(dbData);
		user.setUserName(args[0]);
		user.setPassword(args[1]);
		// A failed insert returns false; that is reported as a taken name and ends the run before
		// any role is given.
		if (!user.createRecord("USERS")) {
			System.out.println("user name " + args[0] + " is taken");
			return;
		}
		System.out.println("user " + args[0] + " created");

		RolesList given = new RolesList(dbData, "roleName IN (" + names + ")", "");
		user.setRoles(given);
		user.updateRoles("USERROLEMAP");

		RolesList others = new RolesList(dbData, given);
		String unheld = others.getRecordList().length > 0 ? ((Roles)others.getRecordList()[0]).getRoleName() : "guest";
		for (int i = 2; i < args.length; i++)
			System.out.println("isInRole(" + args[i] + ") = " + user.isInRole(args[i]));
		System.out.println("isInRole(" + unheld + ") = " + user.isInRole(unheld));

		user.deepPopulate();
		String held = "";
		for (DBRecord role : user.getRoles().getRecordList())
			held += (held.equals("") ? "" : ", ") + ((Roles)role).getRoleName();
		System.out.println("roles of " + user.getUserName() + ": " + held);

		System.out.println("siteName = " + SiteProperty.valueOf(dbData, "siteName", "Security example"));
	}
}
