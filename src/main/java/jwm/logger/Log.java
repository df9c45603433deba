package jwm.logger;

import java.util.logging.Logger;

/**
 * The event log that a DBData hands to its records and lists. Plain events go out at INFO,
 * numbered detail (level 9 is the finest that callers write) at FINE.
 */
public class Log {
	private Logger logger;

	public Log(String name) { logger = Logger.getLogger(name); }

	public void logEvent(String event) { logger.info(event); }

	public void logEvent(int level, String event) { logger.fine(level + " " + event); }

	/** The system logger of that name, for callers that pick their own level. */
	public Logger getSysLogger(String name) { return Logger.getLogger(name); }
}
