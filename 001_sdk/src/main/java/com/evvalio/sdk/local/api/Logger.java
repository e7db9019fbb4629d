/*
 * Logging facade returned by LogAPI.getLogger; trace exists only with a Throwable, and info only
 * without one.
 */
package com.evvalio.sdk.local.api;

public interface Logger {
  void info(String msg);
  
  void debug(String msg);
  
  void debug(String msg, Throwable t);
  
  void warn(String msg);
  
  void warn(String msg, Throwable t);
  
  void error(String msg);
  
  void error(String msg, Throwable t);
  
  void trace(String msg, Throwable t);
}
