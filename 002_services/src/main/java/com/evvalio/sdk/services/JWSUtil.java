/*
 * Converts between JSON text and older Java collections using json-lib. A JSON array of objects
 * becomes a Vector of Hashtables, one object becomes a Hashtable or HashMap, and an array becomes
 * a String array; Hashtables and Vectors are written back out as JSON. Each decoder returns an
 * empty container for null or empty input instead of parsing it.
 */
package com.evvalio.sdk.services;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class JWSUtil {
	
	/**
	 * Each array element is turned back into object text and decoded through de2h, so every
	 * element must be a JSON object; for example, [{"a":1},{"b":2}] gives a Vector of two
	 * Hashtables.
	 */
	public static Vector de2v(String jsondata) {
		Vector v = new Vector();
		if(jsondata == null || "".equals(jsondata)){
			return v;
		}
		JSONArray array = JSONArray.fromObject(jsondata);
		Hashtable h;
		String js;
		for (int i = 0; i < array.size(); i++) {
			Object d = array.get(i);
			js = JSONObject.fromObject(d).toString();
			h = de2h(js);
			v.add(h);
		}
		return v;
	}

	public static Hashtable de2h(String jsondata) {
		if(jsondata == null || "".equals(jsondata)){
			return new Hashtable();
		}
		
		JSONObject jo = JSONObject.fromObject(jsondata);
		Hashtable h = (Hashtable) JSONObject.toBean(jo, Hashtable.class);
		return h;
	}

	public static HashMap de2m(String jsondata) {
		if(jsondata == null || "".equals(jsondata)){
			return new HashMap();
		}
		
		JSONObject jo = JSONObject.fromObject(jsondata);
		HashMap m = (HashMap) JSONObject.toBean(jo, HashMap.class);
		return m;
	}
	
	public static String[] de2a(String jsondata){
		if(jsondata == null || "".equals(jsondata)){
			return new String[0];
		}
		JSONArray ja = JSONArray.fromObject(jsondata);
		
		String[] s = new String[ja.size()];
		for(int i=0; i<ja.size(); i++){
			s[i] = ja.getString(i);
		}
		return s;
	}
	
	public static String enTrans(Hashtable value){
		if(value == null){
			return "{}";
		}
		return JSONObject.fromObject(value).toString();
	}
	
	public static String enTrans(Vector value){
		if(value == null){
			return "[]";
		}
		return JSONArray.fromObject(value).toString();
	}

}
