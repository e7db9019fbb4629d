/*
 * Exposes platform configuration values from SDK.getConfAPI() as open-API mappings and web-service
 * operations. These cover the instance name and IP, the database provider, the default page line
 * size, operating-system checks, and server and portal properties and URLs. Each method builds a
 * fresh response and fills it from one SDK call, with no shared state. The Controller annotation
 * marks this API with visible = false.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.response.BoolResponse;
import com.evvalio.sdk.service.response.IntResponse;
import com.evvalio.sdk.service.response.StringResponse;

import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "Conf API", desc = "AWS平台常见配置接口", visible = false)
@WebService(serviceName = "ConfApi")
public class ConfApi {

	@Mapping(value = "conf.host.name")
	public StringResponse getInstanceName(@Param(required = false) @WebParam(name = ApiConst.BPM_INST_KEY) String BPMInstanceName) {
		StringResponse r = new StringResponse();
		r.setData(SDK.getConfAPI().getInstanceName());
		return r;
	}

	@Mapping(value = "conf.host.ip")
	public StringResponse getInstanceIp(@Param(required = false) @WebParam(name = ApiConst.BPM_INST_KEY) String BPMInstanceName) {
		StringResponse r = new StringResponse();
		r.setData(SDK.getConfAPI().getInstanceIp());
		return r;
	}

	@Mapping(value = "conf.host.db.provider")
	public StringResponse getDatabaseProvider() {
		StringResponse r = new StringResponse();
		r.setData(SDK.getConfAPI().getDatabaseProvider());
		return r;
	}

	@Mapping(value = "conf.dm.check")
	public BoolResponse isDM() {
		BoolResponse r = new BoolResponse();
		// The SDK's boolean is passed back as a boolean response without conversion.
		r.setData(SDK.getConfAPI().isDM());
		return r;
	}

	@Mapping(value = "conf.lineSize.default")
	public IntResponse getDefaultPageLineSize() {
		IntResponse r = new IntResponse();
		// The page line size is returned as an integer response rather than as text.
		r.setData(SDK.getConfAPI().getDefaultPageLineSize());
		return r;
	}

	@Mapping(value = "conf.windows.check")
	public BoolResponse isWindowsOS(@Param(required = false) @WebParam(name = ApiConst.BPM_INST_KEY) String BPMInstanceName) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getConfAPI().isWindowsOS());
		return r;
	}

	@Mapping(value = "conf.linux.check")
	public BoolResponse isLinuxOS(@Param(required = false) @WebParam(name = ApiConst.BPM_INST_KEY) String BPMInstanceName) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getConfAPI().isLinuxOS());
		return r;
	}

	@Mapping(value = "conf.unix.check")
	public BoolResponse isUnixOS(@Param(required = false) @WebParam(name = ApiConst.BPM_INST_KEY) String BPMInstanceName) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getConfAPI().isUnixOS());
		return r;
	}

	@Mapping(value = "conf.server.prop")
	public StringResponse getServerProperty(@WebParam(name = "name") String name) {
		StringResponse r = new StringResponse();
		// The property name goes to the SDK unchanged, so what an unknown name yields is decided
		// there.
		r.setData(SDK.getConfAPI().getServerProperty(name));
		return r;
	}

	@Mapping(value = "conf.portal.location")
	public StringResponse getPortalLocation() {
		StringResponse r = new StringResponse();
		r.setData(SDK.getConfAPI().getPortalLocation());
		return r;
	}

	@Mapping(value = "conf.portal.url")
	public StringResponse getPortalUrl() {
		StringResponse r = new StringResponse();
		r.setData(SDK.getConfAPI().getPortalUrl());
		return r;
	}

	@Mapping(value = "conf.portal.mobile.url")
	public StringResponse getMobileUrl() {
		StringResponse r = new StringResponse();
		r.setData(SDK.getConfAPI().getMobileUrl());
		return r;
	}

	@Mapping(value = "conf.portal.prop")
	public StringResponse getPortalProperty(@WebParam(name = "name") String name) {
		StringResponse r = new StringResponse();
		// Portal properties are read through getPortalProperty, not getServerProperty, so a name
		// must be looked up in the operation that matches its source.
		r.setData(SDK.getConfAPI().getPortalProperty(name));
		return r;
	}
}
