package jwm.idmanager;

import java.security.MessageDigest;
import java.security.Principal;
import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.entity.Contact;
import jwm.entity.Person;
import jwm.idmanager.db.UsersDBRecordBase;

/** The Users class represents an IDManager user.
  */

public class Users extends UsersDBRecordBase {
	/** User status values */
	public static final int ACTIVE = 1;
	public static final int DISABLED = 2;
	public static final int REMOVED = 3;

	private RolesList roles;
	private Person owner;
	private Contact	contactOwner;
	private String ownerName;

	/** Setter for property roles.
	 * @param aRoles New value of property roles.
	 */
	public void setRoles(RolesList aRoles) {	roles = aRoles;	}

	/** Getter for property roles.
	 * @return Value of property roles.
	 */
	public RolesList getRoles() {	return roles;	}

	/** Setter for property owner.
	 * @param aOwner New value of property owner.
	 */
	public void setOwner(Person aOwner) {	owner = aOwner;	}

	/** Getter for property owner.
	 * @return Value of property owner.
	 */
	public Person getOwner() {	return owner;	}

	/** Setter for property contactOwner.
	 * @param aContactOwner New value of property contactOwner.
	 */
	public void setContactOwner(Contact aContactOwner) {	contactOwner = aContactOwner;	}

	/** Getter for property contactOwner.
	 * @return Value of property contactOwner.
	 */
	public Contact getContactOwner() {	return contactOwner;	}

	/** Setter for property ownerName.
	 * @param aOwnerName New value of property ownerName.
	 */
	public void setOwnerName(String aOwnerName) {	ownerName = aOwnerName;	}

	/** Getter for property ownerName.
	 * @return Value of property ownerName.
	 */
	public String getOwnerName() {	return ownerName;	}

	/** Constructor.
	  */
	public Users(DBData aDbData, ResultSet results){
		super(aDbData, results);
	}

	/** Constructor.
	  */
	public Users(DBData aDbData, HttpServletRequest request, String label){
		super(aDbData, request, label);
	}

	/** Constructor.
	  */
	public Users(DBData aDbData, HttpServletRequest request) {
		super(aDbData, request, "");
	}

	/**	 Constructor which creates user record from current request
	@param self - boolean dummy.
	 */
	public Users(DBData aDbData, HttpServletRequest request, boolean self) {
		super(aDbData);
		try {
			if (request.getUserPrincipal() == null && request.getParameter("username") != null ) {
				dbData.getLog().logEvent("u: "+request.getParameter("username"));
				request.login(request.getParameter("username"),
					request.getParameter("pwd"));
				dbData.getLog().logEvent("Login succeeded");
			}
			if (request.getUserPrincipal() != null) {
				populateObject("USERS", "USERNAME = "+prepareStringField(request.getUserPrincipal().getName()), "");
			}
		}
		catch (Exception e) {
			dbData.getLog().logEvent("Login did not succeed\n"+e.toString());
			e.printStackTrace(System.out);
		}
	}

	/** Constructor.
	  */
	public Users(DBData aDbData, HttpServletRequest request, String label, int aId) {
		super(aDbData, request, label, aId);
	}

	/** Constructor makes empty user
	 */
	public Users (DBData dbData) {
		super (dbData);
	}
	
	/** Constructor.
	  */
	public Users(DBData dbData, String[] fields, int[] map){
		super(dbData, fields, map);
	}

	/* Constructor.
	  */
	public Users(DBData dbData, Principal currUser){
		super(dbData);
		populateObject("USERS", "USERNAME = "+prepareStringField(currUser.getName()), "");
	}

	/** Constructor to populate without a request
	 */
	public Users(DBData aDbData, int aId) {
		super(aDbData);
		if (aId != -1)
			populateObject("USERS", "USERNDX", aId);
	}

	public Users (DBData aDbData, String aUserName) {
		super(aDbData);
		populateObject("USERS", "USERNAME = " + prepareStringField(aUserName), "");
	}

	public Users(DBData aDbData, int ownerTypeCode, int ownerIdNum){
		super(aDbData);
		populateObject("USERS", "OWNERTYPE = "+ownerTypeCode+" AND OWNERID = "+
			ownerIdNum, "");
	}

	public void deepPopulate(HttpServletRequest req, String opt){
		roles = new RolesList(dbData, req);
	}

	@Override
	public void deepPopulate() {
		super.deepPopulate();
		roles = new RolesList(dbData, this.userName);
		owner = new Person(dbData, -1);
		contactOwner = new Contact(dbData, -1);

		// owner type codes: 8 = contact, 5 and 1 = person
		if (this.ownerType == 8) {
			contactOwner = new Contact(dbData, this.ownerId);
			this.ownerName = this.contactOwner.getName();
		}
		else if (this.ownerType == 5) {
			owner = new Person(dbData, this.ownerId);
			this.ownerName = this.owner.getName();
		}
		else if (this.ownerType == 1) {
			owner = new Person(dbData, this.ownerId);
			this.ownerName = this.owner.getName();
		}
	}

	@Override
	public boolean createRecord(String txt){
		Users chkUser = new Users(dbData, userName);
		
		status = ACTIVE;
		mustChangePassword = 0;

		if (chkUser.isRecordFound()) return false;

		return super.createRecord(txt);
	}

	public boolean updateRoles(String txt) {
		return UserRoleMapList.setMappings(dbData, roles, userName, txt);
	}

	@Override
	public void setPassword(String pwdClear) {
		try {
			pwdAlgorithm = "MD5";

			MessageDigest md = (MessageDigest) MessageDigest.getInstance(pwdAlgorithm).clone();

			md.update(pwdClear.getBytes());

			password = convert(md.digest());
		}
		catch (Exception e) {
			log.logEvent(e.toString());
		}
	}

    /** This method converts a byte array into an ASCII string.
      */
    public static String convert(byte[] bytes) {
        // convert to char and place in each half of the byte
        StringBuffer sb = new StringBuffer(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            sb.append(convertDigit(bytes[i] >> 4));
            sb.append(convertDigit(bytes[i] & 0x0f));
        }

        // convert to string
        return(sb.toString());
    }

    /** This method converts a 4-bit byte into its ASCII hex equivalent.
      */
    private static char convertDigit(int value) {
        value &= 0x0f;

        if (value >= 10) {
            return((char) (value - 10 + 'a'));
        } else {
            return((char) (value + '0'));
        }
    }

	@Override
	public boolean removeRecord(String txt) {
		UserRoleMapList roleMapRecords = new UserRoleMapList(dbData, userName);

		if( roleMapRecords.removeRecords("USERROLEMAP")) {
			return super.removeRecord(txt);
		}

		return false;
	}

	public boolean isInRole(String roleName) {
		UserRoleMap roleMap = new UserRoleMap(dbData, roleName, userName);

		return roleMap.isRecordFound();
	}
}
