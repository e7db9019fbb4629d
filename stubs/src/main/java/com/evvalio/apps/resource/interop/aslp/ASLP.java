/*
 * Stand-in for the platform's ASLP service interface, which is not in this repository: a service
 * that an app offers to other apps under "aslp://appId/name".
 */
package com.evvalio.apps.resource.interop.aslp;

import java.util.Map;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;

public interface ASLP {

	ResponseObject call(AppContext source, Map<String, Object> params);
}
