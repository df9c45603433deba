/*
 * Holds one public show flag per menu item field, each false until set, for choosing which fields
 * a view of a menu item includes.
 */
package jwm.idmanager.db;

public class MenuItemViewBase {
	public boolean showId = false;
	public boolean showParentId = false;
	public boolean showSortWeight = false;
	public boolean showStatus = false;
	public boolean showType = false;
	public boolean showReferenceType = false;
	public boolean showText = false;
	public boolean showUrl = false;
	public boolean showDescription = false;
	public boolean showQualifierClass = false;
	public boolean showCustomMenuItemClass = false;
}
