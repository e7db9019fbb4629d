package com.evvalio.sdk.local.api;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * findValues returns JSON, while removeRes and setRes return strings; only setRes also takes a
 * map.
 */
public interface I18NAPI {
  JSONObject findValues(String paramString1, String paramString2);
  
  String removeRes(String paramString1, String paramString2, String paramString3);
  
  String setRes(String paramString1, String paramString2, String paramString3, Map<String, String> paramMap);
}
