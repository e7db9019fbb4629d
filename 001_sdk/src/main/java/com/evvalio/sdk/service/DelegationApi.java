/*
 * Open API and web service operations for creating, changing, removing and querying task
 * delegations, each forwarding to SDK.getDelegationAPI(). create and createByRole fill an SDK-side
 * DelegationModel, check the times, convert it with ModelUtil.toModel into the commons delegation
 * model, pass that to create, and return the id the converted model holds afterwards. The query
 * methods convert results the other way with ModelUtil before wrapping them in a response.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.model.DelegationModel;
import com.evvalio.sdk.service.model.DelegationScopeModel;
import com.evvalio.sdk.service.response.StringResponse;
import com.evvalio.sdk.service.response.delegation.DelegationGetResponse;
import com.evvalio.sdk.service.response.delegation.DelegationsGetResponse;
import com.evvalio.sdk.service.util.ModelUtil;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "Delegation API", desc = "任务委托/代理(Delegation Task Instance)接口")
@WebService(serviceName = "DelegationApi")
public class DelegationApi {

    /**
     * Both times are epoch milliseconds and each must be positive; zero or a negative value is
     * rejected before any model is built.
     */
    @Mapping("delegation.create")
    public StringResponse create(
            @WebParam(name = "applicantUser") @Param(desc = "申请人用户ID") String applicantUser,
            @WebParam(name = "delegateUser") String delegateUser,
            @WebParam(name = "beginTime") long beginTime,
            @WebParam(name = "endTime") long endTime,
            @WebParam(name = "delegateReason") String delegateReason,
            @WebParam(name = "processInstId") @Param(required = false) String processInstId,
            @WebParam(name = "scopeType") @Param(required = false, defaultValue = "0") String scopeType,
            @WebParam(name = "scope") @Param(required = false) List<DelegationScopeModel> scope) {
        DelegationModel d = new DelegationModel();
        d.setApplicantUser(applicantUser);
        // beginTime is checked first, so with beginTime 0 and endTime -5 the error names
        // beginTime.
        if (beginTime <= 0) {// 开始时间
            throw new AWSIllegalArgumentException("beginTime", "FORMAT");
        } else if (endTime <= 0) { // 结束时间
            throw new AWSIllegalArgumentException("endTime", "FORMAT");
        }
        // A value of 1000 becomes the instant one second after the epoch.
        d.setBeginTime(new Timestamp(beginTime));
        d.setEndTime(new Timestamp(endTime));
        d.setDelegateReason(delegateReason);
        // When the caller omits scopeType, the @Param default supplies "0".
        d.setScopeType(scopeType);
        d.setScope(scope);
        d.setProcessInstId(processInstId);
        d.setDelegateUser(delegateUser);
        // The id returned below is read from dd after create(dd), so the response carries whatever
        // id dd holds once creation has run.
        com.evvalio.bpms.commons.security.delegation.model.DelegationModel dd = ModelUtil.toModel(d);
        SDK.getDelegationAPI().create(dd);
        StringResponse r = new StringResponse();
        r.setData(dd.getId());
        return r;
    }

    /**
     * Same flow and checks as create, with company, department and role ids added for both the
     * applicant and the delegate.
     */
    @Mapping("delegation.create.by.role")
    public StringResponse createByRole(
            @WebParam(name = "applicantUser") @Param(desc = "申请人用户ID") String applicantUser,
            @WebParam(name = "applicantCompanyId") String applicantCompanyId,
            @WebParam(name = "applicantDeptId") String applicantDeptId,
            @WebParam(name = "applicantRoleId") String applicantRoleId,
            @WebParam(name = "delegateUser") String delegateUser,
            @WebParam(name = "delegateCompanyId") String delegateCompanyId,
            @WebParam(name = "delegateDeptId") String delegateDeptId,
            @WebParam(name = "delegateRoleId") String delegateRoleId,
            @WebParam(name = "beginTime") long beginTime,
            @WebParam(name = "endTime") long endTime,
            @WebParam(name = "delegateReason") String delegateReason,
            @WebParam(name = "processInstId") @Param(required = false) String processInstId,
            @WebParam(name = "scopeType") @Param(required = false, defaultValue = "0") String scopeType,
            @WebParam(name = "scope") @Param(required = false) List<DelegationScopeModel> scope) {
        DelegationModel d = new DelegationModel();
        d.setApplicantUser(applicantUser);
        if (beginTime <= 0) {// 开始时间
            throw new AWSIllegalArgumentException("beginTime", "FORMAT");
        } else if (endTime <= 0) { // 结束时间
            throw new AWSIllegalArgumentException("endTime", "FORMAT");
        }
        d.setBeginTime(new Timestamp(beginTime));
        d.setEndTime(new Timestamp(endTime));
        d.setDelegateReason(delegateReason);
        d.setScopeType(scopeType);
        d.setScope(scope);
        d.setProcessInstId(processInstId);
        d.setDelegateUser(delegateUser);
        // These six organisation fields are the only difference from create.
        d.setApplicantCompanyId(applicantCompanyId);
        d.setApplicantDeptId(applicantDeptId);
        d.setApplicantRoleId(applicantRoleId);
        d.setDelegateCompanyId(delegateCompanyId);
        d.setDelegateDeptId(delegateDeptId);
        d.setDelegateRoleId(delegateRoleId);
        com.evvalio.bpms.commons.security.delegation.model.DelegationModel dd = ModelUtil.toModel(d);
        SDK.getDelegationAPI().create(dd);
        StringResponse r = new StringResponse();
        r.setData(dd.getId());
        return r;
    }

    @Mapping("delegation.remove")
    public void remove(@WebParam(name = "id") String id) {
        SDK.getDelegationAPI().remove(id);
    }

    @Mapping("delegation.user.change")
    public void changeDelegateUser(@WebParam(name = "id") String id, @WebParam(name = "uid") String uid) {
        // Changes the delegate of an existing delegation, found by id, to the user uid.
        SDK.getDelegationAPI().changeDelegateUser(id, uid);
    }

    @Mapping("delegation.user.change.by.role")
    public void changeDelegateUserByRole(@WebParam(name = "id") String id, @WebParam(name = "uid") String uid,
            @WebParam(name = "applicantCompanyId") String applicantCompanyId, @WebParam(name = "applicantDeptId") String applicantDeptId,
            @WebParam(name = "applicantRoleId") String applicantRoleId, @WebParam(name = "delegateCompanyId") String delegateCompanyId,
            @WebParam(name = "delegateDeptId") String delegateDeptId,
            @WebParam(name = "delegateRoleId") String delegateRoleId) {
        // The organisation ids are forwarded in the same order as they are declared.
        SDK.getDelegationAPI().changeDelegateUser(id, uid, applicantCompanyId, applicantDeptId, applicantRoleId, delegateCompanyId,
                delegateDeptId, delegateRoleId);
    }

    @Mapping("delegation.endtime.change")
    public void changeEndtime(@WebParam(name = "id") String id, @WebParam(name = "endTime") long endTime) {
        // endTime is epoch milliseconds; unlike create it is passed on without a positivity check,
        // so 0 becomes the epoch instant.
        Date d = new Date(endTime);
        SDK.getDelegationAPI().changeEndtime(id, d);
    }

    @Mapping("delegation.get")
    public DelegationGetResponse getModel(@WebParam(name = "id") String id) {
        DelegationGetResponse r = new DelegationGetResponse();
        // Turns the commons model returned by getModel into the SDK DelegationModel before
        // wrapping it.
        r.setData(ModelUtil.toModel(SDK.getDelegationAPI().getModel(id)));
        return r;
    }

    @Mapping("delegation.get")
    public DelegationsGetResponse getListByApplicantUser(@WebParam(name = "uid") String uid) {
        DelegationsGetResponse r = new DelegationsGetResponse();
        // Lists delegations by applicant user, with DelegationModel.class naming the SDK type each
        // result is converted to.
        r.setData(ModelUtil.toModel(SDK.getDelegationAPI().getListByApplicantUser(uid), DelegationModel.class));
        return r;
    }

    @Mapping("delegation.valid.get")
    public DelegationsGetResponse getListOfValidByDelegateUser(@WebParam(name = "uid") String uid) {
        DelegationsGetResponse r = new DelegationsGetResponse();
        // Lists the delegations that getListOfValidByDelegateUser reports as valid for the
        // delegate user uid, converted the same way.
        r.setData(ModelUtil.toModel(SDK.getDelegationAPI().getListOfValidByDelegateUser(uid), DelegationModel.class));
        return r;
    }

}
