package com.evvalio.sdk.local.api.cc;

import com.evvalio.exception.AWSAPIException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only FILE_TYPE_ASCII (0) and FILE_TYPE_BINARY (2) are defined for setFileType. storeFile,
 * retrieveFile and deleteFile take the remote directory and the file name as separate arguments,
 * while rename takes only a from and a to path. Every remote operation reports failure as
 * AWSAPIException.
 */
public interface FtpAPI {

	/**
	 * ASCII 文件类别
	 */
	public final static int FILE_TYPE_ASCII = 0;

	/**
	 * 二进制文件类别
	 */
	public final static int FILE_TYPE_BINARY = 2;

	/**
	 * 从FTP服务器上获取文件时的传输类型
	 * @see FtpAPI#FILE_TYPE_BINARY
	 * @see FtpAPI#FILE_TYPE_ASCII
	 * @param fileType {@link FtpAPI}
	 */
	public void setFileType(int fileType);


	/**
	 * 列出远程文件
	 * @param remote
	 * @return
	 * @throws AWSAPIException
	 */
	public String[] list(String remote) throws AWSAPIException;

	/**
	 * 发送数据到远程主机
	 * @param remote
	 * @param filename
	 * @param local
	 * @throws AWSAPIException
	 */
	public void storeFile(String remote, String filename, InputStream local)
			throws AWSAPIException;

	/**
	 * 返回服务器上的文件，并保存在本地
	 * @param remote
	 * @param filename
	 * @param local
	 * @throws AWSAPIException
	 */
	public void retrieveFile(String remote, String filename,
			OutputStream local) throws AWSAPIException;

	/**
	 * 删除远程FTP上的文件
	 * @param remote
	 * @param name
	 * @throws AWSAPIException
	 */
	public void deleteFile(String remote, String name) throws AWSAPIException;

	/**
	 * 重命名远程FTP上的文件
	 * @param from
	 * @param to
	 * @throws AWSAPIException
	 */
	public void rename(String from, String to) throws AWSAPIException;

}
