/*
 * Every operation builds a Curator request on the client started in the constructor, runs it
 * against one path, and wraps any failure, checked or not, in AWSAPIException. The instance
 * therefore owns one live ZooKeeper connection from construction until close is called.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.sdk.local.api.cc.ZooKeeperAPI;

import java.util.List;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.apache.zookeeper.CreateMode;

/**
 * Curator client bound to the connectString of one CC profile. Each call retries up to three
 * times while the connection is down, then fails with AWSAPIException.
 */
public class ZooKeeperAPIImpl implements ZooKeeperAPI {

	private final CuratorFramework client;

	public ZooKeeperAPIImpl(String id) {
		CCModel cc = CCCache.getInstance().getModel(id);
		// The retry policy starts with a 1000 ms sleep that grows with each of up to 3 retries.
		this.client = CuratorFrameworkFactory.newClient(CCUtil.getString(cc, "connectString"), new ExponentialBackoffRetry(1000, 3));
		// Curator accepts requests only on a started client, so start must come before any method
		// below runs.
		this.client.start();
	}

	@Override
	public void create(String path, byte[] data, boolean ephemeral) {
		try {
			// Missing ancestors are created as well; an ephemeral node goes away when this
			// client's session ends, and a path that already exists fails and is wrapped.
			client.create().creatingParentsIfNeeded().withMode(ephemeral ? CreateMode.EPHEMERAL : CreateMode.PERSISTENT).forPath(path, data);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public boolean exists(String path) {
		try {
			// checkExists yields the node's Stat, or null when there is no node, which becomes
			// false.
			return client.checkExists().forPath(path) != null;
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public byte[] getData(String path) {
		try {
			return client.getData().forPath(path);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public void setData(String path, byte[] data) {
		try {
			// Overwrites the node's data regardless of its version; a missing node fails and is
			// wrapped.
			client.setData().forPath(path, data);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public List<String> getChildren(String path) {
		try {
			return client.getChildren().forPath(path);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public void delete(String path) {
		try {
			// Removes the node together with its whole subtree, not just a leaf.
			client.delete().deletingChildrenIfNeeded().forPath(path);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public void close() {
		client.close();
	}
}
