/*
 * Flags, false until set, that choose which columns the CSV methods write.
 */
package jwm.idmanager.db;

public class MenuItemRoleMapViewBase {
    // "Real" member variables
    public boolean showMenuItemId = false;
    public boolean showRole = false;

}
