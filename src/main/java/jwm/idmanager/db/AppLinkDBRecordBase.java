/*
 * Maps one row of the APPLINK table onto an object that keeps each column twice: as a plain field
 * with a getter and setter, and as a column object in the inherited dbColumns array, indexed by
 * the ID to PLACEMENT constants. Every constructor first builds the eleven column objects with
 * createColumnObjects. All but the DBData-only constructor then fill them from a result set,
 * request, hashtable or string array. refreshLocalVariables copies column values into the fields,
 * refreshColumnObjects copies fields back, and the listing and CSV methods call
 * refreshColumnObjects first. Static getDBQuery methods turn search-form fields into a DBQuery for
 * this table.
 */
package jwm.idmanager.db;

import java.sql.ResultSet;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBColumn;
import jwm.db.DBData;
import jwm.db.DBQuery;

/**
 * base record for the "APPLINK" table, holding one local variable and
 * one column object per database column.
 */
public class AppLinkDBRecordBase 
extends jwm.servletdb.ServletRecord 
{ 
	

	/**
	 * name strings of columns in database
	 * these are strings of the form <tablename>.<columnname>
	 */
	public static final String [] COLNAME = new String [11];

	/**
	 * Each constant is an index into both COLNAME and dbColumns, so the values 0 to 10 must stay
	 * dense and within the array size 11 used here and in createColumnObjects. Adding a column
	 * means a new constant, larger arrays and new lines in both refresh methods.
	 */
	public static final int ID = 0;
	public static final int SORTWEIGHT = 1;
	public static final int TEXT = 2;
	public static final int URL = 3;
	public static final int DESCRIPTION = 4;
	public static final int QUALIFIERCLASS = 5;
	public static final int REFERENCETYPE = 6;
	public static final int STATUS = 7;
	public static final int ICON = 8;
	public static final int TYPE = 9;
	public static final int PLACEMENT = 10;
	static {
		// Names are qualified with the table name, and this exact text is what the qualifier
		// overload of getDBQuery writes into its condition; for example, COLNAME[STATUS] gives
		// APPLINK.Status.
		COLNAME[ID] = "APPLINK.ID";
		COLNAME[SORTWEIGHT] = "APPLINK.SortWeight";
		COLNAME[TEXT] = "APPLINK.Text";
		COLNAME[URL] = "APPLINK.URL";
		COLNAME[DESCRIPTION] = "APPLINK.DESCRIPTION";
		COLNAME[QUALIFIERCLASS] = "APPLINK.QualifierClass";
		COLNAME[REFERENCETYPE] = "APPLINK.ReferenceType";
		COLNAME[STATUS] = "APPLINK.Status";
		COLNAME[ICON] = "APPLINK.Icon";
		COLNAME[TYPE] = "APPLINK.type";
		COLNAME[PLACEMENT] = "APPLINK.placement";
	}
	/**
	 * The plain fields hold the values that getters and setters touch. They differ from the column
	 * objects until one of the refresh methods copies between them.
	 */
	protected int id;
	public int getId () {
		return id;
	}
	public void setId (int aId) {
		id = aId;
	}
	protected int sortWeight;
	public int getSortWeight () {
		return sortWeight;
	}
	public void setSortWeight (int aSortWeight) {
		sortWeight = aSortWeight;
	}
	/**
	 * String fields start as the empty string rather than null, so the listings that call
	 * text.toString() and the like do not throw on a record that was never populated.
	 */
	protected String text = "";
	public String getText () {
		return text;
	}
	public void setText (String aText) {
		text = aText;
	}
	protected String url = "";
	public String getUrl () {
		return url;
	}
	public void setUrl (String aUrl) {
		url = aUrl;
	}
	protected String description = "";
	public String getDescription () {
		return description;
	}
	public void setDescription (String aDescription) {
		description = aDescription;
	}
	protected String qualifierClass = "";
	protected int referenceType;
	protected int status;
	public String getQualifierClass () {
		return qualifierClass;
	}
	public void setQualifierClass (String aQualifierClass) {
		qualifierClass = aQualifierClass;
	}
	public int getReferenceType () {
		return referenceType;
	}
	public void setReferenceType (int aReferenceType) {
		referenceType = aReferenceType;
	}
	public int getStatus () {
		return status;
	}
	public void setStatus (int aStatus) {
		status = aStatus;
	}
	protected String icon = "";
	protected int type;
	protected int placement;
	public String getIcon () {
		return icon;
	}
	public void setIcon (String aIcon) {
		icon = aIcon;
	}
	public int getType () {
		return type;
	}
	public void setType (int aType) {
		type = aType;
	}
	public int getPlacement () {
		return placement;
	}
	public void setPlacement (int aPlacement) {
		placement = aPlacement;
	}

	/** 
	 * populates new object from database result set. 
	 */
	public AppLinkDBRecordBase (DBData aDbData, ResultSet results)
	{
		// In this class, dbColumns is assigned only by createColumnObjects, so it runs right after
		// super and before populateObject.
		super(aDbData);
		createColumnObjects(aDbData);
		populateObject(results);
	}

	/** 
	 * populates new object from request fields. 
	 */
	public AppLinkDBRecordBase (DBData aDbData, HttpServletRequest request, String label)
	{
		super(aDbData);
		createColumnObjects(aDbData);
		populateObject(request, label);


	}

	/** 
	 * populates new object from hashtable fields. 
	 */
	public AppLinkDBRecordBase (DBData aDbData, Hashtable hashTable, String label)
	{
		super(aDbData);
		createColumnObjects(aDbData);
		populateObject(hashTable, label);
	}


	/** initialize a new object and fill in a value for the
	 * primary key.
	 */
	public AppLinkDBRecordBase (DBData aDbData, 
	                           HttpServletRequest request,
	                           String label,
	                           int aId)
	{
		super(aDbData);
		createColumnObjects(aDbData);
		// The key is stored only in the field, not in dbColumns[ID], before populateObject reads
		// the request.
		id = aId;
		populateObject(request, label);
	}


	/**
	 * Builds a record without reading any source; the fields keep their declared defaults, 0 for
	 * ints and the empty string for strings.
	 */
	public AppLinkDBRecordBase(DBData dbData) {
		super (dbData);
		createColumnObjects(dbData);
	}

	/**
	 * Each fields[i] is routed to column map[i], and -1 means skip. map needs at least
	 * fields.length entries, and every mapped fields[i] must be non-null because equals is called
	 * on it. For example, fields {"7", "Home"} with map {ID, -1} parses "7" into the ID column and
	 * ignores "Home".
	 */
	public AppLinkDBRecordBase (DBData dbData,
	                           String [] fields,
	                           int [] map)
	{
		super(dbData);
		createColumnObjects(dbData);

		log.logEvent(9, "AppLinkDBRecordBase constructor from array");
		for (int i = 0; i < fields.length; i++) {
			if (map[i] != -1) {
				// only fields mapped to a column are used.
				if (!fields[i].equals(""))
					log.logEvent(9, 
						i + " " + fields[i]);
				// Only the log call is guarded by the empty-string check, so every mapped field,
				// empty or not, is parsed into its column here.
				dbColumns[map[i]].populateFromString(
						fields[i]);
			}
		}
		// Parsing touched only the column objects, so this copies them into the plain fields that
		// the getters return.
		refreshLocalVariables();
	}

	/**
	 * Creates a fresh array of eleven column objects: int columns for numeric fields and string
	 * columns for text. Each gets its qualified name, the table name and a field-style name.
	 */
	protected void createColumnObjects (DBData aDbData) {
		dbColumns = new DBColumn [11];
		dbColumns [ID] =
			new jwm.servletdb.ServletIntColumn(aDbData, COLNAME[ID], "APPLINK", "id");
		dbColumns [SORTWEIGHT] =
			new jwm.servletdb.ServletIntColumn(aDbData, COLNAME[SORTWEIGHT], "APPLINK", "sortWeight");
		dbColumns [TEXT] =
			new jwm.servletdb.ServletStringColumn(aDbData, COLNAME[TEXT], "APPLINK", "text");
		// A string field is filled from its new column object only if it is null. When called from
		// the constructors here, the field initializers have already set it to the empty string,
		// so the branch matters only for a field that is null at the time of the call. Int fields
		// need no such check.
		if (text == null)
			text = 
				((jwm.servletdb.ServletStringColumn) dbColumns[TEXT]).getValue();
		dbColumns [URL] =
			new jwm.servletdb.ServletStringColumn(aDbData, COLNAME[URL], "APPLINK", "url");
		if (url == null)
			url = 
				((jwm.servletdb.ServletStringColumn) dbColumns[URL]).getValue();
		dbColumns [DESCRIPTION] =
			new jwm.servletdb.ServletStringColumn(aDbData, COLNAME[DESCRIPTION], "APPLINK", "description");
		if (description == null)
			description = 
				((jwm.servletdb.ServletStringColumn) dbColumns[DESCRIPTION]).getValue();
		dbColumns [QUALIFIERCLASS] =
			new jwm.servletdb.ServletStringColumn(aDbData, COLNAME[QUALIFIERCLASS], "APPLINK", "qualifierClass");
		if (qualifierClass == null)
			qualifierClass = 
				((jwm.servletdb.ServletStringColumn) dbColumns[QUALIFIERCLASS]).getValue();
		dbColumns [REFERENCETYPE] =
			new jwm.servletdb.ServletIntColumn(aDbData, COLNAME[REFERENCETYPE], "APPLINK", "referenceType");
		dbColumns [STATUS] =
			new jwm.servletdb.ServletIntColumn(aDbData, COLNAME[STATUS], "APPLINK", "status");
		dbColumns [ICON] =
			new jwm.servletdb.ServletStringColumn(aDbData, COLNAME[ICON], "APPLINK", "icon");
		if (icon == null)
			icon = 
				((jwm.servletdb.ServletStringColumn) dbColumns[ICON]).getValue();
		dbColumns [TYPE] =
			new jwm.servletdb.ServletIntColumn(aDbData, COLNAME[TYPE], "APPLINK", "type");
		dbColumns [PLACEMENT] =
			new jwm.servletdb.ServletIntColumn(aDbData, COLNAME[PLACEMENT], "APPLINK", "placement");
	}
	
	/**
	 * This copies column to field. Each cast must match the column type chosen in
	 * createColumnObjects, or a ClassCastException follows.
	 */
	protected void refreshLocalVariables () {
		id = ((jwm.servletdb.ServletIntColumn) dbColumns[ID]).getValue();
		sortWeight = ((jwm.servletdb.ServletIntColumn) dbColumns[SORTWEIGHT]).getValue();
		text = ((jwm.servletdb.ServletStringColumn) dbColumns[TEXT]).getValue();
		url = ((jwm.servletdb.ServletStringColumn) dbColumns[URL]).getValue();
		description = ((jwm.servletdb.ServletStringColumn) dbColumns[DESCRIPTION]).getValue();
		qualifierClass = ((jwm.servletdb.ServletStringColumn) dbColumns[QUALIFIERCLASS]).getValue();
		referenceType = ((jwm.servletdb.ServletIntColumn) dbColumns[REFERENCETYPE]).getValue();
		status = ((jwm.servletdb.ServletIntColumn) dbColumns[STATUS]).getValue();
		icon = ((jwm.servletdb.ServletStringColumn) dbColumns[ICON]).getValue();
		type = ((jwm.servletdb.ServletIntColumn) dbColumns[TYPE]).getValue();
		placement = ((jwm.servletdb.ServletIntColumn) dbColumns[PLACEMENT]).getValue();
	}

	/**
	 * This copies field to column, the inverse of refreshLocalVariables. Output methods call it
	 * first so that a value changed through a setter shows up in the column objects.
	 */
	protected void refreshColumnObjects () {
		((jwm.servletdb.ServletIntColumn) dbColumns[ID]).setValue(id);
		((jwm.servletdb.ServletIntColumn) dbColumns[SORTWEIGHT]).setValue(sortWeight);
		((jwm.servletdb.ServletStringColumn) dbColumns[TEXT]).setValue(text);
		((jwm.servletdb.ServletStringColumn) dbColumns[URL]).setValue(url);
		((jwm.servletdb.ServletStringColumn) dbColumns[DESCRIPTION]).setValue(description);
		((jwm.servletdb.ServletStringColumn) dbColumns[QUALIFIERCLASS]).setValue(qualifierClass);
		((jwm.servletdb.ServletIntColumn) dbColumns[REFERENCETYPE]).setValue(referenceType);
		((jwm.servletdb.ServletIntColumn) dbColumns[STATUS]).setValue(status);
		((jwm.servletdb.ServletStringColumn) dbColumns[ICON]).setValue(icon);
		((jwm.servletdb.ServletIntColumn) dbColumns[TYPE]).setValue(type);
		((jwm.servletdb.ServletIntColumn) dbColumns[PLACEMENT]).setValue(placement);
	}

	@Override
	public String toString () {
		// Delegates with an empty prefix, so lines carry only the fixed indentation.
		return toString("");
	}

	/**
	 * Builds a header line plus one line per column. Each line starts with a newline and the
	 * prefix, and shows the field value beside the column object's own text.
	 */
	public String toString (String prefix) {
		String retString = "";

		retString += "\n" + prefix + "AppLink Object:";

		// An exception ends the listing early, for example a NullPointerException from a string
		// field set to null. Its message is appended after the lines already built instead of
		// propagating.
		try {
			refreshColumnObjects();
			retString += "\n" + prefix + "    id (APPLINK.ID) -- ";
			retString += "localVar=\"" + Integer.toString(id) + "\";  ";
			retString += dbColumns[ID].toString(); 
			retString += "\n" + prefix + "    sortWeight (APPLINK.SortWeight) -- ";
			retString += "localVar=\"" + Integer.toString(sortWeight) + "\";  ";
			retString += dbColumns[SORTWEIGHT].toString(); 
			retString += "\n" + prefix + "    text (APPLINK.Text) -- ";
			retString += "localVar=\"" + text.toString() + "\";  ";
			retString += dbColumns[TEXT].toString(); 
			retString += "\n" + prefix + "    url (APPLINK.URL) -- ";
			retString += "localVar=\"" + url.toString() + "\";  ";
			retString += dbColumns[URL].toString(); 
			retString += "\n" + prefix + "    description (APPLINK.DESCRIPTION) -- ";
			retString += "localVar=\"" + description.toString() + "\";  ";
			retString += dbColumns[DESCRIPTION].toString(); 
			retString += "\n" + prefix + "    qualifierClass (APPLINK.QualifierClass) -- ";
			retString += "localVar=\"" + qualifierClass.toString() + "\";  ";
			retString += dbColumns[QUALIFIERCLASS].toString(); 
			retString += "\n" + prefix + "    referenceType (APPLINK.ReferenceType) -- ";
			retString += "localVar=\"" + Integer.toString(referenceType) + "\";  ";
			retString += dbColumns[REFERENCETYPE].toString(); 
			retString += "\n" + prefix + "    status (APPLINK.Status) -- ";
			retString += "localVar=\"" + Integer.toString(status) + "\";  ";
			retString += dbColumns[STATUS].toString(); 
			retString += "\n" + prefix + "    icon (APPLINK.Icon) -- ";
			retString += "localVar=\"" + icon.toString() + "\";  ";
			retString += dbColumns[ICON].toString(); 
			retString += "\n" + prefix + "    type (APPLINK.type) -- ";
			retString += "localVar=\"" + Integer.toString(type) + "\";  ";
			retString += dbColumns[TYPE].toString(); 
			retString += "\n" + prefix + "    placement (APPLINK.placement) -- ";
			retString += "localVar=\"" + Integer.toString(placement) + "\";  ";
			retString += dbColumns[PLACEMENT].toString(); 
		} catch (Exception e) {
			retString += "\n" + prefix + e.toString();
		}

		return retString;
	}

	/**
	 * produces CSV-style header output
	 * @param viewDef which columns to include
	 * @param ndx suffix index for the column names, -1 for none
	 */
	public String toCSVHeaderString (AppLinkViewBase viewDef, int ndx) {
		String retString = "";
		// The suffix tells repeated groups of columns apart: ndx 2 turns id into id_2, while -1
		// leaves the names bare.
		String ndxSuffix = "_" + ndx;

		if (ndx == -1)
			ndxSuffix = "";

		try {
			refreshColumnObjects();
			// Columns are written in the fixed constant order, skipping those the view hides.
			// toCSVString uses the same order and flags, so a header and a row built with one
			// viewDef line up.
			if (viewDef.showId)
				retString += commaSeparator(retString) + 
					"id" + ndxSuffix;
			if (viewDef.showSortWeight)
				retString += commaSeparator(retString) + 
					"sortWeight" + ndxSuffix;
			if (viewDef.showText)
				retString += commaSeparator(retString) + 
					"text" + ndxSuffix;
			if (viewDef.showUrl)
				retString += commaSeparator(retString) + 
					"url" + ndxSuffix;
			if (viewDef.showDescription)
				retString += commaSeparator(retString) + 
					"description" + ndxSuffix;
			if (viewDef.showQualifierClass)
				retString += commaSeparator(retString) + 
					"qualifierClass" + ndxSuffix;
			if (viewDef.showReferenceType)
				retString += commaSeparator(retString) + 
					"referenceType" + ndxSuffix;
			if (viewDef.showStatus)
				retString += commaSeparator(retString) + 
					"status" + ndxSuffix;
			if (viewDef.showIcon)
				retString += commaSeparator(retString) + 
					"icon" + ndxSuffix;
			if (viewDef.showType)
				retString += commaSeparator(retString) + 
					"type" + ndxSuffix;
			if (viewDef.showPlacement)
				retString += commaSeparator(retString) + 
					"placement" + ndxSuffix;
		} catch (Exception e) {
			// The exception text is appended to the partial header and returned, not thrown.
			retString += e.toString();
		}

		return retString;
	}


	/**
	 * produces CSV-style output
	 * @param viewDef which columns to include
	 */
	public String toCSVString(AppLinkViewBase viewDef) {
		String retString = "";

		try {
			refreshColumnObjects();
			// Cells come from the plain fields, not from the column objects, so the refresh call
			// above does not change what is written.
			if (viewDef.showId)
				retString += commaSeparator(retString) + 
					CSVCell(id);
			if (viewDef.showSortWeight)
				retString += commaSeparator(retString) + 
					CSVCell(sortWeight);
			if (viewDef.showText)
				retString += commaSeparator(retString) + 
					CSVCell(text);
			if (viewDef.showUrl)
				retString += commaSeparator(retString) + 
					CSVCell(url);
			if (viewDef.showDescription)
				retString += commaSeparator(retString) + 
					CSVCell(description);
			if (viewDef.showQualifierClass)
				retString += commaSeparator(retString) + 
					CSVCell(qualifierClass);
			if (viewDef.showReferenceType)
				retString += commaSeparator(retString) + 
					CSVCell(referenceType);
			if (viewDef.showStatus)
				retString += commaSeparator(retString) + 
					CSVCell(status);
			if (viewDef.showIcon)
				retString += commaSeparator(retString) + 
					CSVCell(icon);
			if (viewDef.showType)
				retString += commaSeparator(retString) + 
					CSVCell(type);
			if (viewDef.showPlacement)
				retString += commaSeparator(retString) + 
					CSVCell(placement);
		} catch (Exception e) {
			retString += e.toString();
		}

		return retString;
	}

	/**
	 * whether SQL dealing with this object can actually be preformed
	 */
	public boolean isValidDbCreate () {
		// Returns true unconditionally, for every record.
		return true;
	}

	/**
	 * logs SQL to create the table for this object type
	 */
	public void getSQLCreateStatement() {

		// The statements are only written to the system log, not executed, and nothing is
		// returned. The DROP is logged before the CREATE, so the logged lines run in order rebuild
		// the table.
		sysLogger.info("DROP TABLE APPLINK;");
		sysLogger.info("CREATE TABLE APPLINK (" + 
		" APPLINK.ID integer," +
		" APPLINK.SortWeight integer," +
		" APPLINK.Text char(200)," +
		" APPLINK.URL char(100)," +
		" APPLINK.DESCRIPTION char(100)," +
		" APPLINK.QualifierClass char(100)," +
		" APPLINK.ReferenceType integer," +
		" APPLINK.Status integer," +
		" APPLINK.Icon char," +
		" APPLINK.type integer," +
		" APPLINK.placement integer" +
		" );");
	}

	/**
	 * returns a text listing of each column's local and column values
	 */
	public String exportSQLInsertStatement() {
		// Despite the method name, the result is the same column listing that toString produces,
		// but without a prefix and without a catch, so a null string field throws a
		// NullPointerException to the caller.
		refreshColumnObjects();
		String retString = "";

		retString += "AppLink Object:";
		retString += "\n    id (APPLINK.ID) -- ";
		retString += "localVar=\"" + Integer.toString(id) + "\";  ";
		retString += dbColumns[ID].toString(); 
		retString += "\n    sortWeight (APPLINK.SortWeight) -- ";
		retString += "localVar=\"" + Integer.toString(sortWeight) + "\";  ";
		retString += dbColumns[SORTWEIGHT].toString(); 
		retString += "\n    text (APPLINK.Text) -- ";
		retString += "localVar=\"" + text.toString() + "\";  ";
		retString += dbColumns[TEXT].toString(); 
		retString += "\n    url (APPLINK.URL) -- ";
		retString += "localVar=\"" + url.toString() + "\";  ";
		retString += dbColumns[URL].toString(); 
		retString += "\n    description (APPLINK.DESCRIPTION) -- ";
		retString += "localVar=\"" + description.toString() + "\";  ";
		retString += dbColumns[DESCRIPTION].toString(); 
		retString += "\n    qualifierClass (APPLINK.QualifierClass) -- ";
		retString += "localVar=\"" + qualifierClass.toString() + "\";  ";
		retString += dbColumns[QUALIFIERCLASS].toString(); 
		retString += "\n    referenceType (APPLINK.ReferenceType) -- ";
		retString += "localVar=\"" + Integer.toString(referenceType) + "\";  ";
		retString += dbColumns[REFERENCETYPE].toString(); 
		retString += "\n    status (APPLINK.Status) -- ";
		retString += "localVar=\"" + Integer.toString(status) + "\";  ";
		retString += dbColumns[STATUS].toString(); 
		retString += "\n    icon (APPLINK.Icon) -- ";
		retString += "localVar=\"" + icon.toString() + "\";  ";
		retString += dbColumns[ICON].toString(); 
		retString += "\n    type (APPLINK.type) -- ";
		retString += "localVar=\"" + Integer.toString(type) + "\";  ";
		retString += dbColumns[TYPE].toString(); 
		retString += "\n    placement (APPLINK.placement) -- ";
		retString += "localVar=\"" + Integer.toString(placement) + "\";  ";
		retString += dbColumns[PLACEMENT].toString(); 
		return retString;
	}

	/**
	 * generates appropriate SQL for retrieving set of this object type, 
	 * using the fields indicated in the form for fields.
	 * @param aDbData database connection information
	 * @param request form containing search parameters
	 * @param label prefix in form element names for search requests.
	 */
	public static DBQuery getDBQuery (
	                                 String aTableName,
	                                 DBData aDbData, 
	                                 HttpServletRequest request,
	                                 String label,
	                                 int logic)
	{
		// The logic value is passed straight to DBQuery, which decides how the field criteria are
		// combined.
		DBQuery dBQuery = new DBQuery(logic);

		// Only the five string columns are taken from the form; the int columns can be filtered
		// only through the qualifier overload.
		buildFieldQuery (aTableName, dBQuery, request, "text", label);
		buildFieldQuery (aTableName, dBQuery, request, "url", label);
		buildFieldQuery (aTableName, dBQuery, request, "description", label);
		buildFieldQuery (aTableName, dBQuery, request, "qualifierClass", label);
		buildFieldQuery (aTableName, dBQuery, request, "icon", label);

		return dBQuery;
	}

	/**
	 * generates appropriate SQL for retrieving set of this object type, 
	 * using the fields indicated in the form for fields, and a criteria for
	 * a qualifier field.
	 * @param aDbData database connection information
	 * @param request form containing search parameters
	 * @param label prefix in form element names for search requests.
	 * @param qualifierCol the column in the table on which to apply the 
	 * critiera, represented by one of the constants in this class.
	 * @param qualifierValue the value of the criteria for qualifierCol.
	 */
	public static DBQuery getDBQuery (
	                                 String aTableName,
	                                 DBData aDbData, 
	                                 HttpServletRequest request,
	                                 String label,
	                                 int qualifierCol,
	                                 int qualifierValue,
	                                 int logic)
	{
		DBQuery dBQuery = getDBQuery 
			(aTableName, 
			aDbData, 
			request,
			label,
			logic);

		// A qualifierValue of -1 means no extra criterion. Otherwise the condition uses the
		// APPLINK-qualified name from COLNAME whatever aTableName is: qualifierCol STATUS with
		// qualifierValue 3 adds APPLINK.Status = 3. A qualifierCol outside 0 to 10 throws
		// ArrayIndexOutOfBoundsException.
		if (qualifierValue != -1) {
			dBQuery.add (aTableName,
				COLNAME [qualifierCol] + " = " + Integer.toString(qualifierValue));
		}

		return dBQuery;
	}

}
