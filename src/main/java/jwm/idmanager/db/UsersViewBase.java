/*
 * Flags that choose which USERS columns appear in the record's CSV header and rows. All start
 * false, so a new view outputs no columns until flags are set.
 */
package jwm.idmanager.db;

// ViewBase class definition
public class UsersViewBase
{
    public boolean showUserNdx = false;
    public boolean showUserName = false; 
    public boolean showPassword = false; 
    public boolean showPwdAlgorithm = false; 
    public boolean showOwnerType = false; 
    public boolean showOwnerId = false; 
    public boolean showStatus = false; 
    public boolean showMustChangePassword = false; 
    public boolean showLastLogin = false; 
    public boolean showCurrLogin = false; 
    
    public UsersViewBase()
    {
    }
}
