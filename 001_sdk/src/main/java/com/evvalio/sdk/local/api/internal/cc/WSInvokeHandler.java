/*
 * Intercepts each call on a SOAP port proxy and forwards it to the real port. On success it sends
 * a proxy event with arguments, result and time, and records a "CC.SOAP.execute" metric. On
 * failure it sends the event with the exception and records "CC.SOAP.failing" before rethrowing.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.extend.ExtUtil;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.commons.log.sla.collection.core.SLATimeCollectionContext;
import com.evvalio.bpms.commons.log.sla.collection.core.collector.PushMetricDataCollector;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WSInvokeHandler
  implements InvocationHandler
{
  private CCModel model;
  private Object port;

  public WSInvokeHandler(CCModel model, Object port)
  {
    this.model = model;
    this.port = port;
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    Object o = null;
    // args is null for operations without parameters
    List<Object> argList = args == null ? Collections.<Object>emptyList() : Arrays.asList(args);
    SLATimeCollectionContext ctx = PushMetricDataCollector.getInstance().begin();
    try {
      // args goes to the port as received; Method.invoke accepts null for a method with no
      // parameters.
      o = method.invoke(this.port, args);
      ExtUtil.sendProxyEvt(this.model, method, argList, o, System.currentTimeMillis());
      PushMetricDataCollector.getInstance().collection(ctx, "CC.SOAP.execute", this.model.getAppId(), this.model.getId(), this.model.getName() + "[" + method.getName() + "]", null);
      return o;
    } catch (Throwable e) {
      if (e instanceof InvocationTargetException && e.getCause() != null) {
        e = e.getCause();
      }
      ExtUtil.sendProxyEvt(this.model, method, argList, o, e, System.currentTimeMillis(), new Object[0]);
      PushMetricDataCollector.getInstance().collection(ctx, "CC.SOAP.failing", this.model.getAppId(), this.model.getId(), this.model.getName() + "[" + method.getName() + "]", e);
      // An InvocationTargetException from method.invoke is unwrapped, so the events, the metrics
      // and the caller all see the exception thrown by the port itself.
      throw e;
    }
  }

  /**
   * Returns the raw port; calls on it skip the events and metrics added by invoke.
   */
  public Object getPort() {
    return this.port;
  }
}
