package jwm.idmanager;

import javax.servlet.http.HttpServletRequest;

import jwm.idmanager.db.SitePropertyViewBase;

public class SitePropertyView extends SitePropertyViewBase {
	/**
	 * Shows each field whose parameter of the flag's own name the form sent.
	 */
	public SitePropertyView(HttpServletRequest request) {
		showPropertyName = request.getParameter("showPropertyName") != null;
		showValue = request.getParameter("showValue") != null;
	}
}
