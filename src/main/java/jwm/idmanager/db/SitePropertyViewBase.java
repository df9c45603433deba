/*
 * Flags read by SitePropertyDBRecordBase CSV methods; each set flag adds a column.
 */
package jwm.idmanager.db;

public class SitePropertyViewBase {

  public boolean showPropertyName = false;
  public boolean showValue = false;
  
}
