package com.evvalio.sdk.local.api;

import com.evvalio.apps.resource.plugin.profile.DCPluginProfile;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.exception.AWSAPIException;

import java.io.InputStream;

/**
 * 文档的平台接口
 * 
 */
public interface DCAPI {
	
	/**
	 * 配置文件Profile,系统存放配置在profile目录的文件
	 * 
	 * @param route
	 * @param profileFileName
	 * @return
	 */
	public DCPluginProfile getDCProfile(String route,String profileFileName);
	
	/**
	 * 写流到目标文件
	 * 
	 * @param inputStream
	 * @param dcContext
	 *            文件容器
	 * @return
	 */
	boolean write(InputStream inputStream, DCContext dcContext);

	/**
	 * 读流
	 * <p>
	 * <pre>
	 *  例如：
	 *  InputStream is = dcAPI.read(docContext);
	 *  File file = null;
	 *	DataOutputStream dos = null;
	 *	try {
	 *		file = new File(docFile.getPath());
	 *		dos = new DataOutputStream(new FileOutputStream(file));
	 *		
	 *		byte[] buffer = new byte[1024];
	 *		int len=0;
	 *		while ((len = is.read(buffer)) != -1) {
	 *			dos.write(buffer, 0, len);
	 *		}
	 *		dos.flush();
	 *	} catch (IOException e) {
	 *		e.printStackTrace();
	 *	} finally {
	 *		if (is != null) {
	 *			try {
	 *				is.close();
	 *			} catch (IOException e) {
	 *				e.printStackTrace();
	 *			}
	 *		}
	 *		if (dos != null) {
	 *			try {
	 *				dos.close();
	 *			} catch (IOException e) {
	 *				e.printStackTrace();
	 *			}
	 *		}
	 *	}
	 *  </pre>
	 * @return
	 */
	InputStream read(DCContext docContext);

	/**
	 * 复制docContext
	 * 
	 * @param docContext
	 * @param targetDocContext
	 * @return boolean
	 */
	boolean copyDCFile(DCContext docContext, DCContext targetDocContext);

	/**
	 * 加密字节数组
	 * 
	 * @param src
	 * @param password
	 * @return
	 * @throws AWSAPIException
	 */
	byte[] encrypt(byte[] src, String password) throws AWSAPIException;

	/**
	 * 解密字节数组
	 * 
	 * @param src
	 * @param password
	 * @return
	 * @throws AWSAPIException
	 */
	byte[] decrypt(byte[] src, String password) throws AWSAPIException;
}
