/*
 * Builds a JAX-WS client for a SOAP service described by a cached connector model and returns it
 * wrapped in a proxy. getPort resolves the service endpoint interface and creates a Service with
 * one port at the model's encoded address. It then configures the CXF client with MTOM,
 * WS-Security, logging and optional HTTP basic auth, and wraps the port in WSInvokeHandler. Only
 * the most recent client is kept in a field, and close destroys it.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.connector.ws.WSConfUtil;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.util.ClassReflect;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.api.cc.SOAPAPI;

import java.lang.reflect.Proxy;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.util.URIUtil;
import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.interceptor.LoggingSoapIn;
import org.apache.cxf.interceptor.LoggingSoapOut;
import org.apache.cxf.message.Message;
import org.apache.cxf.transport.http.HTTPConduit;

public class SOAPAPIImpl
  implements SOAPAPI
{
  /**
   * Supplies service name, port, binding, address and security settings read from the model.
   */
  private WSConfUtil util;
  /**
   * Client behind the last port returned; replaced on each getPort call.
   */
  private Client client;

  public SOAPAPIImpl(String id)
  {
    CCModel cc = (CCModel)CCCache.getInstance().getModel(id);
    this.util = new WSConfUtil(cc);
  }

  /**
   * Destroys the client of any earlier port first, so only the port from the latest call keeps a
   * live client.
   */
  public <T> T getPort(Class<T> serviceEndpointInterface, WebServiceFeature... features)
  {
    if (this.client != null) {
      close();
    }
    // With no interface passed, the class named by the model's "SEI" setting is loaded for the
    // model's app; a blank setting raises AWSIllegalArgumentException and an unknown class a
    // RuntimeException.
    if (serviceEndpointInterface == null) {
      String seiStr = this.util.getCcModel().getString("SEI");
      if (UtilString.isEmpty(seiStr)) {
        throw new AWSIllegalArgumentException("CC服务接口SEI参数不能为空");
      }
      try {
        serviceEndpointInterface = (Class)ClassReflect.forName(seiStr, this.util.getCcModel().getAppId());
      }
      catch (ClassNotFoundException e) {
        throw new RuntimeException(e);
      }
    }
    if (serviceEndpointInterface == null) {
      throw new IllegalArgumentException("serviceEndpointInterface不允许为空，请提供或在CC中配置");
    }
    Service service = Service.create(this.util.getServiceName());
    QName portName = this.util.getPort();
    // The port is registered at the encoded address under the same name that service.getPort looks
    // up below.
    service.addPort(portName, this.util.getBindingId(), getSafeAddress());

    T port = service.getPort(this.util.getPort(), serviceEndpointInterface, features);
    this.client = ClientProxy.getClient(port);
    prepare(this.client);
    // Callers get a proxy over the port, so each call goes through WSInvokeHandler for events and
    // metrics.
    Object o = Proxy.newProxyInstance(serviceEndpointInterface
      .getClassLoader(), new Class[] { serviceEndpointInterface }, new WSInvokeHandler(this.util.getCcModel(), port));
    return (T)((Class)serviceEndpointInterface).cast(o);
  }

  /**
   * Runs before the port is returned, so interceptors and credentials apply from the first
   * request; basic auth is set only when the model asks for it, using the user and password of its
   * client system id.
   */
  private void prepare(Client client) {
    Object binding = client.getEndpoint()
      .getBinding();
    if ((binding instanceof SOAPBinding)) {
      ((SOAPBinding)binding).setMTOMEnabled(this.util.isMotm());
    }
    client.getInInterceptors()
      .addAll(this.util.getInWSSec());
    client.getOutInterceptors()
      .addAll(this.util.getOutWSSec());

    client.getInInterceptors()
      .add(new LoggingSoapIn(this.util.getCcModel()));
    client.getOutInterceptors()
      .add(new LoggingSoapOut(this.util.getCcModel()));

    if (this.util.useHttpBasic()) {
      HTTPConduit http = (HTTPConduit)client.getConduit();
      AuthorizationPolicy authorizationPolicy = new AuthorizationPolicy();
      authorizationPolicy.setUserName(this.util.getClientSysId()
        .getSysId());
      authorizationPolicy.setPassword(this.util.getClientSysId()
        .getPass());
      authorizationPolicy.setAuthorizationType("Basic");
      http.setAuthorization(authorizationPolicy);
    }
    client.getRequestContext().put(Message.ENDPOINT_ADDRESS, getSafeAddress());
  }

  /**
   * Resolves the model's address with CCUtil.getAt, then percent-encodes its path and query; a
   * URIException is rethrown unchecked.
   */
  private String getSafeAddress()
  {
    try
    {
      return URIUtil.encodePathQuery(CCUtil.getAt(this.util.getCcModel(), this.util.getAddress()));
    } catch (URIException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Destroys the client behind the most recent port, if any.
   */
  public void close()
  {
    if (this.client != null)
      this.client.destroy();
  }
}
