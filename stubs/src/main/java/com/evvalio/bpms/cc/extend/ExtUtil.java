/*
 * Stand-in for the platform's connector extension point, which is not in this repository: it
 * hands each proxied web service call to the extension listeners of the platform's apps.
 */
package com.evvalio.bpms.cc.extend;

import java.lang.reflect.Method;
import java.util.List;

import com.evvalio.bpms.cc.model.CCModel;

public class ExtUtil {

	/** A call that returned. No app registers an extension listener on this machine: nobody to tell. */
	public static void sendProxyEvt(CCModel model, Method method, List<Object> args, Object result, long time) {
	}

	/** A call that failed. No app registers an extension listener on this machine: nobody to tell. */
	public static void sendProxyEvt(CCModel model, Method method, List<Object> args, Object result, Throwable e, long time, Object... extra) {
	}
}
