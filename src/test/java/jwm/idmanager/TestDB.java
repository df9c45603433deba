/*
 * Shared fixtures for the idmanager tests: open connects with settings taken from system
 * properties, then environment variables, then fallbacks, and deletes every row of the listed
 * tables so each test starts empty. request builds a Mockito request from name and value pairs,
 * while role, roleNames and sql create rows, read names back and run raw statements.
 */
package jwm.idmanager;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBRecord;
import jwm.servletdb.ServletRecordList;

/**
 * Opens the database that db/start made (or the one that the settings name) with its tables
 * emptied, and mocks the servlet container's requests.
 */
final class TestDB {
	/**
	 * Every table a test writes to must be listed here, or its rows carry over into the next test.
	 */
	private static final String[] TABLES = { "USERS", "ROLES", "USERROLEMAP", "MENUITEM", "MENUITEMROLEMAP",
			"APPLINK", "APPLINKROLEMAP", "SITEPROPERTY", "PERSON", "CONTACT" };

	static String setting(String name, String fallback) {
		// A system property wins over an environment variable of the same name; the fallback
		// applies only when both are absent.
		String value = System.getProperty(name, System.getenv(name));
		return value == null ? fallback : value;
	}

	static DBData open() throws SQLException {
		DBData dbData = new DBData(setting("DB_URL", "jdbc:mariadb://127.0.0.1:" + setting("DB_PORT", "3307") + "/security"),
				setting("DB_USER", "security"), setting("DB_PASSWORD", "security"));
		try (Statement statement = dbData.getConnection().createStatement()) {
			for (String table : TABLES) statement.execute("DELETE FROM " + table);
		}
		return dbData;
	}

	/** A request whose parameters are these name and value pairs; a name may come more than once. */
	static HttpServletRequest request(String... pairs) {
		Map<String, List<String>> parameters = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2)
			parameters.computeIfAbsent(pairs[i], name -> new ArrayList<>()).add(pairs[i + 1]);
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getParameter(anyString())).thenAnswer(call -> {
			List<String> values = parameters.get(call.getArgument(0));
			// As with a real request, getParameter gives the first value, and null for an absent
			// name.
			return values == null ? null : values.get(0);
		});
		when(request.getParameterValues(anyString())).thenAnswer(call -> {
			List<String> values = parameters.get(call.getArgument(0));
			return values == null ? null : values.toArray(new String[0]);
		});
		return request;
	}

	static void sql(DBData dbData, String sql) throws SQLException {
		try (Statement statement = dbData.getConnection().createStatement()) {
			statement.execute(sql);
		}
	}

	static List<String> roleNames(ServletRecordList roles) {
		List<String> names = new ArrayList<>();
		for (DBRecord record : roles.getRecordList()) names.add(((Roles)record).getRoleName());
		return names;
	}

	static Roles role(DBData dbData, String name, int defaultRole) {
		Roles role = new Roles(dbData);
		role.setRoleName(name);
		role.setDefaultRole(defaultRole);
		role.createRecord("ROLES");
		return role;
	}
}
