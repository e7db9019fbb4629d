/*
 * Hands out Logger instances backed by SLF4J and declares abstract hooks for console, audit and
 * unauthorized-access logging. The static getLogger methods wrap an SLF4J logger in
 * SlfLoggerAdapter. The Class overload passes that class to the adapter, while the String overload
 * passes null in its place.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.bpms.commons.log.logging.AWSLogger;
import com.evvalio.bpms.commons.security.logging.model.Level;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.ClassReflect;
import com.evvalio.sdk.local.api.internal.SlfLoggerAdapter;

import org.slf4j.LoggerFactory;

public abstract class LogAPI {
  static {
    // Loads AWSLogger when LogAPI is first initialized; a ClassNotFoundException is swallowed, so
    // initialization goes on without it.
    try {
      ClassReflect.forName(AWSLogger.class.getName(), null);
    } catch (ClassNotFoundException localClassNotFoundException) {}
  }
  
  public static Logger getLogger(Class<?> clazz) {
    org.slf4j.Logger lg = LoggerFactory.getLogger(clazz);
    return new SlfLoggerAdapter(lg, clazz);
  }
  
  public static Logger getLogger(String clazz) {
    org.slf4j.Logger lg = LoggerFactory.getLogger(clazz);
    return new SlfLoggerAdapter(lg, null);
  }
  
  public abstract void consoleInfo(String msg);
  
  public abstract void consoleWarn(String msg);
  
  public abstract void consoleErr(String msg);
  
  public abstract void unauthorizedAccess(UserContext user, String msg);
  
  public abstract void auditClient(String catalog, String auditSubject, String action, String auditObject, String info, String ip, Level level);
  
  /**
   * Unlike auditClient, audit takes an explicit channel as its first argument.
   */
  public abstract void audit(String channel, String catalog, String subject, String op, String obj, String info, String ip, Level level);
}
