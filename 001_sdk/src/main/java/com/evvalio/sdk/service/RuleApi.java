/*
 * Runs a script through the SDK rule API's executeAtScript and returns its result as string data,
 * with user, process instance and task instance context all optional; the controller is flagged
 * visible = false.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.response.StringResponse;

import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "Rule API", desc = "规则执行接口", visible = false)
@WebService(serviceName = "RuleApi")
public class RuleApi {

    @Mapping(value = "rule.at")
    public StringResponse executeAtScript(@WebParam(name = "script") String script, @WebParam(name = "uid") @Param(required = false) String uid, @WebParam(name = "processInstId") @Param(required = false) String processInstId, @WebParam(name = "taskInstId") @Param(required = false) String taskInstId) {
        StringResponse r = new StringResponse();
        // With uid missing or empty, userContext stays null and the script runs without a user;
        // otherwise the UID is resolved into a context.
        UserContext userContext = null;
        if (!UtilString.isEmpty(uid)) {
            userContext = UserContext.fromUID(uid);
        }
        // processInstId and taskInstId are forwarded even when null, and the fifth argument is
        // always null here.
        r.setData(SDK.getRuleAPI().executeAtScript(script, userContext, processInstId, taskInstId, null));
        return r;
    }

}
