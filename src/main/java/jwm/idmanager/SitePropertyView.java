package jwm.idmanager;

import javax.servlet.http.HttpServletRequest;

import jwm.idmanager.db.SitePropertyViewBase;

public class SitePropertyView extends SitePropertyViewBase {
	/**
	 * Only the base no-argument constructor runs; no fields are set here.
	 */
	public SitePropertyView(HttpServletRequest request) {
	}
}
