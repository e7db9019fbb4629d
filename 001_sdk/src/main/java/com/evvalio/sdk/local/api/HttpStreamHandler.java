/*
 * Callback that receives a body as an InputStream together with its content length as a long.
 */
package com.evvalio.sdk.local.api;

import java.io.InputStream;

public interface HttpStreamHandler {
  void handler(InputStream inputStream, long contentLength);
}
