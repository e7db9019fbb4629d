/*
 * Hidden open API endpoints (visible is false) that do almost no work, so load tests measure the
 * cost of request dispatch and argument binding.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.sdk.service.model.LoadTestModel;
import com.evvalio.sdk.service.response.StringResponse;
import com.evvalio.sdk.service.response.test.LoadResponse;

@Controller(type = HandlerType.OPENAPI, apiName = "LoadTest", desc = "Api压测测试接口", visible = false)
public class LoadTestApi {

    @Mapping("loadtest.api.arg.simple")
    public void simpleRequest(String arg1, int arg2) {
        // Returns immediately, timing only the handling of two simple arguments.
        return;
    }

    @Mapping("loadtest.api.arg.simple.return")
    public StringResponse simpleRequestReturn(String arg1, int arg2) {
        StringResponse r = new StringResponse();
        // Joins both arguments with a hyphen, so "abc" and 5 give "abc-5".
        r.setData(arg1 + "-" + arg2);
        return r;
    }

    @Mapping("loadtest.api.arg.complex.return")
    public LoadResponse simpleRequestComplex(LoadTestModel loadTestModel) {
        LoadResponse r = new LoadResponse();
        // Echoes the bound model back, exercising binding of a complex argument and serialization
        // of a complex result.
        r.setModel(loadTestModel);
        return r;
    }
}
