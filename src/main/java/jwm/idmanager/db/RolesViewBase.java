/*
 * Public on/off flags, one per Roles field, each starting false until a caller sets it.
 */
package jwm.idmanager.db;

public class RolesViewBase {

  public boolean showRoleNdx = false;
  public boolean showRoleName = false;
  public boolean showOwnerWebApp = false;
  public boolean showDefaultRole = false;
  public boolean showDescription = false;
  public boolean showNotes = false;
  
}
