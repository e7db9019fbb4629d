/*
 * Serves read-only platform facts and two server actions to remote callers. The facts are cluster
 * nodes, server and process-engine versions, start times, installed languages and the default
 * language. The actions are suspend and shutdown. Each endpoint creates a typed response wrapper,
 * fills its data from a single SDK call and returns it. Methods share no state and need no call
 * order.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.server.ShutdownAWSServer;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.model.LanguageModel;
import com.evvalio.sdk.service.model.ServerNode;
import com.evvalio.sdk.service.response.LongResponse;
import com.evvalio.sdk.service.response.StringResponse;
import com.evvalio.sdk.service.response.platform.LangsGetResponse;
import com.evvalio.sdk.service.response.platform.ServerNodesGetResponse;
import com.evvalio.sdk.service.util.ModelUtil;

import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * The class is exposed two ways. The Controller annotation routes each dotted Mapping name to its
 * method for the OPENAPI handler, and WebService publishes the public methods as SOAP operations
 * of the PlatformApi service.
 */
@Controller(type = HandlerType.OPENAPI, apiName = "Platform API", desc = "平台基础服务接口", visible = false)
@WebService(serviceName = "PlatformApi")
public class PlatformApi {

    /** 平台接口 */
    @Mapping("platform.nodes.get")
    public ServerNodesGetResponse getServerNodes() {
        ServerNodesGetResponse r = new ServerNodesGetResponse();
        // ModelUtil.toModel converts the management layer's node objects into ServerNode models,
        // so the response carries the SDK's own model type.
        r.setData(ModelUtil.toModel(SDK.getManagementAPI().getServerNodes(), ServerNode.class));
        return r;
    }

    @Mapping("platform.server.version")
    public StringResponse getAWSVersion() {
        StringResponse r = new StringResponse();
        r.setData(SDK.getPlatformAPI().getAWSServer().getAWSVersion());
        return r;
    }

    @Mapping("platform.server.start.begintime")
    public LongResponse getServerStartBeginTime(
            @Param(required = false) @WebParam(name = "BPMInstanceName") String BPMInstanceName) {
        LongResponse r = new LongResponse();
        // The start time is passed through unchanged as a long from the AWS server object; no unit
        // conversion happens here.
        r.setData(SDK.getPlatformAPI().getAWSServer().getStartBeginTime());
        return r;
    }

    @Mapping("platform.server.start.endtime")
    public LongResponse getServerStartEndTime(@Param(required = false) @WebParam(name = "BPMInstanceName") String BPMInstanceName) {
        LongResponse r = new LongResponse();
        r.setData(SDK.getPlatformAPI().getAWSServer().getStartEndTime());
        return r;
    }

    @Mapping("platform.server.suspendService")
    public void suspendService(@Param(required = false) @WebParam(name = "BPMInstanceName") String BPMInstanceName) {
        // The endpoint returns void, so a caller gets no status back from the suspend call.
        SDK.getPlatformAPI().getAWSServer().suspendService();
    }

    @Mapping("platform.server.shutdown")
    public void shutdown(@Param(required = false) @WebParam(name = "BPMInstanceName") String BPMInstanceName) {
        // Shutdown goes through ShutdownAWSServer.infoDown with a fixed reason text, rather than
        // through the AWS server object that the other server endpoints use.
        ShutdownAWSServer.infoDown("shutdown by api");
    }

    @Mapping("platform.engine.version")
    public StringResponse getProcessEngineVersion() {
        StringResponse r = new StringResponse();
        // Engine endpoints read from getAWSEngine(), while the server endpoints above read from
        // getAWSServer().
        r.setData(SDK.getPlatformAPI().getAWSEngine().getProcessEngineVersion());
        return r;
    }

    @Mapping("platform.engine.start.begintime")
    public LongResponse getEngineStartBeginTime(
            @Param(required = false) @WebParam(name = "BPMInstanceName") String BPMInstanceName) {
        LongResponse r = new LongResponse();
        r.setData(SDK.getPlatformAPI().getAWSEngine().getStartBeginTime());
        return r;
    }

    @Mapping("platform.engine.start.engtime")
    public LongResponse getEngineStartEndTime(@Param(required = false) @WebParam(name = "BPMInstanceName") String BPMInstanceName) {
        LongResponse r = new LongResponse();
        r.setData(SDK.getPlatformAPI().getAWSEngine().getStartEndTime());
        return r;
    }

    @Mapping("platform.langs")
    public LangsGetResponse getlanguages() {
        LangsGetResponse r = new LangsGetResponse();
        // As with nodes, the platform's language objects are converted into LanguageModel before
        // they are returned.
        r.setData(ModelUtil.toModel(SDK.getPlatformAPI().getlanguages(), LanguageModel.class));
        return r;
    }

    @Mapping("platform.default.lang")
    public StringResponse getDefaultLanguage() {
        StringResponse r = new StringResponse();
        r.setData(SDK.getPlatformAPI().getDefaultLanguage());
        return r;
    }

    @Mapping("platform.default.langtitle")
    public StringResponse getDefaultLanguageTitle() {
        StringResponse r = new StringResponse();
        r.setData(SDK.getPlatformAPI().getDefaultLanguageTitle());
        return r;
    }

}
