/*
 * Holds one public visibility flag per app link field, from id through placement. The constructor
 * sets every flag to false, so a caller turns on only the fields it wants shown.
 */
package jwm.idmanager.db;

public class AppLinkViewBase {

    public boolean showId ;
    public boolean showSortWeight ;
    public boolean showText ;
    public boolean showUrl ;
    public boolean showDescription ;
    public boolean showQualifierClass ;
    public boolean showReferenceType ;
    public boolean showStatus ;
    public boolean showIcon ;
    public boolean showType ;
    public boolean showPlacement ;


    public AppLinkViewBase(){
        showId = false;
        showSortWeight = false;
        showText = false;
        showUrl = false;
        showDescription = false;
        showQualifierClass = false;
        showReferenceType = false;
        showStatus = false;
        showIcon = false;
        showType = false;
        showPlacement = false;
    }


}
