/*
 * Flags read by UserRoleMapDBRecordBase CSV methods; each set flag adds a column.
 */
package jwm.idmanager.db;

public class UserRoleMapViewBase {

  public boolean showUserName = false;
  public boolean showRoleName = false;
  
}
