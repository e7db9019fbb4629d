package com.evvalio.sdk.services.level0.xbus;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This namespace must equal the one used in ObjectFactory and XBus_Service. The wrapper class
 * names in the RequestWrapper and ResponseWrapper annotations below must name existing classes in
 * this package, because they are given as strings and loaded by name. Every result is an element
 * called return with an empty namespace, matching the unqualified return field of
 * GetXmtFileListResponse. Each operation declares WSDKException_Exception as its only checked
 * fault.
 */
@WebService(targetNamespace = "http://level0.services.sdk.evvalio.com/", name = "XBus")
@XmlSeeAlso({ ObjectFactory.class })
public interface XBus {

	/**
	 * 获取诸如模块所支持所有输入变量Variables
	 * 
	 * @param xmtfile 相对于xcmd的相对路径
	 *  例如：me/pending/marker
	 * 
	 * @return 返回如下关键词
	 * {boolean mobileSupport} 
	 * {String xmtType} //performerReceiveHandler......
	 * {String xmlInSubjectName} 
	 * {	String xmlInVariable {idx=0} {id=id} {label=具体业务ID编码} {text=具体业务ID编码描述} {type=varchar} {length=50} {not-null=true} }
	 * {	String xmlInVariable {idx=0} {id=id} {label=具体业务ID编码} {text=具体业务ID编码描述} {type=int} {length=8} {not-null=false} }
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getAllVariables", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.xbus.GetAllVariables")
	@ResponseWrapper(localName = "getAllVariablesResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.xbus.GetAllVariablesResponse")
	public String getAllVariables(@WebParam(name = "xmtfile", targetNamespace = "") java.lang.String xmtfile)
			throws WSDKException_Exception;
	
	
	
	/**
	 * 获取服务端被定义被暴露对外文件列表（ xmtfile ）
	 * @return 返回如下关键词
	 * {String xmtfile}
	 * {String subject}
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getXmtFileList", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.xbus.GetXmtFileList")
	@ResponseWrapper(localName = "getXmtFileListResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.xbus.GetXmtFileListResponse")
	public List<String> getXmtFileList() throws WSDKException_Exception;

	/**
	 * 执行Execute<br>
	 * 
	 * @param xmtfile 相对于xcmd的相对路径
	 * @param params xml消息结构同:interfaces template 节点的 section transition method
	 *            "if" "else" "xxx" 实现 <br>
	 *            <br>
	 * @return 返回按结构同 :interfaces template 节点的 section transition method if 下的
	 *         section transition return xml 协议值 <br>
	 */
	@WebMethod
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "execute", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.xbus.Execute")
	@ResponseWrapper(localName = "executeResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.xbus.ExecuteResponse")
	public String execute(@WebParam(name = "xmtfile", targetNamespace = "") java.lang.String xmtfile,
			@WebParam(name = "params", targetNamespace = "") java.lang.String params) throws WSDKException_Exception;
}
