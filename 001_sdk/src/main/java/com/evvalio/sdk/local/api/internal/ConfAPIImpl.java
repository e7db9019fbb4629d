/*
 * Gives read-only access to server and portal configuration by delegating each call to the static
 * AWSServerConf and AWSPortalConf accessors, with no caching or state of its own. Database and
 * operating-system checks are forwarded unchanged, so their answers match whatever the server
 * configuration reports at the moment of the call.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.server.conf.portal.AWSPortalConf;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ConfAPI;
import com.evvalio.sdk.local.api.PlatformAPI;

public class ConfAPIImpl implements ConfAPI {

	@Override
	public PlatformAPI getPlatform() {
		// Returns the SDK's shared platform API instead of building a new one.
		return SDK.getPlatformAPI();
	}

	@Override
	public String getInstanceName() {
		return AWSServerConf.getInstanceName();
	}

	@Override
	public String getInstanceIp() {
		return AWSServerConf.getIp();
	}

	@Override
	public String getDatabaseProvider() {
		return AWSServerConf.getDatabaseProvider();
	}

	@Override
	public boolean isOracle() {
		return AWSServerConf.isOracle();
	}

	@Override
	public boolean isSQLServer() {
		return AWSServerConf.isSQLServer();
	}

	@Override
	public boolean isMySQL() {
		return AWSServerConf.isMySQL();
	}

	@Override
	public boolean isDB2() {
		return AWSServerConf.isDB2();
	}

	@Override
	public boolean isSybase() {
		return AWSServerConf.isSybase();
	}
	
	@Override
	public boolean isDM() {
		return AWSServerConf.isDM();
	}
	
	@Override
	public int getDefaultPageLineSize () {
		return AWSServerConf.getDefaultPageLineSize();
	}

	@Override
	public boolean isWindowsOS() {
		return AWSServerConf.isWindowsOS();
	}

	@Override
	public boolean isLinuxOS() {
		return AWSServerConf.isLinuxOS();
	}

	@Override
	public boolean isUnixOS() {
		return AWSServerConf.isUnixOS();
	}

	@Override
	public String getServerProperty(String key) {
		// The value comes straight from the server configuration for the given key; any
		// missing-key behaviour is that of AWSServerConf.
		return AWSServerConf.getProperty(key);
	}

	@Override
	public String getPortalLocation() {
		return AWSPortalConf.getLocation();
	}

	@Override
	public String getPortalUrl() {
		return AWSPortalConf.getUrl();
	}

	@Override
	public String getMobileUrl() {
		return AWSPortalConf.getMobileUrl();
	}

	@Override
	public String getPortalProperty(String key) {
		// Portal settings are looked up separately from server settings, so the same key can give
		// different results here and in getServerProperty.
		return AWSPortalConf.getProperty(key);
	}

}
