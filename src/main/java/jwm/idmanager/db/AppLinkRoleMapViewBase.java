/*
 * Holds the flags choosing which AppLinkRoleMap columns the CSV output includes.
 */
package jwm.idmanager.db;

public class AppLinkRoleMapViewBase {

    public boolean showAppLinkId;
    public boolean showRole;


    public AppLinkRoleMapViewBase(){
        showAppLinkId = false;
        showRole = false;
    }

}
