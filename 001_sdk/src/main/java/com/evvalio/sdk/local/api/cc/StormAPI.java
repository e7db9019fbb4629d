package com.evvalio.sdk.local.api.cc;

/**
 * Storm接口，尚未提供（CCAPI.getStormAPI拒绝调用）
 */
public interface StormAPI {

}
