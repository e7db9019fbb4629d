package com.evvalio.sdk.local.api.cc;

/**
 * Spark接口，尚未提供（CCAPI.getSparkAPI拒绝调用）
 */
public interface SparkAPI {

}
