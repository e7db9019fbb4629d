-- Seed of the organization (group ORG): the first administrator and its department, which no SDK
-- call can create before them. The company and the role are in org.json. The password is "1"
-- (the portal's default), kept as SHA-256 of "admin:1".
MERGE INTO ORGDEPARTMENT (ID, COMPANYID, PARENTDEPARTMENTID, NAME, NO, ZONE, TYPE, OUTERID, LAYER, ORDERINDEX, CLOSED)
	KEY (ID) VALUES ('dept1', 'company1', '0', '系统管理部', 'D001', '', '', '', 1, 1, FALSE);
MERGE INTO ORGUSER (ID, USERID, USERNAME, USERNO, DEPARTMENTID, ROLEID, EMAIL, MOBILE, PASSWORD, MANAGER, CLOSED, SINGLELOGIN, SECURITYLEVEL, ORDERINDEX, LOGINFAILURES)
	KEY (ID) VALUES ('user-admin', 'admin', '管理员', 'U001', 'dept1', 'role1', 'admin@127.0.0.1', '', '1534820822fd1bd3379241afa4b85853f0858d07b73c2b17ee80bd411b09851c',
	TRUE, FALSE, FALSE, 0, 1, 0);
