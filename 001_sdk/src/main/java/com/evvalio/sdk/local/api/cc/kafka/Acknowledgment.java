/*
 * Single no-argument callback handed to acknowledging listeners alongside their data.
 */
package com.evvalio.sdk.local.api.cc.kafka;

public interface Acknowledgment {

	void acknowledge();

}
