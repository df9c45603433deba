package jwm.db;

import java.util.ArrayList;
import java.util.List;

/**
 * The clauses of a search, joined by AND or OR, and the tables that they name.
 */
public class DBQuery {
	public static final int AND = 0,
							OR = 1;
	private int logic;
	private List<String> tables = new ArrayList<>();
	private List<String> clauses = new ArrayList<>();

	public DBQuery(int aLogic) { logic = aLogic; }

	public void add(String table, String clause) {
		if (!tables.contains(table)) tables.add(table);
		clauses.add(clause);
	}

	/** True while no clause has been added. */
	public boolean isNull() { return clauses.isEmpty(); }

	public String getTableNameString() { return String.join(",", tables); }

	public String toString() { return String.join(logic == OR ? " OR " : " AND ", clauses); }
}
