/*
 * Holds one USERS row in two parallel forms: typed local fields with getters and setters, and the
 * inherited dbColumns array of ten column objects indexed by the int constants. Every constructor
 * builds the column objects first and then fills them from a result set, an HTTP request, a
 * hashtable or an array of strings. refreshLocalVariables copies column values into the fields.
 * refreshColumnObjects copies the fields back, and the text and CSV output methods call it before
 * reading the columns. The static getDBQuery methods build a search query from request parameters
 * and can add an equality filter on one column.
 */
package jwm.idmanager.db;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBColumn;
import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.servletdb.ServletGeneratedIntColumn;
import jwm.servletdb.ServletIntColumn;
import jwm.servletdb.ServletRecord;
import jwm.servletdb.ServletStringColumn;
import jwm.servletdb.ServletTimestampColumn;

/**
 * dbColumns, log, sysLogger, populateObject, commaSeparator, CSVCell and buildFieldQuery are not
 * declared here, so they come from ServletRecord or its superclasses.
 */
public class UsersDBRecordBase extends ServletRecord {

    // Populate the array of Column Names
    public static final int USERNDX = 0;
    /**
     * Each constant indexes both dbColumns and COLNAME, so the values must stay 0 to 9 and keep
     * the same order as the COLNAME entries.
     */
    public static final int USERNAME = 1;
    public static final int PASSWORD = 2;
    public static final int PWDALGORITHM = 3;
    public static final int OWNERTYPE = 4;
    public static final int OWNERID = 5;
    public static final int STATUS = 6;
    public static final int MUSTCHANGEPASSWORD = 7;
    public static final int LASTLOGIN = 8;
    public static final int CURRLOGIN = 9;
    /**
     * The qualified getDBQuery uses these table-qualified names to name its filter column; for
     * example, qualifierCol STATUS (6) selects "USERS.status".
     */
    public static final String[] COLNAME =
    {
        "USERS.userNdx",
        "USERS.userName",
        "USERS.password",
        "USERS.pwdAlgorithm",
        "USERS.ownerType",
        "USERS.ownerId",
        "USERS.status",
        "USERS.mustChangePassword",
        "USERS.lastLogin",
        "USERS.currLogin",
    };
    
    // Getters and Setters for local variables corresponding to 
    // column objects ...

    protected int userNdx;
    public int getUserNdx() { return userNdx; }
    public void setUserNdx(int aUserNdx) { userNdx = aUserNdx; }

    /**
     * The string fields start as empty strings rather than null, so createColumnObjects' null
     * checks leave them alone unless they are null when it runs.
     */
    protected String userName = "";
    public String getUserName() { return userName; }
    public void setUserName(String aUserName) { userName = aUserName; }

    protected String password = "";
    public String getPassword() { return password; }
    public void setPassword(String aPassword) { password = aPassword; }

    protected String pwdAlgorithm = "";
    public String getPwdAlgorithm() { return pwdAlgorithm; }
    public void setPwdAlgorithm(String aPwdAlgorithm) { pwdAlgorithm = aPwdAlgorithm; }

    protected int ownerType;
    public int getOwnerType() { return ownerType; }
    public void setOwnerType(int aOwnerType) { ownerType = aOwnerType; }

    protected int ownerId;
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int aOwnerId) { ownerId = aOwnerId; }

    protected int status;
    public int getStatus() { return status; }
    public void setStatus(int aStatus) { status = aStatus; }

    protected int mustChangePassword;
    public int getMustChangePassword() { return mustChangePassword; }
    public void setMustChangePassword(int aMustChangePassword) { mustChangePassword = aMustChangePassword; }

    /**
     * Defaults to the moment the object is built, in milliseconds from new Date(), until a column
     * value is copied in.
     */
    protected Timestamp lastLogin = new Timestamp((new Date()).getTime());
    public Timestamp getLastLogin() { return lastLogin; }
    public void setLastLogin(Timestamp aLastLogin) { lastLogin = aLastLogin; }

    protected Timestamp currLogin = new Timestamp((new Date()).getTime());
    /**
     * Only the constructor that takes aId sets this; it is not tied to any column.
     */
    protected int id;
    public Timestamp getCurrLogin() { return currLogin; }
    public void setCurrLogin(Timestamp aCurrLogin) { currLogin = aCurrLogin; }

    // Constructor from result set (no HttpRequest)
    public UsersDBRecordBase(DBData aDbData, ResultSet results)
    {
        // The column objects must exist before populateObject runs, because that step fills the
        // record's columns.
        super(aDbData);
        createColumnObjects(aDbData);
        populateObject(results);
    }
    
    // Constructor from http request
    public UsersDBRecordBase(DBData aDbData, HttpServletRequest request, String label)
    {
        super(aDbData);
        createColumnObjects(aDbData);
        populateObject(request, label);
    }
    // new constructor from hashtable
    public UsersDBRecordBase(DBData aDbData, Hashtable hashTable, String label)
    {
        super(aDbData);
        createColumnObjects(aDbData);
        populateObject(hashTable, label);
    }
    // Constructor from http request and id
    public UsersDBRecordBase(DBData aDbData, HttpServletRequest request, String label, int aId)
    {
        super(aDbData);
        createColumnObjects(aDbData);
        // id is stored before the request is read, so it is already set while populateObject runs.
        id = aId;
        populateObject(request, label);
    }

    // null constructor (no HttpRequest - but not formed from a result set)
    public UsersDBRecordBase(DBData dbData)
    {
        // Nothing is populated here, so the fields keep their initial values: empty strings, zeros
        // and the construction time.
        super(dbData);
        createColumnObjects(dbData);
    }

    // Constructor from an array of field strings; map[i] gives the column
    // index for fields[i], or -1 to skip that field
    public UsersDBRecordBase(DBData dbData, String[] fields, int[] map)
    {
        // fields and map are walked in parallel, so map must be at least as long as fields, and
        // each entry must be -1 or a column index from 0 to 9.
        super(dbData);
        int i;
        createColumnObjects(dbData);
        
        log.logEvent(9, "UsersDBRecordBase constructor from array");
        // Example: fields {"jsmith", "x", "5"} with map {1, -1, 6} loads "jsmith" into the
        // userName column, skips "x" and loads "5" into the status column.
        for (i=0; i < fields.length; i++)
        {
            if (map[i] == -1)
                continue;
            
            // Only non-empty fields are logged at level 9. A null entry would throw here, because
            // equals is called on it.
            if (!fields[i].equals(""))
                log.logEvent(9, i + " " + fields[i]);
            
            // Each column parses its own string, so a string-to-int or string-to-timestamp
            // conversion happens inside the column object, not in this class.
            dbColumns[map[i]].populateFromString(fields[i]);
        }
        // Without this step the getters would still return the initial defaults instead of the
        // values just loaded into the columns.
        refreshLocalVariables();
    }
    
    /**
     * Replaces dbColumns with a new ten-slot array, one slot per constant. userNdx gets a
     * generated int column, the three text fields get string columns, the four numeric fields get
     * int columns, and the two login times get timestamp columns. The casts in the refresh methods
     * rely on these exact types.
     */
    protected void createColumnObjects(DBData aDbData)
    {
        // To create the column objects, it is necessary to have a reference to the Database Driver
        dbColumns = new DBColumn[10];

        // Create all the USERS column elements
        dbColumns[USERNDX] = new ServletGeneratedIntColumn(aDbData, "USERS.userNdx", "USERS", "userNdx");
        dbColumns[USERNAME] = new ServletStringColumn(aDbData, "USERS.userName", "USERS", "userName");
        // A local string or timestamp field is taken from its new column only when the field is
        // null; a non-null field keeps its value. The int fields have no such check.
        if (userName == null) userName = ((ServletStringColumn)dbColumns[USERNAME]).getValue();
        dbColumns[PASSWORD] = new ServletStringColumn(aDbData, "USERS.password", "USERS", "password");
        if (password == null) password = ((ServletStringColumn)dbColumns[PASSWORD]).getValue();
        dbColumns[PWDALGORITHM] = new ServletStringColumn(aDbData, "USERS.pwdAlgorithm", "USERS", "pwdAlgorithm");
        if (pwdAlgorithm == null) pwdAlgorithm = ((ServletStringColumn)dbColumns[PWDALGORITHM]).getValue();
        dbColumns[OWNERTYPE] = new ServletIntColumn(aDbData, "USERS.ownerType", "USERS", "ownerType");
        dbColumns[OWNERID] = new ServletIntColumn(aDbData, "USERS.ownerId", "USERS", "ownerId");
        dbColumns[STATUS] = new ServletIntColumn(aDbData, "USERS.status", "USERS", "status");
        dbColumns[MUSTCHANGEPASSWORD] = new ServletIntColumn(aDbData, "USERS.mustChangePassword", "USERS", "mustChangePassword");
        dbColumns[LASTLOGIN] = new ServletTimestampColumn(aDbData, "USERS.lastLogin", "USERS", "lastLogin");
        if (lastLogin == null) lastLogin = ((ServletTimestampColumn)dbColumns[LASTLOGIN]).getValue();
        dbColumns[CURRLOGIN] = new ServletTimestampColumn(aDbData, "USERS.currLogin", "USERS", "currLogin");
        if (currLogin == null) currLogin = ((ServletTimestampColumn)dbColumns[CURRLOGIN]).getValue();
    }



    // The refreshLocalVariables() method is the central mechanism 
    // for synchronizing the local variables and the columnObjects.
    protected void refreshLocalVariables()
    {
        // Every field is overwritten from its column, so any setter call made since the last
        // refreshColumnObjects is lost. Each cast must match the type created in
        // createColumnObjects, or a ClassCastException follows.
        userNdx = ((ServletGeneratedIntColumn)dbColumns[USERNDX]).getValue();
        userName = ((ServletStringColumn)dbColumns[USERNAME]).getValue();
        password = ((ServletStringColumn)dbColumns[PASSWORD]).getValue();
        pwdAlgorithm = ((ServletStringColumn)dbColumns[PWDALGORITHM]).getValue();
        ownerType = ((ServletIntColumn)dbColumns[OWNERTYPE]).getValue();
        ownerId = ((ServletIntColumn)dbColumns[OWNERID]).getValue();
        status = ((ServletIntColumn)dbColumns[STATUS]).getValue();
        mustChangePassword = ((ServletIntColumn)dbColumns[MUSTCHANGEPASSWORD]).getValue();
        lastLogin = ((ServletTimestampColumn)dbColumns[LASTLOGIN]).getValue();
        currLogin = ((ServletTimestampColumn)dbColumns[CURRLOGIN]).getValue();
    }


    // Copies the local variables back into the column objects.
    protected void refreshColumnObjects()
    {
        ((ServletGeneratedIntColumn)dbColumns[USERNDX]).setValue(userNdx);
        ((ServletStringColumn)dbColumns[USERNAME]).setValue(userName);
        ((ServletStringColumn)dbColumns[PASSWORD]).setValue(password);
        ((ServletStringColumn)dbColumns[PWDALGORITHM]).setValue(pwdAlgorithm);
        ((ServletIntColumn)dbColumns[OWNERTYPE]).setValue(ownerType);
        ((ServletIntColumn)dbColumns[OWNERID]).setValue(ownerId);
        ((ServletIntColumn)dbColumns[STATUS]).setValue(status);
        ((ServletIntColumn)dbColumns[MUSTCHANGEPASSWORD]).setValue(mustChangePassword);
        ((ServletTimestampColumn)dbColumns[LASTLOGIN]).setValue(lastLogin);
        ((ServletTimestampColumn)dbColumns[CURRLOGIN]).setValue(currLogin);
    }


    // Print the Table (actually the Record) as a string
    public String toString() { return toString(""); }
    /**
     * Calls refreshColumnObjects first so each column's own toString shows the current field
     * values. Each output line pairs the field value with that column's text.
     */
    public String toString(String prefix)
    {
        // prefix is put in front of every line. For example, a prefix of two spaces gives "\n
        // Users Object:" followed by lines that start with the prefix plus four more spaces.
        String retString = "\n" + prefix + "Users Object:";

        // Any exception, such as a null string field set through a setter, stops the dump. Its
        // text is then added to what has been built so far, and the exception is not thrown to the
        // caller.
        try
        {
            refreshColumnObjects();

            // USERS record ...
            retString += "\n" + prefix + "    userNdx (USERS.userNdx) -- ";
            retString += "localVar=\"" + Integer.toString(userNdx) + "\";  ";
            retString += dbColumns[USERNDX].toString();

            retString += "\n" + prefix + "    userName (USERS.userName) -- ";
            retString += "localVar=\"" + userName.toString() + "\";  ";
            retString += dbColumns[USERNAME].toString();

            retString += "\n" + prefix + "    password (USERS.password) -- ";
            retString += "localVar=\"" + password.toString() + "\";  ";
            retString += dbColumns[PASSWORD].toString();

            retString += "\n" + prefix + "    pwdAlgorithm (USERS.pwdAlgorithm) -- ";
            retString += "localVar=\"" + pwdAlgorithm.toString() + "\";  ";
            retString += dbColumns[PWDALGORITHM].toString();

            retString += "\n" + prefix + "    ownerType (USERS.ownerType) -- ";
            retString += "localVar=\"" + Integer.toString(ownerType) + "\";  ";
            retString += dbColumns[OWNERTYPE].toString();

            retString += "\n" + prefix + "    ownerId (USERS.ownerId) -- ";
            retString += "localVar=\"" + Integer.toString(ownerId) + "\";  ";
            retString += dbColumns[OWNERID].toString();

            retString += "\n" + prefix + "    status (USERS.status) -- ";
            retString += "localVar=\"" + Integer.toString(status) + "\";  ";
            retString += dbColumns[STATUS].toString();

            retString += "\n" + prefix + "    mustChangePassword (USERS.mustChangePassword) -- ";
            retString += "localVar=\"" + Integer.toString(mustChangePassword) + "\";  ";
            retString += dbColumns[MUSTCHANGEPASSWORD].toString();

            retString += "\n" + prefix + "    lastLogin (USERS.lastLogin) -- ";
            retString += "localVar=\"" + lastLogin.toString() + "\";  ";
            retString += dbColumns[LASTLOGIN].toString();

            retString += "\n" + prefix + "    currLogin (USERS.currLogin) -- ";
            retString += "localVar=\"" + currLogin.toString() + "\";  ";
            retString += dbColumns[CURRLOGIN].toString();
        }
        catch (Exception e)
        {
            retString += "\n" + prefix + e.toString();
        }

        return retString;
    }


    // Print the Table (actually the Record) as a CSV string
    public String toCSVHeaderString(UsersViewBase viewDef, int ndx)
    {
        String retString = "";
        // ndx tells apart repeated record groups in one header; ndx 2 turns "userName" into
        // "userName_2", while -1 adds no suffix.
        String ndxSuffix = "_" + ndx;
        if (ndx == -1) ndxSuffix = "";

        try
        {
            refreshColumnObjects();

            // USERS record ...
            if (viewDef.showUserNdx) retString += commaSeparator(retString) + "userNdx" + ndxSuffix;
            // Headers follow the same fixed column order and flags as toCSVString. For example, a
            // view with only showUserName and showStatus set gives the two names userName and
            // status, joined by commaSeparator, so the header lines up with the rows.
            if (viewDef.showUserName) retString += commaSeparator(retString) + "userName" + ndxSuffix;
            if (viewDef.showPassword) retString += commaSeparator(retString) + "password" + ndxSuffix;
            if (viewDef.showPwdAlgorithm) retString += commaSeparator(retString) + "pwdAlgorithm" + ndxSuffix;
            if (viewDef.showOwnerType) retString += commaSeparator(retString) + "ownerType" + ndxSuffix;
            if (viewDef.showOwnerId) retString += commaSeparator(retString) + "ownerId" + ndxSuffix;
            if (viewDef.showStatus) retString += commaSeparator(retString) + "status" + ndxSuffix;
            if (viewDef.showMustChangePassword) retString += commaSeparator(retString) + "mustChangePassword" + ndxSuffix;
            if (viewDef.showLastLogin) retString += commaSeparator(retString) + "lastLogin" + ndxSuffix;
            if (viewDef.showCurrLogin) retString += commaSeparator(retString) + "currLogin" + ndxSuffix;
        }
        catch (Exception e)
        {
            // An exception's text is added to the partly built header instead of being thrown.
            retString += e.toString();
        }

        return retString;
    }


    // Print the Database Record as a CSV string
    public String toCSVString(UsersViewBase viewDef)
    {
        String retString = "";

        try
        {
            // The cells are taken from the local fields, not from the columns. CSVCell formats
            // each value, and commaSeparator is given the row built so far before each new cell is
            // added.
            refreshColumnObjects();

            // USERS record ...
            if (viewDef.showUserNdx)
                retString += commaSeparator(retString) + CSVCell(userNdx);

            if (viewDef.showUserName)
                retString += commaSeparator(retString) + CSVCell(userName);

            if (viewDef.showPassword)
                retString += commaSeparator(retString) + CSVCell(password);

            if (viewDef.showPwdAlgorithm)
                retString += commaSeparator(retString) + CSVCell(pwdAlgorithm);

            if (viewDef.showOwnerType)
                retString += commaSeparator(retString) + CSVCell(ownerType);

            if (viewDef.showOwnerId)
                retString += commaSeparator(retString) + CSVCell(ownerId);

            if (viewDef.showStatus)
                retString += commaSeparator(retString) + CSVCell(status);

            if (viewDef.showMustChangePassword)
                retString += commaSeparator(retString) + CSVCell(mustChangePassword);

            if (viewDef.showLastLogin)
                retString += commaSeparator(retString) + CSVCell(lastLogin);

            if (viewDef.showCurrLogin)
                retString += commaSeparator(retString) + CSVCell(currLogin);
        }
        catch (Exception e)
        {
            // On an exception the row holds the cells built so far, followed by the exception
            // text.
            retString += e.toString();
        }

        return retString;
    }

    // Reports whether the fields necessary to create this record
    // exist in the database; always true here.
    public boolean isValidDbCreate() { return true; }
    
    // Logs the SQL CREATE TABLE statement that can be used 
    // to create this Table if the isValidDbCreate() method 
    // returns "false";
    public void getSQLCreateStatement()
    {
        // The DROP and CREATE statements are only written to sysLogger, not run. Running the
        // logged lines in order replaces any existing USERS table with the column types shown.
        sysLogger.info("DROP TABLE USERS;");
        sysLogger.info("CREATE TABLE USERS ( USERS.userNdx integer, USERS.userName char(30), USERS.password char(30), USERS.pwdAlgorithm char(10), USERS.ownerType integer, USERS.ownerId integer, USERS.status integer, USERS.mustChangePassword integer, USERS.lastLogin timestamp, USERS.currLogin timestamp );");
    }
    
    // Return a description of every column of this record.
    public String exportSQLInsertStatement()
    {
        // Builds the same per-column description as toString with no prefix, but without a try
        // block, so a null string or timestamp field throws to the caller.
        refreshColumnObjects();

        String retString = "Users Object:";
        retString += "\n    userNdx (USERS.userNdx) -- ";
        retString += "localVar=\"" + Integer.toString(userNdx) + "\";  ";
        retString += dbColumns[USERNDX].toString();
        retString += "\n    userName (USERS.userName) -- ";
        retString += "localVar=\"" + userName.toString() + "\";  ";
        retString += dbColumns[USERNAME].toString();
        retString += "\n    password (USERS.password) -- ";
        retString += "localVar=\"" + password.toString() + "\";  ";
        retString += dbColumns[PASSWORD].toString();
        retString += "\n    pwdAlgorithm (USERS.pwdAlgorithm) -- ";
        retString += "localVar=\"" + pwdAlgorithm.toString() + "\";  ";
        retString += dbColumns[PWDALGORITHM].toString();
        retString += "\n    ownerType (USERS.ownerType) -- ";
        retString += "localVar=\"" + Integer.toString(ownerType) + "\";  ";
        retString += dbColumns[OWNERTYPE].toString();
        retString += "\n    ownerId (USERS.ownerId) -- ";
        retString += "localVar=\"" + Integer.toString(ownerId) + "\";  ";
        retString += dbColumns[OWNERID].toString();
        retString += "\n    status (USERS.status) -- ";
        retString += "localVar=\"" + Integer.toString(status) + "\";  ";
        retString += dbColumns[STATUS].toString();
        retString += "\n    mustChangePassword (USERS.mustChangePassword) -- ";
        retString += "localVar=\"" + Integer.toString(mustChangePassword) + "\";  ";
        retString += dbColumns[MUSTCHANGEPASSWORD].toString();
        retString += "\n    lastLogin (USERS.lastLogin) -- ";
        retString += "localVar=\"" + lastLogin.toString() + "\";  ";
        retString += dbColumns[LASTLOGIN].toString();
        retString += "\n    currLogin (USERS.currLogin) -- ";
        retString += "localVar=\"" + currLogin.toString() + "\";  ";
        retString += dbColumns[CURRLOGIN].toString();        
        return retString;
    }


    // getDBQuery() is a static method used to build search/query 
    // statements from this object.
    public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int logic)
    {
        // logic is handed to DBQuery, which uses it to combine the field conditions. Only
        // userName, password, pwdAlgorithm, lastLogin and currLogin are taken from the request;
        // the int columns cannot be searched this way.
        DBQuery dBQuery = new DBQuery(logic);

        
        buildFieldQuery(aTableName, dBQuery, request, "userName", label);
        buildFieldQuery(aTableName, dBQuery, request, "password", label);
        buildFieldQuery(aTableName, dBQuery, request, "pwdAlgorithm", label);
        buildFieldQuery(aTableName, dBQuery, request, "lastLogin", label);
        buildFieldQuery(aTableName, dBQuery, request, "currLogin", label);
        return dBQuery;
    }

    
    public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int qualifierCol, int qualifierValue, int logic)
    {
        // The base query is built first, and the optional qualifier is added after it under the
        // same logic setting.
        DBQuery dBQuery = getDBQuery(aTableName, aDbData, request, label, logic);

        // -1 means no qualifier. For example, qualifierCol OWNERID (5) with qualifierValue 42 adds
        // "USERS.ownerId = 42" under aTableName. qualifierCol must be an index from 0 to 9 into
        // COLNAME.
        if (qualifierValue != -1)
        {
            dBQuery.add(aTableName, COLNAME[qualifierCol] + " = " + Integer.toString(qualifierValue));
        }
        
        return dBQuery;
    }
    
    

}
