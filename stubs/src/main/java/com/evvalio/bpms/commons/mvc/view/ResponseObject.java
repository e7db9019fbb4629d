/*
 * Stand-in for the platform's response object, which is not in this repository: a result
 * ("ok", "error" or "warning"), a message and data; put and get work on the data as a map.
 * As JSON: {"result":..., "msg":..., "data":...}.
 */
package com.evvalio.bpms.commons.mvc.view;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ResponseObject {

	public static final String SUCCESS = "ok";
	public static final String ERROR = "error";
	public static final String WARNING = "warning";

	private String result;
	private String msg = "";
	private Object data;

	private ResponseObject(String result) {
		this.result = result;
	}

	public static ResponseObject newOkResponse() {
		return new ResponseObject(SUCCESS);
	}

	public static ResponseObject newErrResponse() {
		return new ResponseObject(ERROR);
	}

	public static ResponseObject newErrResponse(String msg) {
		return newErrResponse().err(msg);
	}

	public ResponseObject ok(String msg) {
		return set(SUCCESS, msg);
	}

	public ResponseObject warn(String msg) {
		return set(WARNING, msg);
	}

	public ResponseObject err(String msg) {
		return set(ERROR, msg);
	}

	public ResponseObject err(Throwable e) {
		return err(e.getMessage());
	}

	private ResponseObject set(String result, String msg) {
		this.result = result;
		this.msg = msg == null ? "" : msg;
		return this;
	}

	public boolean isOk() {
		return SUCCESS.equals(result);
	}

	public boolean isErr() {
		return ERROR.equals(result);
	}

	public String getMsg() {
		return msg;
	}

	public ResponseObject setData(Object data) {
		this.data = data;
		return this;
	}

	/** Puts a value into the data, which becomes a map if it is none. */
	@SuppressWarnings("unchecked")
	public ResponseObject put(String key, Object value) {
		if (!(data instanceof Map)) {
			data = new LinkedHashMap<String, Object>();
		}
		((Map<String, Object>) data).put(key, value);
		return this;
	}

	public Object get(String key) {
		return data instanceof Map ? ((Map<?, ?>) data).get(key) : null;
	}

	public JSONObject toJSONObject() {
		JSONObject jo = new JSONObject(true);
		jo.put("result", result);
		jo.put("msg", msg);
		if (data != null) {
			jo.put("data", data instanceof String ? data : JSON.toJSON(data));
		}
		return jo;
	}

	/** The response as JSON text. */
	public String toString() {
		return toJSONObject().toJSONString();
	}
}
