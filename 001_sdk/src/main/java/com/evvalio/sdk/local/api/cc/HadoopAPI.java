/*
 * Declares no methods, so it carries no contract beyond its type.
 */
package com.evvalio.sdk.local.api.cc;

public interface HadoopAPI {

}
