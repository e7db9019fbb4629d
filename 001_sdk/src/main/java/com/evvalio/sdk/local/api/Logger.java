package com.evvalio.sdk.local.api;

/**
 * trace exists only with a Throwable, and info only without one.
 */
public interface Logger {
  void info(String paramString);
  
  void debug(String paramString);
  
  void debug(String paramString, Throwable throwable);
  
  void warn(String paramString);
  
  void warn(String paramString, Throwable throwable);
  
  void error(String paramString);
  
  void error(String paramString, Throwable throwable);
  
  void trace(String paramString, Throwable throwable);
}
