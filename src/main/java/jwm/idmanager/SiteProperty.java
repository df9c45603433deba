package jwm.idmanager;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.idmanager.db.SitePropertyDBRecordBase;

public class SiteProperty extends SitePropertyDBRecordBase {
	/* created methods */
	public SiteProperty(DBData aDbData, ResultSet rs) { super(aDbData, rs); }
	public SiteProperty(DBData aDbData, HttpServletRequest request, String pfx) { super(aDbData, request, pfx); }
	public SiteProperty(DBData aDbData, HttpServletRequest request) { super(aDbData, request, ""); }
	public SiteProperty(DBData aDbData, HttpServletRequest request, String pfx, int aId) { super(aDbData, request, pfx, aId); }

	/**
	 * Builds a blank property for a list
	 */
	public SiteProperty(DBData dbData) { super(dbData); }
	/**
	 * Loads the single SITEPROPERTY row whose propertyname matches.
	 */
	public SiteProperty(DBData dbData, String aPropertyName) {
        super(dbData);
        populateObject("SITEPROPERTY", "propertyname = " + prepareStringField(aPropertyName), "");
    }
	public SiteProperty(DBData dbData, String[] aParameterNames, int[] aParameterValues) { super(dbData, aParameterNames, aParameterValues); }
	
	/**
	 * valueOf - Returns the value of the property
	 * @param aDbData DBData instance
	 * @param propertyName String
	 * @return - Value of property if found; "" otherwise
	 */
	public static String valueOf(DBData aDbData, String propertyName) { return valueOf(aDbData, propertyName, ""); }

	/**
	 * valueOf - Returns the value of the property; if property value for not located, then defaultValue is returyned
	 * @param aDbData DBData instance
	 * @param propertyName String
	 * @param defaultValue String
	 * @return Value of property if found; otherwise, defaultValue
	 */
	public static String valueOf(DBData aDbData, String propertyName, String defaultValue) {

		// Each call performs a fresh database lookup; nothing is cached.
		SiteProperty siteProperty = new SiteProperty(aDbData, propertyName);
		aDbData.getLog().getSysLogger("SiteProperty").finer("siteProperty: " + propertyName + "='" + siteProperty.getValue() + "' <------");

		// If nothing found; return default
		if (siteProperty.getValue().equals(""))
			siteProperty.setValue(defaultValue);

		// An empty stored value counts as missing, so a property set to "" returns defaultValue.
		return siteProperty.getValue();
	}
}
