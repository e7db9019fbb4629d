package com.evvalio.sdk.local.api.cc;

import java.io.Closeable;
import java.util.List;

/**
 * ZooKeeper接口，连接CC中配置的connectString。操作失败时抛出AWSAPIException
 */
public interface ZooKeeperAPI extends Closeable {

	/**
	 * 创建节点，父节点不存在时一并创建
	 * @param path
	 * @param data
	 * @param ephemeral 是否为临时节点（会话结束时删除）
	 */
	void create(String path, byte[] data, boolean ephemeral);

	boolean exists(String path);

	byte[] getData(String path);

	void setData(String path, byte[] data);

	List<String> getChildren(String path);

	/**
	 * 删除节点及其子节点
	 */
	void delete(String path);

	/**
	 * Redeclared without IOException.
	 */
	@Override
	void close();
}
