/*
 * Gives Java callers typed handles onto a set of SOAP web services, one static nested class per
 * service. Each handle is built only through its static create method. Its private constructor
 * turns the endpoint address into a WSDL URL with toURL, gets the generated port from the
 * generated service class, and installs a SoapHeaderHandler carrying the caller's profileUUID
 * through initAuthHeader. After that, every instance method forwards to that one port. Hashtable
 * and Vector arguments pass through JWSUtil.enTrans, string results pass through the JWSUtil.de2*
 * helpers, and list or int[] values pass through toIntArray and toList. WSDK is the one service
 * with no instance and no header.
 */
package com.evvalio.sdk.services;

import com.evvalio.awf.services.WSDKException;
import com.evvalio.sdk.services.level0.bo.BO_Service;
import com.evvalio.sdk.services.level0.im.IM_Service;
import com.evvalio.sdk.services.level0.org.ORG_Service;
import com.evvalio.sdk.services.level0.wf.Workflow_Service;
import com.evvalio.sdk.services.level0.wftask.WorkflowTask_Service;
import com.evvalio.sdk.services.level0.worklist.TaskWorklist_Service;
import com.evvalio.sdk.services.level0.xbus.XBus_Service;
import com.evvalio.sdk.services.level1.metadata.MetaData_Service;
import com.evvalio.sdk.services.level1.security.Security_Service;
import com.evvalio.sdk.services.level1.session.ClientType;
import com.evvalio.sdk.services.level1.session.Session_Service;
import com.evvalio.sdk.services.wsdk.WSDK_Service;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import net.sf.json.JSONObject;

/**
 * <b>JWS = EvvaLio Web Service Java Client Adaptor</b>
 * <p>以下为ActionSoft Web Service服务列表，可将鼠标指向具体类名，可查看接口说明：
 *<p>{@link JWS.ORG} : 组织结构服务
 *<p>{@link JWS.BO} ： 业务对象
 *<p>{@link JWS.Session}:会话信息
 *<p>{@link JWS.Workflow}:工作流服务
 *<p>{@link JWS.WorkflowTask}:工作流任务服务
 *<p>{@link JWS.WSDK} : Webservice 服务
 *<p>{@link JWS.XBus}:XBus 服务
 *<p>{@link JWS.MetaData}:元数据服务
 *<p>{@link JWS.Security}:安全服务
 *<p>{@link JWS.IM}:通信服务
 *<p>{@link JWS.TaskWorklist}:通用待办服务
 */
public abstract class JWS {
	/**
	 * Qualified name built from the services namespace and the local part aws-auth. It is public
	 * and final, so any code can read it but none can reassign it.
	 */
	public final static QName AWS_AUTH_HEADER = new QName(
			"http://services.sdk.evvalio.com/", "aws-auth");

	/**
	 * 初始化安全信息句柄
	 * 
	 * @param profileUUID
	 *            访问者身份标识
	 */
	@SuppressWarnings("rawtypes")
	private static void initAuthHeader(Object bp, String profileUUID) {

		// Precondition for every handle: a null or empty profileUUID throws a RuntimeException
		// before the port is touched. A value of only spaces is not empty and passes. Because
		// constructors call this last, a bad value makes create throw instead of returning a
		// handle without a header.
		if (profileUUID == null || "".equals(profileUUID)) {
			throw new RuntimeException("profileUUID不允许为空");
		}

		// Every caller passes a port from a generated JAX-WS service, and such ports implement
		// BindingProvider. Any other object fails here with a ClassCastException.
		BindingProvider provider = (BindingProvider) bp;
		// JAX-WS gives back a copy of the handler chain, so edits to this list take effect only
		// once it is handed back through setHandlerChain below.
		List handlerChain = provider.getBinding().getHandlerChain();
		// A binding with no chain gets a fresh empty list, so the removal loop and the add below
		// never see null.
		if (handlerChain == null) {
			handlerChain = new ArrayList();
			provider.getBinding().setHandlerChain(handlerChain);
		}
		// A header handler left from an earlier profileUUID is taken out, so only one identity
		// is sent.
		for (int i = handlerChain.size() - 1; i >= 0; i--) {
			// The loop walks from the end so that removing an entry never shifts an index still to
			// be visited. For example, with the chain [other, header, header], index 2 and then
			// index 1 are removed, and index 0 stays.
			if (handlerChain.get(i) instanceof SoapHeaderHandler) {
				handlerChain.remove(i);
			}
		}
		// The new header handler goes after any handlers that survived the loop, so the chain ends
		// up holding exactly one handler of this type.
		handlerChain.add(new SoapHeaderHandler(profileUUID));
		// This write-back is what makes the edited copy the port's active chain. Without it,
		// neither the removal nor the new handler would apply.
		provider.getBinding().setHandlerChain(handlerChain);
	}

	/**
	 * 更新安全信息句柄
	 * 
	 * @param profileUUID
	 *            访问者身份标识
	 */
	private static void updateAuthHeader(Object bp, String profileUUID) {
		// Replacing the identity runs the same steps as the first install, including the empty
		// check. So setProfileUUID with null or empty throws, just as create does.
		initAuthHeader(bp, profileUUID);
	}

	/**
	 * Accepts either a service address or its WSDL address. An address ending in /ORG becomes
	 * /ORG?wsdl, while one already ending in ?wsdl is used as is. A null address throws a
	 * NullPointerException from endsWith.
	 */
	private static URL toURL(String endpointAddress) {
		// 实例化URL对象
		try {
			// The suffix test is case-sensitive, so an address ending in ?WSDL still gets ?wsdl
			// appended.
			if (endpointAddress.endsWith("?wsdl")) {
				return new URL(endpointAddress);
			}
			return new URL(endpointAddress + "?wsdl");
		} catch (MalformedURLException e) {
			// The stack trace is printed, and then the failure is raised again as an unchecked
			// RuntimeException that names the bad address. Callers therefore need no
			// checked-exception handling for URLs.
			e.printStackTrace();
			throw new RuntimeException("服务地址不正确：" + endpointAddress);
		}

	}

	/**
	 * Turns a list returned by a port into a primitive array and keeps its order, so [3, 7]
	 * becomes {3, 7}. A null list becomes an empty array, so callers never get null back.
	 */
	@SuppressWarnings("unchecked")
	private static int[] toIntArray(List list) {
		if (list == null) {
			return new int[0];
		}
		int[] ids = new int[list.size()];
		for (int i = 0; i < ids.length; i++) {
			// Each element is cast to Integer and unboxed. A null element throws a
			// NullPointerException, and a non-Integer element throws a ClassCastException.
			ids[i] = (Integer) list.get(i);
		}
		return ids;
	}

	/**
	 * The reverse of toIntArray: each int is boxed into a new list in the same order, and a null
	 * array yields an empty list rather than null.
	 */
	@SuppressWarnings("unchecked")
	private static List toList(int[] ids) {
		if (ids == null) {
			return new ArrayList();
		}
		List list = new ArrayList();
		for (int i = 0; i < ids.length; i++) {
			list.add(ids[i]);
		}
		return list;
	}

	/**
	 * Webservice服务，可判断是否为ActionSoft WebService Server
	 */
	public static class WSDK {

		/**
		 * The private constructor leaves available as the only entry point, so no WSDK instance is
		 * ever made.
		 */
		private WSDK() {

		}

		/***
		 * Webservice服务，可判断是否为ActionSoft WebService Server
		 * 
		 * @param endpointAddress
		 *            服务地址
		 */
		public static boolean available(String endpointAddress) {
			// Each call builds a new service object from the WSDL URL. JAX-WS reads the WSDL when
			// a service is built, so an unreachable address fails here, before the port is asked
			// anything.
			WSDK_Service wsdk_s = new WSDK_Service(
					JWS.toURL(endpointAddress));
			com.evvalio.sdk.services.wsdk.WSDK service = wsdk_s.getWSDKPort();
			// This port gets no header handler, so the call is made without any profileUUID. It
			// returns the port's boolean unchanged.
			return service.available();
		}
	}

	/**
	 * 组织结构服务
	 */
	public static class ORG {

		/**
		 * The single port that every ORG method forwards to. The constructor sets it and nothing
		 * reassigns it afterwards.
		 */
		private com.evvalio.sdk.services.level0.org.ORG org = null;
		/**
		 * Holds the last profileUUID given at creation or through setProfileUUID. It is only
		 * written and passed on to the header setup, never read by the forwarding methods.
		 */
		private String _profileUUID = null;

		private ORG(String endpointAddress, String profileUUID) {
			// The port is fetched before the header is installed, because initAuthHeader needs the
			// port's binding. If the profileUUID is empty, the WSDL has already been read by the
			// time the exception is thrown.
			ORG_Service org_s = new ORG_Service(
					JWS.toURL(endpointAddress));
			// 创建服务
			org = org_s.getORG();
			this._profileUUID = profileUUID;
			initAuthHeader(org, _profileUUID);

		}

		/**
		 * 创建一个组织结构服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static ORG create(String endpointAddress, String profileUUID) {
			// The only way to get an ORG handle, since the constructor is private. Each call
			// builds a new service and port rather than sharing one.
			return new ORG(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {
			// Swaps the identity on the existing port without rebuilding it. Later calls on this
			// handle send the new value, and earlier results are not affected.
			this._profileUUID = profileUUID;
			updateAuthHeader(org, this._profileUUID);
		}

		/**
		 * Every ORG method from here down hands its arguments to the port unchanged and returns
		 * the port's value as is. The port call is the only statement that can raise the declared
		 * WSDKException.
		 */
		public String getUserInfo(String userId) throws WSDKException {
			return org.getUserInfo(userId);
		}

		public String getUserRoleInfo(String userId) throws WSDKException {
			return org.getUserRoleInfo(userId);
		}

		public String getUserDepartmentInfo(String userId) throws WSDKException {
			return org.getUserDepartmentInfo(userId);
		}

		public String getUserCompanyInfo(String userId) throws WSDKException {
			return org.getUserCompanyInfo(userId);
		}

		public String getRoleList(String groupName) throws WSDKException {
			return org.getRoleList(groupName);
		}

		public int createCompany(String companyName, String companyNo, String companyDesc)
				throws WSDKException {
			// Returns whatever int the port reports for the new company. No checking or mapping of
			// that value is done here.
			return org.createCompany(companyName, companyNo, companyDesc);
		}

		public void removeCompany(int companyId) throws WSDKException {
			org.removeCompany(companyId);
		}

		public int updateCompany(int companyId, String companyName, String companyNo,
				String companyDes) throws WSDKException {
			return org.updateCompany(companyId, companyName, companyNo, companyDes);
		}

		public String getCompanyInfo(int companyId) throws WSDKException {
			return org.getCompanyInfo(companyId);
		}

		public int createDepartment(int companyId, String departmentName, String departmentNo,
				String departmentZone, int parentDepartmentId, String extend1, String extend2)
				throws WSDKException {
			// parentDepartmentId and both extend fields are forwarded as given. Any meaning of
			// special values is left to the service.
			return org.createDepartment(companyId, departmentName, departmentNo, departmentZone,
					parentDepartmentId, extend1, extend2);
		}

		public void removeDepartment(int departmentId) throws WSDKException {
			org.removeDepartment(departmentId);
		}

		public int updateDepartment(int departmentId, String departmentName, String departmentNo,
				String departmentZone, String extend1, String extend2) throws WSDKException {
			return org.updateDepartment(departmentId, departmentName, departmentNo, departmentZone,
					extend1, extend2);
		}

		public String getDepartmentInfo(int departmentId) throws WSDKException {
			return org.getDepartmentInfo(departmentId);
		}

		public void moveDepartment(int sourceDepartmentId, int targetDepartmentId)
				throws WSDKException {
			org.moveDepartment(sourceDepartmentId, targetDepartmentId);
		}

		public void mergeDepartment(int sourceDepartmentId, int targetDepartmentId)
				throws WSDKException {
			org.mergeDepartment(sourceDepartmentId, targetDepartmentId);
		}

		public void setDepartmentMaster(int departmentId, String userId)
				throws WSDKException {
			org.setDepartmentMaster(departmentId, userId);
		}

		public void removeDepartmentMaster(int departmentId, String userId)
				throws WSDKException {
			org.removeDepartmentMaster(departmentId, userId);
		}

		public int createUser(int departmentId, String userId, String userName, int roleId,
				String userNo, String password, boolean isManager, String email,
				String mobileNo, String extend1, String extend2, String extend3, String extend4,
				String extend5) throws WSDKException {
			// All fourteen arguments are forwarded in the same order, so callers must match this
			// parameter order exactly. Nothing here reorders or validates them, including the
			// password.
			return org.createUser(departmentId, userId, userName, roleId, userNo, password,
					isManager, email, mobileNo, extend1, extend2, extend3, extend4, extend5);
		}

		public void removeUser(String userId) throws WSDKException {
			org.removeUser(userId);
		}

		public void disabledUser(String userId) throws WSDKException {
			org.disabledUser(userId);
		}

		public int updateUser(String userId, String userName, String userNo,
				String email, String mobileNo, String extend1, String extend2, String extend3,
				String extend4, String extend5) throws WSDKException {
			return org.updateUser(userId, userName, userNo, email, mobileNo, extend1, extend2,
					extend3, extend4, extend5);
		}

		public void initUserPWD(String userId) throws WSDKException {
			org.initUserPWD(userId);
		}

		public boolean changeUserPWD(String userId, String oldPassword, String newPassword)
				throws WSDKException {
			return org.changeUserPWD(userId, oldPassword, newPassword);
		}

		public void moveUser(String userId, int targetDepartmentId)
				throws WSDKException {
			org.moveUser(userId, targetDepartmentId);
		}

		public void activateUser(String userId) throws WSDKException {
			org.activateUser(userId);
		}

		public int createRole(String roleName, String groupName)
				throws WSDKException {
			return org.createRole(roleName, groupName);
		}

		public void removeRole(int roleId) throws WSDKException {
			org.removeRole(roleId);
		}

		public int updateRole(int roleId, String roleName, String groupName)
				throws WSDKException {
			return org.updateRole(roleId, roleName, groupName);
		}

		public String getRoleInfo(int roleId) throws WSDKException {
			return org.getRoleInfo(roleId);
		}

		public int getRoleId(String roleName, String groupName) throws WSDKException {
			return org.getRoleId(roleName, groupName);
		}

		public int createUserMap(String userId, int departmentId, int roleId,
				boolean isManager) throws WSDKException {
			// isManager is passed as a primitive boolean, so it always has a value.
			return org.createUserMap(userId, departmentId, roleId, isManager);
		}

		public void removeUserMap(int mapId) throws WSDKException {
			org.removeUserMap(mapId);
		}

	}

	/**
	 * 业务对象架构服务
	 */
	public static class BO {

		/**
		 * Port shared by all BO methods, set once by the constructor.
		 */
		private com.evvalio.sdk.services.level0.bo.BO bo = null;
		private String _profileUUID = null;

		private BO(String endpointAddress, String profileUUID) {
			BO_Service bo_s = new BO_Service(JWS.toURL(endpointAddress));
			// 创建服务
			bo = bo_s.getBOPort();
			this._profileUUID = profileUUID;
			// As in every handle, the header is installed last, and an empty profileUUID makes
			// create throw.
			initAuthHeader(bo, _profileUUID);
		}

		/**
		 * 创建一个业务对象服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static BO create(String endpointAddress, String profileUUID) {
			return new BO(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {
			this._profileUUID = profileUUID;
			updateAuthHeader(bo, this._profileUUID);
		}

		public int createBOData(String boTableName, Hashtable recordData,
				int processInstanceId, String createUser)
				throws WSDKException {
			// The overloads are picked by argument type. A Hashtable with a processInstanceId maps
			// to the port's createBOData, and without one to createBODataAlone. The record goes
			// through JWSUtil.enTrans before sending.
			return bo.createBOData(boTableName, JWSUtil.enTrans(recordData), processInstanceId,
					createUser);
		}

		public int createBOData(String boTableName, Hashtable recordData,
				String createUser) throws WSDKException {
			// Same encoding as the overload above, but the process-instance argument is dropped
			// and the port's Alone operation is used.
			return bo.createBODataAlone(boTableName, JWSUtil.enTrans(recordData),
					createUser);
		}

		@SuppressWarnings("rawtypes")
		public int[] createBOData(String boTableName, Vector recordDatas,
				int processInstanceId, String createUser)
				throws WSDKException {
			// Creates several records in one call. The Vector is encoded with JWSUtil.enTrans, and
			// the port's list of ids goes through toIntArray, so a null list comes back as an
			// empty array.
			return toIntArray(bo.createBODatas(boTableName, JWSUtil.enTrans(recordDatas),
					processInstanceId, createUser));
		}

		@SuppressWarnings("rawtypes")
		public int[] createBOData(String boTableName, Vector recordDatas,
				String createUser) throws WSDKException {
			// The batch form without a process instance, with the same encoding and the same
			// null-to-empty result handling.
			return toIntArray(bo.createBODatasAlone(boTableName, JWSUtil.enTrans(recordDatas),
					createUser));
		}

		public byte[] downloadFileByFiled(int boId, String fieldUUID,
				String fileName) throws WSDKException {
			// The file content comes back as raw bytes exactly as the port returns them.
			return bo.downloadFileByFiled(boId, fieldUUID, fileName);
		}

		@SuppressWarnings("rawtypes")
		public Hashtable getBOData(String boTableName, int processInstanceId)
				throws WSDKException {
			String result = bo.getBOData(boTableName, processInstanceId);
			// The port answers with a string, and the Hashtable handed back is whatever
			// JWSUtil.de2h builds from it.
			return JWSUtil.de2h(result);
		}

		@SuppressWarnings("rawtypes")
		public Vector getBODatas(String boTableName, int processInstanceId)
				throws WSDKException {
			String result = bo.getBODatas(boTableName, processInstanceId);
			// Same pattern for many rows: the port's string result is turned into a Vector by
			// JWSUtil.de2v.
			return JWSUtil.de2v(result);
		}

		@SuppressWarnings("rawtypes")
		public Vector getBODatasBySQL(String boTableName, String whereSql)
				throws WSDKException {
			// whereSql reaches the port as plain text. Nothing here escapes or checks it.
			String result = bo.getBODatasBySQL(boTableName, whereSql);
			return JWSUtil.de2v(result);
		}

		public int removeBOData(String boTableName, int boId)
				throws WSDKException {
			return bo.removeBOData(boTableName, boId);
		}

		public int removeProcessInstanceBOData(String boTableName,
				int processInstanceId) throws WSDKException {
			return bo.removeProcessInstanceBOData(boTableName,
					processInstanceId);
		}

		@SuppressWarnings("rawtypes")
		public int updateBOData(String boTableName, Hashtable recordData,
				int boId) throws WSDKException {
			// The record is encoded with JWSUtil.enTrans, as on create, and the port's int result
			// is returned unchanged.
			return bo.updateBOData(boTableName, JWSUtil.enTrans(recordData), boId);
		}

		public void upFileByFiled(int boId, byte[] bytes, String fieldUUID,
				String fileName) throws WSDKException {
			// Uploads the given bytes unchanged, with no size check on this side.
			bo.upFileByFiled(boId, bytes, fieldUUID, fileName);
		}
	}

	/**
	 * 会话服务
	 */
	public static class Session {

		/**
		 * Unlike the other handles' ports, this field has no private modifier, so code in the same
		 * package can reach it.
		 */
		com.evvalio.sdk.services.level1.session.Session _session = null;
		private String _profileUUID = null;

		private Session(String endpointAddress, String profileUUID) {
			Session_Service session_s = new Session_Service(
					JWS.toURL(endpointAddress));
			_session = session_s.getSessionPort();
			this._profileUUID = profileUUID;
			// Header installed on the session port like the others, so an empty profileUUID makes
			// create throw.
			initAuthHeader(_session, _profileUUID);

		}

		/**
		 * 创建一个会话服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static Session create(String endpointAddress, String profileUUID) {
			return new Session(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {
			this._profileUUID = profileUUID;
			updateAuthHeader(_session, this._profileUUID);
		}

		public String createSession(String userId, String pwd, String lang,
				String bip) throws WSDKException {
			// The four-argument overload maps to the port's createSession1, and the port's string
			// result is returned unchanged.
			return _session.createSession1(userId, pwd, lang, bip);
		}

		public String createSession(String userId, String pwd, String lang,
				String bip, ClientType clientType)
				throws WSDKException {
			// Adding a ClientType selects the port's createSession2 instead.
			return _session.createSession2(userId, pwd, lang, bip,
					clientType);
		}

		/**
		 * This method and the two after it declare no WSDKException, and they return the port's
		 * boolean directly.
		 */
		public boolean checkSession(String userId, String sessionId) {
			return _session.checkSession(userId, sessionId);
		}

		public boolean refreshSession(String sessionId) {
			return _session.refreshSession(sessionId);
		}

		public boolean close(String sessionId) {
			return _session.close(sessionId);
		}
	}

	/**
	 * 安全服务
	 */
	public static class Security {

		/**
		 * Port for all Security calls, set once by the constructor.
		 */
		private com.evvalio.sdk.services.level1.security.Security _security = null;
		private String _profileUUID = null;

		private Security(String endpointAddress, String profileUUID) {
			Security_Service security_s = new Security_Service(
					JWS.toURL(endpointAddress));
			_security = security_s.getSecurityPort();
			this._profileUUID = profileUUID;
			initAuthHeader(_security, _profileUUID);

		}

		/**
		 * 创建一个安全服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static Security create(String endpointAddress, String profileUUID) {
			return new Security(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {
			this._profileUUID = profileUUID;
			updateAuthHeader(_security, this._profileUUID);
		}

		public String getNavTreeByUID(String userId, boolean isClose,
				String lang) throws WSDKException {
			// The ByUID and BySession pairs differ only in whether the user is named directly or
			// through a session id. All other arguments pass through unchanged.
			return _security.getNavTreeByUID(userId, isClose, lang);
		}

		public String getNavTreeBySession(String sessionId, boolean isClose,
				String lang) throws WSDKException {
			return _security.getNavTreeBySession(sessionId, isClose, lang);
		}

		public String getNavListByUID(String userId, int parentId, String type,
				boolean isClose, String lang) throws WSDKException {
			return _security.getNavListByUID(userId, parentId, type, isClose,
					lang);

		}

		public String getNavListBySession(String sessionId, int parentId,
				String type, boolean isClose, String lang)
				throws WSDKException {
			return _security.getNavListBySession(sessionId, parentId, type,
					isClose, lang);
		}

		public boolean acCheck(String userId, String resourceName,
				String resourceId, String acType) throws WSDKException {
			// The access decision is the port's boolean. No caching or defaulting happens here.
			return _security.acCheck(userId, resourceName, resourceId, acType);
		}

	}

	/**
	 * 工作流服务
	 */
	public static class Workflow {

		/**
		 * Port for all Workflow calls, set once by the constructor.
		 */
		private com.evvalio.sdk.services.level0.wf.Workflow workflow = null;
		private String _profileUUID = null;

		private Workflow(String endpointAddress, String profileUUID) {
			Workflow_Service workflow_s = new Workflow_Service(
					JWS.toURL(endpointAddress));
			workflow = workflow_s.getWorkflowPort();
			this._profileUUID = profileUUID;
			initAuthHeader(workflow, _profileUUID);

		}

		/**
		 * 创建一个工作流服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static Workflow create(String endpointAddress, String profileUUID) {
			return new Workflow(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {

			this._profileUUID = profileUUID;
			updateAuthHeader(workflow, this._profileUUID);
		}

		public String getProcessOpinionList(int processInstanceId)
				throws WSDKException {
			return workflow.getProcessOpinionList(processInstanceId);
		}

		public String getProcessModelList(String policyUUID) throws WSDKException {
			return workflow.getProcessModelList(policyUUID);
		}

		public void closeProcessInstance(String closeUserId, int processInstanceId,
				int taskInstanceId) throws WSDKException {
			workflow.closeProcessInstance(closeUserId, processInstanceId,
					taskInstanceId);
		}

		public boolean isClose(int processInstanceId) throws WSDKException {
			return workflow.isClose(processInstanceId);
		}

		public int createInstances(String workflowDefUUID, String createUserId,
				String participantId, String title, Hashtable boDatas)
				throws WSDKException {
			// The Hashtable of business-object data is encoded with JWSUtil.enTrans before the
			// port call, and the new instance's int is returned as is.
			return workflow.createInstances(workflowDefUUID, createUserId, participantId, title,
					JWSUtil.enTrans(boDatas));
		}

		public int createBOInstance(String workflowDefUUID, String userId, String title)
				throws WSDKException {
			return workflow.createBOInstance(workflowDefUUID, userId, title);
		}

		public int createProcessInstance(String workflowDefUUID, String userId,
				String title) throws WSDKException {
			// Three createProcessInstance overloads map by argument count: three arguments go to
			// createProcessInstance1, adding from goes to createProcessInstance2, and adding
			// param1 and param2 goes to createProcessInstance3.
			return workflow.createProcessInstance1(workflowDefUUID, userId, title);
		}

		public int createProcessInstance(String workflowDefUUID, String userId,
				String from, String title) throws WSDKException {
			return workflow.createProcessInstance2(workflowDefUUID, userId,
					from, title);
		}

		public int createProcessInstance(String workflowDefUUID, String userId,
				String from, String title, String param1,
				String param2) throws WSDKException {
			return workflow.createProcessInstance3(workflowDefUUID, userId,
					from, title, param1, param2);
		}

		public String getParticipantsHistoryOfProcessInstance(int processInstanceId)
				throws WSDKException {
			return workflow.getParticipantsHistoryOfProcessInstance(processInstanceId);
		}

		public boolean notifyMessageByMail(String senderUID, int processInstanceId)
				throws WSDKException {
			return workflow.notifyMessageByMail(senderUID, processInstanceId);
		}

		public boolean remoteSubProcessClose(int controlDataId, String memo)
				throws WSDKException {
			return workflow.remoteSubProcessClose(controlDataId, memo);
		}

		public void removeProcessInstance(int processInstanceId)
				throws WSDKException {
			workflow.removeProcessInstance(processInstanceId);
		}

		public void removeProcessInstances(int[] processInstanceIds)
				throws WSDKException {
			// The array is turned into a list with toList, so a null array sends an empty list
			// rather than failing on this side.
			workflow.removeProcessInstances(toList(processInstanceIds));
		}

		public void resetProcessApproval(int processInstanceId)
				throws WSDKException {
			workflow.resetProcessApproval(processInstanceId);
		}

		@SuppressWarnings("rawtypes")
		public int[] assignVariables(int processInstanceId, Hashtable vars)
				throws WSDKException {
			// Variables are encoded with JWSUtil.enTrans. The port's list of ints goes through
			// toIntArray, so null becomes an empty array.
			return toIntArray(workflow.assignVariables(processInstanceId,
					JWSUtil.enTrans(vars)));
		}

		public int assignVariable(int processInstanceId, String varName, String varValue)
				throws WSDKException {
			return workflow.assignVariable(processInstanceId, varName, varValue);
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		public Hashtable getVariables(String userId, int processInstanceId,
				int taskInstanceId) throws WSDKException {
			// The port's string result is turned into a Hashtable by JWSUtil.de2h.
			return JWSUtil.de2h(workflow.getVariables(userId,
					processInstanceId, taskInstanceId));
		}

		public String getVariable(String userId, int processInstanceId,
				int taskInstanceId, String varName) throws WSDKException {
			return workflow.getVariable(userId, processInstanceId,
					taskInstanceId, varName);
		}

		public void reactiveProcessInstance(int processInstanceId,
				int reActiveStepNo, String userId, boolean isDeleteHistory,
				String bizClazz) throws WSDKException {
			// All five arguments, including isDeleteHistory and bizClazz, are forwarded unchanged.
			workflow.reactiveProcessInstance(processInstanceId, reActiveStepNo, userId, isDeleteHistory, bizClazz);
		}
		
		public int getCurrentTaskCount(int processInstanceId) throws WSDKException {
			return workflow.getCurrentTaskCount(processInstanceId);
		}
		
		public String getCurrentStepName(int processInstanceId) throws WSDKException {
			return workflow.getCurrentStepName(processInstanceId);
		}
	}

	/**
	 * 工作流任务服务
	 */
	public static class WorkflowTask {
		/**
		 * Port for all WorkflowTask calls, set once by the constructor.
		 */
		private com.evvalio.sdk.services.level0.wftask.WorkflowTask workflowTask = null;
		private String _profileUUID = null;

		private WorkflowTask(String endpointAddress, String profileUUID) {
			WorkflowTask_Service workflowTask_s = new WorkflowTask_Service(
					JWS.toURL(endpointAddress));
			workflowTask = workflowTask_s.getWorkflowTaskPort();
			this._profileUUID = profileUUID;
			// Same header setup as the other handles, so an empty profileUUID makes create throw.
			initAuthHeader(workflowTask, _profileUUID);

		}

		/**
		 * 创建一个工作流任务服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static WorkflowTask create(String endpointAddress,
				String profileUUID) {
			return new WorkflowTask(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {

			this._profileUUID = profileUUID;
			updateAuthHeader(workflowTask, this._profileUUID);
		}

		public boolean isClose(int processTaskInstanceId) throws WSDKException {
			return workflowTask.isClose(processTaskInstanceId);
		}

		public int appendAuditMenuHistory(String userId, int processInstanceId,
				int processTaskInstanceId) throws WSDKException {
			return workflowTask.appendAuditMenuHistory(userId,
					processInstanceId, processTaskInstanceId);
		}

		public String getAuditMenus(int processTaskInstanceId) throws WSDKException {
			return workflowTask.getAuditMenus(processTaskInstanceId);
		}

		public void saveAuditMenu(int processTaskInstanceId, String menuName,
				int menuType, String opinion) throws WSDKException {
			workflowTask.saveAuditMenu(processTaskInstanceId, menuName, menuType,
					opinion);
		}

		public void removeProcessTaskInstance(int processTaskInstanceId)
				throws WSDKException {
			workflowTask.removeProcessTaskInstance(processTaskInstanceId);
		}

		public int appendOpinionHistory(int processInstanceId,
				int processTaskInstanceId, String opinionTitle, String opinionContent)
				throws WSDKException {
			return workflowTask.appendOpinionHistory(processInstanceId,
					processTaskInstanceId, opinionTitle, opinionContent);
		}

		public int[] appendProcessTaskInstance(String ownerId,
				int processInstanceId, int processTaskInstanceId, String participant,
				String title) throws WSDKException {
			// The port's id list goes through toIntArray, so a null result comes back as an empty
			// array.
			return toIntArray(workflowTask.appendProcessTaskInstance(ownerId,
					processInstanceId, processTaskInstanceId, participant, title));
		}

		public boolean closeAppendProcessTaskInstance(String userId,
				int processInstanceId, int processTaskInstanceId)
				throws WSDKException {
			return workflowTask.closeAppendProcessTaskInstance(userId,
					processInstanceId, processTaskInstanceId);
		}

		public boolean closeProcessTaskInstance(String userId,
				int processInstanceId, int processTaskInstanceId)
				throws WSDKException {
			return workflowTask.closeProcessTaskInstance(userId,
					processInstanceId, processTaskInstanceId);
		}

		public int[] createCCProcessTaskInstance(String ownerId,
				int processInstanceId, int processTaskInstanceId, String participant,
				String title) throws WSDKException {
			return toIntArray(workflowTask.createCCProcessTaskInstance(ownerId,
					processInstanceId, processTaskInstanceId, participant, title));
		}

		public int[] createProcessTaskInstance(String ownerId, int processInstanceId,
				int activityNo, String participantId, String title)
				throws WSDKException {
			// The short overload maps to the port's createProcessTaskInstance. The one with
			// synType, priorityType, isShortMessage and localDepartmentId maps to
			// createProcessTaskInstance1. Both return arrays through toIntArray.
			return toIntArray(workflowTask.createProcessTaskInstance(ownerId,
					processInstanceId, activityNo, participantId, title));
		}

		public int[] createProcessTaskInstance(String ownerId, int processInstanceId,
				int synType, int priorityType, int activityNo, String participantId,
				String title, boolean isShortMessage, int localDepartmentId)
				throws WSDKException {
			return toIntArray(workflowTask.createProcessTaskInstance1(ownerId,
					processInstanceId, synType, priorityType, activityNo,
					participantId, title, isShortMessage, localDepartmentId));
		}

		public String getActivityParticipants(String userId, int processInstanceId,
				int processTaskInstanceId, int activityNo) throws WSDKException {
			return workflowTask.getActivityParticipants(userId, processInstanceId,
					processTaskInstanceId, activityNo);
		}

		public int getNextStepNo(String userId, int processInstanceId,
				int processTaskInstanceId) throws WSDKException {
			return workflowTask.getNextStepNo(userId, processInstanceId,
					processTaskInstanceId);
		}

		public String getNextParticipants(String userId, int processInstanceId,
				int processTaskInstanceId) throws WSDKException {
			return workflowTask.getNextParticipants(userId, processInstanceId,
					processTaskInstanceId);
		}

		public void undoTaskTranaction(int processTaskInstanceId) throws WSDKException {
			// The public name and the port's operation name differ, and callers must use the
			// public name as written.
			workflowTask.undoTaskTransaction(processTaskInstanceId);
		}

		public void suspendProcessTaskInstance(int processTaskInstanceId)
				throws WSDKException {
			workflowTask.suspendProcessTaskInstance(processTaskInstanceId);
		}

		public void cancelOtherProcessTaskInstance(int processTaskInstanceId)
				throws WSDKException {
			workflowTask.cancelOtherProcessTaskInstance(processTaskInstanceId);
		}

		public void resumeProcessTaskInstance(int processTaskInstanceId)
				throws WSDKException {
			workflowTask.resumeProcessTaskInstance(processTaskInstanceId);
		}

	}

	/**
	 * 通信服务
	 */
	public static class IM {

		/**
		 * Port for all IM calls, set once by the constructor.
		 */
		private com.evvalio.sdk.services.level0.im.IM im = null;
		private String _profileUUID = null;

		private IM(String endpointAddress, String profileUUID) {
			IM_Service im_s = new IM_Service(JWS.toURL(endpointAddress));
			// 创建服务
			im = im_s.getIMPort();
			this._profileUUID = profileUUID;
			// Same header setup as the other handles.
			initAuthHeader(im, _profileUUID);
		}

		/**
		 * 创建一个通信服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static IM create(String endpointAddress, String profileUUID) {
			return new IM(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {
			this._profileUUID = profileUUID;
			updateAuthHeader(im, this._profileUUID);
		}

		public int sendMail(String mailFrom, String mailTo, String subject,
				String content) throws WSDKException {
			return im.sendMail(mailFrom, mailTo, subject, content);
		}

		public void sendMSNMessage(String liveId, String message)
				throws WSDKException {
			im.sendMSNMessage(liveId, message);
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		public HashMap sendShortMessage(String senderUID, String mobileNo, String content)
				throws WSDKException {
			// The port's string reply is turned into a HashMap by JWSUtil.de2m.
			return JWSUtil.de2m(im.sendShortMessage(senderUID, mobileNo, content));
		}
	}

	/**
	 * 通用待办服务
	 */
	public static class TaskWorklist {

		/**
		 * Port for all TaskWorklist calls, set once by the constructor.
		 */
		private com.evvalio.sdk.services.level0.worklist.TaskWorklist taskWorklist = null;
		private String _profileUUID = null;

		private TaskWorklist(String endpointAddress, String profileUUID) {
			TaskWorklist_Service taskWorklist_s = new TaskWorklist_Service(
					JWS.toURL(endpointAddress));
			taskWorklist = taskWorklist_s.getTaskWorklistPort();
			this._profileUUID = profileUUID;
			// Same header setup as the other handles.
			initAuthHeader(taskWorklist, _profileUUID);

		}

		/**
		 * 创建一个通用待办服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static TaskWorklist create(String endpointAddress,
				String profileUUID) {
			return new TaskWorklist(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {

			this._profileUUID = profileUUID;
			updateAuthHeader(taskWorklist, this._profileUUID);
		}

		public String getFlowTrackURL(String userId, int processInstanceId,
				String bpmPortalHost, String sid) throws WSDKException {
			return taskWorklist.getFlowTrackURL(userId, processInstanceId,
					bpmPortalHost, sid);
		}

		public int getHistoryTaskCount(String userId, int taskType,
				String workflowGroupName, String workflowDefUUID) throws WSDKException {
			return taskWorklist.getHistoryTaskCount(userId, taskType, workflowGroupName,
					workflowDefUUID);
		}

		public String getHistoryTaskList(String userId, int taskType,
				String workflowGroupName, String workflowDefUUID, int top)
				throws WSDKException {
			// The getHistoryTaskList overloads map by their extra parameters. The top form goes to
			// the base operation, top with portal host and sid goes to 1, start and limit go to 2,
			// and start and limit with host and sid go to 3.
			return taskWorklist.getHistoryTaskList(userId, taskType, workflowGroupName,
					workflowDefUUID, top);
		}

		public String getHistoryTaskList(String userId, int taskType,
				String workflowGroupName, String workflowDefUUID, int top,
				String bpmPortalHost, String sid) throws WSDKException {
			// Adds the portal host and session id to the top form.
			return taskWorklist.getHistoryTaskList1(userId, taskType, workflowGroupName,
					workflowDefUUID, top, bpmPortalHost, sid);
		}

		public String getHistoryTaskList(String userId, int taskType,
				String workflowGroupName, String workflowDefUUID, int start, int limit)
				throws WSDKException {
			// Replaces top with a start and limit window.
			return taskWorklist.getHistoryTaskList2(userId, taskType, workflowGroupName,
					workflowDefUUID, start, limit);
		}

		public String getHistoryTaskList(String userId, int taskType,
				String workflowGroupName, String workflowDefUUID, int start, int limit,
				String bpmPortalHost, String sid) throws WSDKException {
			// The window form plus the portal host and session id.
			return taskWorklist.getHistoryTaskList3(userId, taskType, workflowGroupName,
					workflowDefUUID, start, limit, bpmPortalHost, sid);
		}

		public int getTaskCount(String userId, int taskType, String workflowGroupName,
				String workflowDefUUID) throws WSDKException {
			return taskWorklist.getTaskCount(userId, taskType, workflowGroupName,
					workflowDefUUID);
		}

		public String getTaskList(String userId, int taskType, String workflowGroupName,
				String workflowDefUUID, int top) throws WSDKException {
			// getTaskList follows the same mapping as getHistoryTaskList: top goes to the base
			// operation, start and limit go to 2, the window with host and sid goes to 3, and top
			// with host and sid goes to 1.
			return taskWorklist.getTaskList(userId, taskType, workflowGroupName,
					workflowDefUUID, top);
		}

		public String getTaskList(String userId, int taskType, String workflowGroupName,
				String workflowDefUUID, int start, int limit)
				throws WSDKException {
			return taskWorklist.getTaskList2(userId, taskType, workflowGroupName, workflowDefUUID,
					start, limit);
		}

		public String getTaskList(String userId, int taskType, String workflowGroupName,
				String workflowDefUUID, int start, int limit, String bpmPortalHost,
				String sid) throws WSDKException {
			return taskWorklist.getTaskList3(userId, taskType, workflowGroupName, workflowDefUUID,
					start, limit, bpmPortalHost, sid);
		}

		public String getTaskList(String userId, int taskType, String workflowGroupName,
				String workflowDefUUID, int top, String bpmPortalHost, String sid)
				throws WSDKException {
			return taskWorklist.getTaskList1(userId, taskType, workflowGroupName, workflowDefUUID,
					top, bpmPortalHost, sid);
		}

		public int createEAITask(String taskTitle, String taskLink,
				String createUser, String targetUser, String taskGroupName, int taskPriority,
				String fromPoint) throws WSDKException {
			// Forwards all seven arguments in order and returns the port's int for the created
			// task.
			return taskWorklist.createEAITask(taskTitle, taskLink, createUser, targetUser,
					taskGroupName, taskPriority, fromPoint);
		}

		public void closeEAITask(int taskInstanceId) throws WSDKException {
			taskWorklist.closeEAITask(taskInstanceId);
		}

		public String getTaskExecuteURL(String userId, int processInstanceId,
				int taskInstanceId, Hashtable vars, String bpmPortalHost,
				String sid) throws WSDKException {
			// The vars Hashtable is encoded with JWSUtil.enTrans, and the resulting URL string is
			// returned as the port builds it.
			return taskWorklist.getTaskExecuteURL(userId, processInstanceId,
					taskInstanceId, JWSUtil.enTrans(vars), bpmPortalHost, sid);
		}
	}

	/**
	 * XBus引擎服务
	 */
	public static class XBus {

		/**
		 * Port for all XBus calls, set once by the constructor.
		 */
		private com.evvalio.sdk.services.level0.xbus.XBus xbus = null;
		private String _profileUUID = null;

		private XBus(String endpointAddress, String profileUUID) {
			XBus_Service xbus_s = new XBus_Service(JWS.toURL(endpointAddress));
			xbus = xbus_s.getXBusPort();
			this._profileUUID = profileUUID;
			// Same header setup as the other handles.
			initAuthHeader(xbus, _profileUUID);

		}

		/**
		 * 创建一个XBus任务服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static XBus create(String endpointAddress, String profileUUID) {
			return new XBus(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {
			this._profileUUID = profileUUID;
			updateAuthHeader(xbus, this._profileUUID);
		}
		
		public String getAllVariables(String xmtFile) throws WSDKException {
			return xbus.getAllVariables(xmtFile);
		}

		public String[] getXmtFileList() throws WSDKException {
			// The port's list is copied into a String array of the same size. toArray fills the
			// array passed in because it is already big enough, and any non-String element makes
			// the copy fail.
			List list = xbus.getXmtFileList();
			String[] s = new String[list.size()];
			return (String[]) list.toArray(s);
		}

		public String execute(String xmtFile) throws WSDKException {
			// The one-argument form sends the literal empty JSON object, which is the same text
			// the Properties overload produces for null or empty vars.
			return xbus.execute(xmtFile, "{}");
		}

		public String execute(String xmtFile, Properties vars)
				throws WSDKException {
			// A null vars is replaced with empty Properties, so the JSON step below always has a
			// map to read.
			if (vars == null) {
				vars = new Properties();
			}
			// Properties is a Map, so json-lib builds an object with one member per entry. For
			// example, a single entry a=1 becomes {"a":"1"}, and that text is what the port
			// receives.
			JSONObject object = JSONObject.fromObject(vars);
			return xbus.execute(xmtFile, object.toString());
		}
	}

	/**
	 * MetaData服务
	 */
	public static class MetaData {

		/**
		 * Port for all MetaData calls, set once by the constructor.
		 */
		private com.evvalio.sdk.services.level1.metadata.MetaData metaData = null;
		private String _profileUUID = null;

		private MetaData(String endpointAddress, String profileUUID) {
			MetaData_Service metaData_s = new MetaData_Service(
					JWS.toURL(endpointAddress));
			metaData = metaData_s.getMetaDataPort();
			this._profileUUID = profileUUID;
			// Same header setup as the other handles.
			initAuthHeader(metaData, _profileUUID);
		}

		/**
		 * 创建一个MetaData服务句柄
		 * 
		 * @param endpointAddress
		 *            服务地址
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public static MetaData create(String endpointAddress, String profileUUID) {
			return new MetaData(endpointAddress, profileUUID);
		}

		/**
		 * 设置AWS服务访问者 profileUUID
		 * 
		 * @param profileUUID
		 *            访问者身份标识
		 */
		public void setProfileUUID(String profileUUID) {
			this._profileUUID = profileUUID;
			updateAuthHeader(metaData, this._profileUUID);
		}

		public  String[] getBusinessCategoryList() throws WSDKException {
			// The port's string result is turned into a String array by JWSUtil.de2a.
			String resut = metaData.getBusinessCategoryList();
			return JWSUtil.de2a(resut);
		}

		public String[] getProcessGroupList(String categoryName)
				throws WSDKException {
			String result = metaData.getProcessGroupList(categoryName);

			return JWSUtil.de2a(result);
		}

		public  List getProcessList(String processGroupName)
				throws WSDKException {
			String resut = metaData.getProcessList(processGroupName);
			// JWSUtil.de2v returns a Vector, which is a List, so it is returned through the List
			// type without copying.
			return JWSUtil.de2v(resut);
		}

		public  List getProcessActivityList(String processUUID)
				throws WSDKException {

			String result = metaData.getProcessActivityList(processUUID);
			return JWSUtil.de2v(result);
		}

		public  String[] getProcessActivityBOList(String ActivityUUID)
				throws WSDKException {
			String result = metaData.getProcessActivityBOList(ActivityUUID);
			return JWSUtil.de2a(result);
		}

		public  List getBOList(String categoryName)
				throws WSDKException {
			String resut = metaData.getBOList(categoryName);
			return JWSUtil.de2v(resut);
		}

		public  List getBOMapList(String boName)
				throws WSDKException {
			String result = metaData.getBOMapList(boName);
			return JWSUtil.de2v(result);
		}

	}
}
