/*
 * Edits an app's i18n XML bundle files and serves translated values from the I18nRes cache.
 * removeRes and setRes turn their arguments into a JSON change set with a "remove" or "data" part.
 * Under the class lock they pass it to saveAppI18nDatasByFile, which checks the file, parses it
 * with dom4j, applies the changes for every platform language and hands the document to saveXML.
 * saveXML writes the file and reloads every XML bundle of the app into I18nRes, so later
 * findValues calls see the new text.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.dao.XDaoObject;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.server.conf.portal.LanguageModel;
import com.evvalio.bpms.util.ConsolePrinter;
import com.evvalio.exception.AWSDataAccessException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.i18n.I18nDao;
import com.evvalio.i18n.I18nRes;
import com.evvalio.i18n.model.I18nModel;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.I18NAPI;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class I18NAPIImpl implements I18NAPI {

	@Override
	public JSONObject findValues(String appId, String key) {
		// The map is serialized to JSON text and parsed back, so the result holds the same
		// language-to-text pairs as a JSONObject.
		Map<String,String> bundleMaps = I18nRes.findValues(appId, key);
		return JSONObject.parseObject(JSON.toJSONString(bundleMaps));
	}
	
	@Override
	public String removeRes(String appId,String fileName, String key) {
		JSONObject datas=new JSONObject();
		// The key argument may hold several keys separated by commas, e.g. "a,b" gives
		// {"remove":["a","b"]}. Each key is matched against the key attribute of the file's items.
		datas.put("remove",JSONArray.parseArray(JSON.toJSONString(key.split(","))));
		// SDK hands out a new instance per call, so writers of a bundle file share the class lock.
		synchronized (I18NAPIImpl.class) {
			return saveAppI18nDatasByFile(appId, fileName, datas);
		}
	}

	@Override
	public String setRes(String appId,String fileName, String key, Map<String, String> res) {
		JSONObject datas=new JSONObject();
		JSONObject data=new JSONObject();
		// Serializing the string before wrapping it in brackets escapes quotes and backslashes, so
		// the parse yields a one-element array. For example, key title with res {en-US: Title}
		// becomes {"data":{"keys":["title"],"en-US":["Title"]}}. res needs an entry for each
		// platform language, since the save step reads one value per language.
		data.put("keys",JSONArray.parseArray("["+JSON.toJSONString(key)+"]"));
		for(Map.Entry<String, String> kv : res.entrySet()){
			data.put(kv.getKey(), JSONArray.parseArray("["+JSON.toJSONString(kv.getValue())+"]"));
		}
		datas.put("data",data);
		synchronized (I18NAPIImpl.class) {
			return saveAppI18nDatasByFile(appId, fileName, datas);
		}
	}
	
	/**
	 * Applies a change set to one bundle file in a fixed order: removals, then duplicate cleanup,
	 * then inserts or rewrites. All steps work on one parsed document, which is written once at
	 * the end. Returns the OK response as a string, or a plain message string when there is
	 * nothing to change.
	 */
	private String saveAppI18nDatasByFile(String appId, String fileName, JSONObject datas) {
		/****
		 * @param datas  要保存的数据
		 *                 data 要保存的数据 repeatData 重复数据 remove要删除的数据
		 *        要保存的数据 键值格式
		 *        	{"remove": ["key_2"]}
		 *        	{"data":{
		 *        				"keys": [
		 *        						"key_1",
		 *        						"key_3",
		 *        						"key_2"
		 *        					],
		 *        				"zh-CN": [
		 *        						"key_1",
		 *        						"key_3",
		 *        						"key_2"
		 *        					],
		 *        				"en-US": [
		 *        						"key_1",
		 *        						"key_3",
		 *        						"key_2"
		 *        					],
		 *        				"...":[]
		 *        			}
		 * */
		
		
		JSONObject datasObj = datas;
		if(datasObj == null) {
			throw new AWSIllegalArgumentException("未传入需保存的数据");
		}
		
		JSONObject data = datasObj.getJSONObject("data");
		
		// The method stops early only when all three parts are absent or empty; a change set with
		// only removals still proceeds.
		if((data == null || data.getJSONArray("keys") == null || data.getJSONArray("keys").size() == 0) 
				&& (datasObj.getJSONArray("remove") == null || datasObj.getJSONArray("remove").size() == 0) 
				&& (datasObj.getJSONArray("repeatData") == null || datasObj.getJSONArray("repeatData").size() == 0) 
				) {
			
			return  "没有要修改的数据";
		}
		
		List<I18nModel> modelList = new ArrayList<I18nModel>();
		List<LanguageModel> languageList = SDK.getPlatformAPI().getlanguages();
		if(data != null) {
			JSONArray keys = data.getJSONArray("keys");
			int size = keys.size();
			// Position i in "keys" lines up with position i in each language array, so every
			// language array must be at least as long as "keys".
			for(int i=0 ; i<size ; i++) {
				String key = keys.getString(i);
				I18nModel model = new I18nModel();
				model.setKey(key);
				for(LanguageModel languageModel : languageList) {
					String langName = languageModel.getName();
					model.getLanguages().put(langName, data.getJSONArray(langName).getString(i));
				}
				
				modelList.add(model);
			}
		}
		
		
		String i18nPath = AppsAPIManager.getInstance().getResourceRealpath(appId, "i18n");
		ResponseObject ro = ResponseObject.newOkResponse();
		
		File i18nFile = new File(i18nPath+"/"+fileName);
		SAXReader reader = new SAXReader();
		Map<String, List<I18nModel>> map = new HashMap<String, List<I18nModel>>();  
		// Must run before the read: a missing metadata.xml is created here with a locale-config
		// root.
		checkFile(i18nFile, appId);
		List<String> deleteKey = new ArrayList<String>();
		try {
			reader = new SAXReader();
			Document doc = reader.read(i18nFile);
			JSONArray removeData = datasObj.getJSONArray("remove");
			if(removeData != null) {
				int size = removeData.size();
				for(int i=0 ; i<size ; i++) {
					// specialStr turns the key into an XPath string literal. selectSingleNode
					// detaches only the first matching item, and deleteKey records only keys that
					// were actually found.
					Node node = doc.selectSingleNode("//locale-config/lang/item[@key="+specialStr(removeData.getString(i))+"]");
					if(node != null) {
						node.detach();
						deleteKey.add(removeData.getString(i));
					}
				}
			}
			
			
			JSONArray repeatData = datasObj.getJSONArray("repeatData");
			if(repeatData != null) {
				int size = repeatData.size();
				for(int i=0 ; i<size ; i++) {
					String key =  repeatData.getJSONObject(i).getString("key");
					// Keeps the first item found for the key and detaches every later one.
					List<Element> list = (List) doc.selectNodes("//locale-config/lang/item[@key="+specialStr(key)+"]");
					Iterator iter = list.iterator();
					int k =0;
					while (iter.hasNext()) {
						Element element = (Element) iter.next();
						if(k>0) {
							element.detach();
						}
						k++;
					}
				}
			}

			int size = modelList.size();
			for(int i=0 ; i<size ; i++) {
				I18nModel model = modelList.get(i);
				List<Element> list = (List) doc.selectNodes("//locale-config/lang/item[@key="+
						specialStr(model.getKey())+"]");
				// A new key goes into the root's first lang element, which is created when
				// missing. The item gets one CDATA child per platform language.
				if(list.size() == 0) {
					Element rootElm = doc.getRootElement();
					Element langElm = rootElm.element("lang");
					if(langElm == null) {
						langElm = rootElm.addElement("lang");
					}
					Element newItem = langElm.addElement("item");
					newItem.addAttribute("key", model.getKey());
					
					for(LanguageModel languageModel : languageList) {
						String langName = languageModel.getName();
						
						Element lang = newItem.addElement(langName);
						lang.addCDATA(model.getLanguages().get(langName).toString());
					}
				}else {
					// Every matching item has all its language children removed and rebuilt.
					// Languages the platform no longer lists therefore disappear from the item.
					Iterator iter = list.iterator();
					while (iter.hasNext()) {
						Element element = (Element) iter.next();
						List<Element> itemList = element.elements();
						for(Element lang : itemList) {
							lang.detach();
						}
						for(LanguageModel languageModel : languageList) {
							String langName = languageModel.getName();
							
							Element lang = element.addElement(langName);
							lang.addCDATA(model.getLanguages().get(langName).toString());
						}
					}
				}
				
			}
			I18nDao sysDao = new I18nDao();
			// 保存数据
				saveXML(appId, i18nFile, doc, deleteKey.size()>0);
			
		} catch (DocumentException e) {
			// A parse failure reaches the caller as a data access error after the stack trace is
			// printed.
			e.printStackTrace();
			throw new AWSDataAccessException("XML文档异常");
		}
		return ro.toString();
	}
	
	/**
	 * Builds an XPath literal for a key. A plain key is wrapped in single quotes, e.g. k1 gives
	 * 'k1'. A key with a quote or a space is split into concat pieces, e.g. it's gives
	 * concat('it',"'",'s') and a b gives concat('a'," ",'b').
	 */
	private String specialStr (String queryStr) {
		if(queryStr.indexOf("'")>-1 || queryStr.indexOf("\"")>-1 || queryStr.indexOf(" ")>-1) {
			// Double quotes are first swapped for the ["] marker because the single-quote step
			// inserts double quotes of its own. Replacing the marker afterwards touches only
			// quotes that came from the input, e.g. a"b ends as concat('a','"','b').
			queryStr= queryStr.replace("\"", "[\"]");
			queryStr= queryStr.replace("'", "',\"'\",'");
			queryStr= queryStr.replace("[\"]", "','\"','");
			queryStr= queryStr.replace(" ", "',\" \",'");
			queryStr="concat('"+queryStr+"')";
		}else {
			queryStr="'"+queryStr+"'";
		}
		return queryStr;
	}
	/**
	 * 校验文件是否可读写
	 * @param i18nFile 
	 * @param appId 
	 */
	private void checkFile(File i18nFile, String appId) {
		// A file that is missing, or lacks read or write access, is created only when it is named
		// metadata.xml; any other name fails here.
		if (!i18nFile.exists() || !i18nFile.canRead() || !i18nFile.canWrite()) {
			if(i18nFile.getName().equals("metadata.xml")) {
				createAppI18nFile(appId,"metadata.xml");
			}else {
				throw new AWSObjectNotFindException("文件不存在："+i18nFile.getName());
			}
		} 
		if (!i18nFile.canRead() || !i18nFile.canWrite()) {
			throw new AWSDataAccessException("文件访问异常："+i18nFile.getName());
		}
	}
	
	
	/**
	 * 保存语言包
	 * @param appId
	 * @param i18nFile
	 * @param doc
	 * @param isRemove
	 */
	@Deprecated
	private synchronized  void saveXML (String appId, File i18nFile, Document doc, boolean isRemove) throws AWSDataAccessException {
		AppContext app = SDK.getAppAPI().getAppContext(appId);
		try {
			// The file is written pretty-printed in UTF-8 with four-space indents. The writer is
			// closed before the directory is reloaded below.
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			format.setIndentSize(4);
			XMLWriter writer = new XMLWriter(new FileOutputStream(i18nFile), format);
			writer.write(doc);
			writer.flush();
			writer.close();
			
			String realPath = XDaoObject.getResourceRealPath(app.getId(), "i18n");
			File i18nDir =  new  File(realPath);
			// Without an i18n directory the file is still written, but nothing is reloaded.
			if(!i18nDir.exists()){
				return;
			}
			File[] bundles =  i18nDir.listFiles();
			// Every .xml file in the directory is reloaded, matched case-insensitively, not only
			// the file just saved. Subdirectories are skipped.
			for (File file : bundles) {
				if(file.isDirectory()) {
					continue;
				}
				String filename = file.getName();
				if(filename.toLowerCase().endsWith(".xml")) {
					I18nRes.loadResource(app,file,false,false);
				}
			}
			if(I18nRes.getResourceMapByApp(app.getId()).size() >0) {
				ConsolePrinter.info("["+app.getName() +"]加载i18n资源项["+I18nRes.getResourceMapByApp(app.getId()).size()+"个][成功]");
			}
		} catch (UnsupportedEncodingException e) {
			// UnsupportedEncodingException and FileNotFoundException are subclasses of
			// IOException, so they are caught before it to get their own messages.
			e.printStackTrace();
			throw new AWSDataAccessException("I18N文件编码异常");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new AWSDataAccessException("I18N文件不存在");
		} catch (IOException e) {
			e.printStackTrace();
			throw new AWSDataAccessException("I18N文件读写异常");
		}
	}
	
	
	
	private String createAppI18nFile(String appId,String fileName) {
		String i18nPath = AppsAPIManager.getInstance().getResourceRealpath(appId, "i18n");
		ResponseObject ro = ResponseObject.newOkResponse();
		fileName = fileName.endsWith(".xml")?fileName:(fileName + ".xml");
		File file = new File(i18nPath + "/" + fileName);
		try {
			File fileDir = new File(i18nPath);
			if(!fileDir.exists()){
				fileDir.mkdir();
			}
			if(file.exists()) {
				// An existing file is left untouched, and an error response string is returned
				// instead.
				return ResponseObject.newErrResponse(I18nRes.findValue("_bpm.platform","该文件名已存在，请重新命名")).toString();
			}
		    file.createNewFile();
			// The new file gets an empty locale-config root with one lang element, the layout that
			// the item queries in saveAppI18nDatasByFile search.
			Document document = DocumentHelper.createDocument();
			Element root = document.addElement("locale-config");
			root.addElement("lang");
			I18nDao i18nDao = new I18nDao();
			i18nDao.saveXML(appId, file, document);
		} catch (IOException e) {
			throw new AWSDataAccessException("文件访问异常："+fileName+","+e.getMessage());
		}
		return ro.toString();
	}
	
	
	
}
