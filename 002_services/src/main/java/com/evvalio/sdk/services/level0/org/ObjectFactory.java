package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.evvalio.sdk.services.level0.org package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _WSDKException_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "WSDKException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.evvalio.sdk.services.level0.org
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RemoveDepartmentResponse }
     * 
     */
    public RemoveDepartmentResponse createRemoveDepartmentResponse() {
        // Each factory method returns a new, unpopulated instance on every call and keeps no
        // reference, so the caller owns it. The order of the methods in this class has no effect
        // on binding.
        return new RemoveDepartmentResponse();
    }

    /**
     * Create an instance of {@link MoveUser }
     * 
     */
    public MoveUser createMoveUser() {
        // Operations come as a request class and a matching Response class, here MoveUser with
        // MoveUserResponse. A context built from this package name learns its classes from this
        // registry, so both halves must stay listed.
        return new MoveUser();
    }

    /**
     * Create an instance of {@link CreateCompanyResponse }
     * 
     */
    public CreateCompanyResponse createCreateCompanyResponse() {
        return new CreateCompanyResponse();
    }

    /**
     * Create an instance of {@link MoveUserResponse }
     * 
     */
    public MoveUserResponse createMoveUserResponse() {
        return new MoveUserResponse();
    }

    /**
     * Create an instance of {@link UpdateUser }
     * 
     */
    public UpdateUser createUpdateUser() {
        // UpdateUser pairs with UpdateUserResponse; the same request/response pairing holds for
        // company, department and role updates below.
        return new UpdateUser();
    }

    /**
     * Create an instance of {@link CreateUserMapResponse }
     * 
     */
    public CreateUserMapResponse createCreateUserMapResponse() {
        // CreateUserMapResponse pairs with CreateUserMap, and RemoveUserMap with
        // RemoveUserMapResponse; keep the pairs together when editing.
        return new CreateUserMapResponse();
    }

    /**
     * Create an instance of {@link GetRoleInfoResponse }
     * 
     */
    public GetRoleInfoResponse createGetRoleInfoResponse() {
        return new GetRoleInfoResponse();
    }

    /**
     * Create an instance of {@link CreateRole }
     * 
     */
    public CreateRole createCreateRole() {
        // CreateRole pairs with CreateRoleResponse further down; removing either stops a
        // package-built context from knowing that class.
        return new CreateRole();
    }

    /**
     * Create an instance of {@link DisabledUser }
     * 
     */
    public DisabledUser createDisabledUser() {
        // DisabledUser and ActivateUser are separate operations, each with its own Response class.
        return new DisabledUser();
    }

    /**
     * Create an instance of {@link CreateUserMap }
     * 
     */
    public CreateUserMap createCreateUserMap() {
        return new CreateUserMap();
    }

    /**
     * Create an instance of {@link MoveDepartment }
     * 
     */
    public MoveDepartment createMoveDepartment() {
        return new MoveDepartment();
    }

    /**
     * Create an instance of {@link GetUserDepartmentInfo }
     * 
     */
    public GetUserDepartmentInfo createGetUserDepartmentInfo() {
        return new GetUserDepartmentInfo();
    }

    /**
     * Create an instance of {@link GetUserInfoResponse }
     * 
     */
    public GetUserInfoResponse createGetUserInfoResponse() {
        return new GetUserInfoResponse();
    }

    /**
     * Create an instance of {@link RemoveRole }
     * 
     */
    public RemoveRole createRemoveRole() {
        return new RemoveRole();
    }

    /**
     * Create an instance of {@link GetUserCompanyInfo }
     * 
     */
    public GetUserCompanyInfo createGetUserCompanyInfo() {
        return new GetUserCompanyInfo();
    }

    /**
     * Create an instance of {@link GetUserDepartmentInfoResponse }
     * 
     */
    public GetUserDepartmentInfoResponse createGetUserDepartmentInfoResponse() {
        return new GetUserDepartmentInfoResponse();
    }

    /**
     * Create an instance of {@link DisabledUserResponse }
     * 
     */
    public DisabledUserResponse createDisabledUserResponse() {
        return new DisabledUserResponse();
    }

    /**
     * Create an instance of {@link GetUserInfo }
     * 
     */
    public GetUserInfo createGetUserInfo() {
        return new GetUserInfo();
    }

    /**
     * Create an instance of {@link SetDepartmentMaster }
     * 
     */
    public SetDepartmentMaster createSetDepartmentMaster() {
        // SetDepartmentMaster and RemoveDepartmentMaster each have their own Response class; none
        // of these objects share state.
        return new SetDepartmentMaster();
    }

    /**
     * Create an instance of {@link GetCompanyInfoResponse }
     * 
     */
    public GetCompanyInfoResponse createGetCompanyInfoResponse() {
        return new GetCompanyInfoResponse();
    }

    /**
     * Create an instance of {@link CreateDepartmentResponse }
     * 
     */
    public CreateDepartmentResponse createCreateDepartmentResponse() {
        return new CreateDepartmentResponse();
    }

    /**
     * Create an instance of {@link GetDepartmentInfo }
     * 
     */
    public GetDepartmentInfo createGetDepartmentInfo() {
        return new GetDepartmentInfo();
    }

    /**
     * Create an instance of {@link MergeDepartment }
     * 
     */
    public MergeDepartment createMergeDepartment() {
        // MergeDepartment and MoveDepartment are distinct request types with distinct responses,
        // not variants of one class.
        return new MergeDepartment();
    }

    /**
     * Create an instance of {@link RemoveUser }
     * 
     */
    public RemoveUser createRemoveUser() {
        return new RemoveUser();
    }

    /**
     * Create an instance of {@link UpdateDepartment }
     * 
     */
    public UpdateDepartment createUpdateDepartment() {
        return new UpdateDepartment();
    }

    /**
     * Create an instance of {@link CreateRoleResponse }
     * 
     */
    public CreateRoleResponse createCreateRoleResponse() {
        return new CreateRoleResponse();
    }

    /**
     * Create an instance of {@link GetRoleId }
     * 
     */
    public GetRoleId createGetRoleId() {
        // GetRoleId, GetRoleInfo and GetRoleList are three separate requests, each answered by its
        // own Response class.
        return new GetRoleId();
    }

    /**
     * Create an instance of {@link UpdateCompany }
     * 
     */
    public UpdateCompany createUpdateCompany() {
        return new UpdateCompany();
    }

    /**
     * Create an instance of {@link GetUserRoleInfoResponse }
     * 
     */
    public GetUserRoleInfoResponse createGetUserRoleInfoResponse() {
        return new GetUserRoleInfoResponse();
    }

    /**
     * Create an instance of {@link CreateUser }
     * 
     */
    public CreateUser createCreateUser() {
        return new CreateUser();
    }

    /**
     * Create an instance of {@link RemoveCompanyResponse }
     * 
     */
    public RemoveCompanyResponse createRemoveCompanyResponse() {
        return new RemoveCompanyResponse();
    }

    /**
     * Create an instance of {@link GetDepartmentInfoResponse }
     * 
     */
    public GetDepartmentInfoResponse createGetDepartmentInfoResponse() {
        return new GetDepartmentInfoResponse();
    }

    /**
     * Create an instance of {@link SetDepartmentMasterResponse }
     * 
     */
    public SetDepartmentMasterResponse createSetDepartmentMasterResponse() {
        return new SetDepartmentMasterResponse();
    }

    /**
     * Create an instance of {@link ChangeUserPWD }
     * 
     */
    public ChangeUserPWD createChangeUserPWD() {
        // ChangeUserPWD and InitUserPWD are separate requests, each paired with its own Response
        // class.
        return new ChangeUserPWD();
    }

    /**
     * Create an instance of {@link ActivateUserResponse }
     * 
     */
    public ActivateUserResponse createActivateUserResponse() {
        return new ActivateUserResponse();
    }

    /**
     * Create an instance of {@link GetRoleIdResponse }
     * 
     */
    public GetRoleIdResponse createGetRoleIdResponse() {
        return new GetRoleIdResponse();
    }

    /**
     * Create an instance of {@link RemoveCompany }
     * 
     */
    public RemoveCompany createRemoveCompany() {
        return new RemoveCompany();
    }

    /**
     * Create an instance of {@link InitUserPWDResponse }
     * 
     */
    public InitUserPWDResponse createInitUserPWDResponse() {
        return new InitUserPWDResponse();
    }

    /**
     * Create an instance of {@link InitUserPWD }
     * 
     */
    public InitUserPWD createInitUserPWD() {
        return new InitUserPWD();
    }

    /**
     * Create an instance of {@link GetRoleInfo }
     * 
     */
    public GetRoleInfo createGetRoleInfo() {
        return new GetRoleInfo();
    }

    /**
     * Create an instance of {@link GetRoleList }
     * 
     */
    public GetRoleList createGetRoleList() {
        return new GetRoleList();
    }

    /**
     * Create an instance of {@link CreateCompany }
     * 
     */
    public CreateCompany createCreateCompany() {
        return new CreateCompany();
    }

    /**
     * Create an instance of {@link CreateDepartment }
     * 
     */
    public CreateDepartment createCreateDepartment() {
        return new CreateDepartment();
    }

    /**
     * Create an instance of {@link UpdateRole }
     * 
     */
    public UpdateRole createUpdateRole() {
        return new UpdateRole();
    }

    /**
     * Create an instance of {@link MoveDepartmentResponse }
     * 
     */
    public MoveDepartmentResponse createMoveDepartmentResponse() {
        return new MoveDepartmentResponse();
    }

    /**
     * Create an instance of {@link WSDKException }
     * 
     */
    public WSDKException createWSDKException() {
        // This no-argument overload returns the bare bean. The overload that takes a value wraps
        // the bean in a JAXBElement carrying the WSDKException element name.
        return new WSDKException();
    }

    /**
     * Create an instance of {@link RemoveRoleResponse }
     * 
     */
    public RemoveRoleResponse createRemoveRoleResponse() {
        return new RemoveRoleResponse();
    }

    /**
     * Create an instance of {@link RemoveDepartmentMaster }
     * 
     */
    public RemoveDepartmentMaster createRemoveDepartmentMaster() {
        return new RemoveDepartmentMaster();
    }

    /**
     * Create an instance of {@link RemoveDepartmentMasterResponse }
     * 
     */
    public RemoveDepartmentMasterResponse createRemoveDepartmentMasterResponse() {
        return new RemoveDepartmentMasterResponse();
    }

    /**
     * Create an instance of {@link GetRoleListResponse }
     * 
     */
    public GetRoleListResponse createGetRoleListResponse() {
        return new GetRoleListResponse();
    }

    /**
     * Create an instance of {@link RemoveDepartment }
     * 
     */
    public RemoveDepartment createRemoveDepartment() {
        return new RemoveDepartment();
    }

    /**
     * Create an instance of {@link RemoveUserMap }
     * 
     */
    public RemoveUserMap createRemoveUserMap() {
        return new RemoveUserMap();
    }

    /**
     * Create an instance of {@link UpdateRoleResponse }
     * 
     */
    public UpdateRoleResponse createUpdateRoleResponse() {
        return new UpdateRoleResponse();
    }

    /**
     * Create an instance of {@link UpdateCompanyResponse }
     * 
     */
    public UpdateCompanyResponse createUpdateCompanyResponse() {
        return new UpdateCompanyResponse();
    }

    /**
     * Create an instance of {@link RemoveUserResponse }
     * 
     */
    public RemoveUserResponse createRemoveUserResponse() {
        return new RemoveUserResponse();
    }

    /**
     * Create an instance of {@link CreateUserResponse }
     * 
     */
    public CreateUserResponse createCreateUserResponse() {
        return new CreateUserResponse();
    }

    /**
     * Create an instance of {@link ChangeUserPWDResponse }
     * 
     */
    public ChangeUserPWDResponse createChangeUserPWDResponse() {
        return new ChangeUserPWDResponse();
    }

    /**
     * Create an instance of {@link RemoveUserMapResponse }
     * 
     */
    public RemoveUserMapResponse createRemoveUserMapResponse() {
        return new RemoveUserMapResponse();
    }

    /**
     * Create an instance of {@link UpdateDepartmentResponse }
     * 
     */
    public UpdateDepartmentResponse createUpdateDepartmentResponse() {
        return new UpdateDepartmentResponse();
    }

    /**
     * Create an instance of {@link UpdateUserResponse }
     * 
     */
    public UpdateUserResponse createUpdateUserResponse() {
        return new UpdateUserResponse();
    }

    /**
     * Create an instance of {@link ActivateUser }
     * 
     */
    public ActivateUser createActivateUser() {
        return new ActivateUser();
    }

    /**
     * Create an instance of {@link MergeDepartmentResponse }
     * 
     */
    public MergeDepartmentResponse createMergeDepartmentResponse() {
        return new MergeDepartmentResponse();
    }

    /**
     * Create an instance of {@link GetUserCompanyInfoResponse }
     * 
     */
    public GetUserCompanyInfoResponse createGetUserCompanyInfoResponse() {
        return new GetUserCompanyInfoResponse();
    }

    /**
     * Create an instance of {@link GetCompanyInfo }
     * 
     */
    public GetCompanyInfo createGetCompanyInfo() {
        return new GetCompanyInfo();
    }

    /**
     * Create an instance of {@link GetUserRoleInfo }
     * 
     */
    public GetUserRoleInfo createGetUserRoleInfo() {
        return new GetUserRoleInfo();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSDKException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "WSDKException")
    public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
        // Null scope declares a global element. The value is wrapped as passed, and a null value
        // gives an element without content.
        return new JAXBElement<WSDKException>(_WSDKException_QNAME, WSDKException.class, null, value);
    }

}
