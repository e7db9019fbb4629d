/*
 * Reads and edits per-application resource keys: findValues returns JSON, while setRes and
 * removeRes change one key in a named file.
 */
package com.evvalio.sdk.local.api;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public interface I18NAPI {
  JSONObject findValues(String appId, String key);
  
  String removeRes(String appId, String fileName, String key);
  
  String setRes(String appId, String fileName, String key, Map<String, String> res);
}
