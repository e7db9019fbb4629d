package com.evvalio.sdk.local.api;

/**
 * 流程跟踪查询服务接口
 * 
 * 
 */
public abstract interface ProcessTrackingAPI {
}
