/*
 * Empty common supertype of the generic listener interfaces, parameterized by data type.
 */
package com.evvalio.sdk.local.api.cc.kafka;

public interface KafkaDataListener<T> {

}
