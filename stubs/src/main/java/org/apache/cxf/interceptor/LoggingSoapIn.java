/*
 * Stand-in for the platform's SOAP message logger (incoming side), which is not in this
 * repository; the platform keeps it in this package. It logs each message through CXF's own
 * logging interceptor.
 */
package org.apache.cxf.interceptor;

import com.evvalio.bpms.cc.model.CCModel;

public class LoggingSoapIn extends LoggingInInterceptor {

	public LoggingSoapIn(CCModel model) {
	}
}
