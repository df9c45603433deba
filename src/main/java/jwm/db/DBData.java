package jwm.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import jwm.logger.Log;

/**
 * Holds the database connection that every record and list built on it uses, and their log.
 */
public class DBData {
	private Connection connection;
	private Log log = new Log("jwm.db");

	public DBData(String url, String user, String password) throws SQLException {
		connection = DriverManager.getConnection(url, user, password);
	}

	public Connection getConnection() { return connection; }

	public Log getLog() { return log; }

	/**
	 * A new instance of the named class through its no-argument constructor; null when the name
	 * is empty or the class cannot be loaded or built.
	 */
	public static Object getInstanceFromString(String className) {
		if (className == null || className.equals("")) return null;
		try {
			return Class.forName(className, true, Thread.currentThread().getContextClassLoader())
					.getDeclaredConstructor().newInstance();
		} catch (Exception | LinkageError e) {
			return null;
		}
	}
}
