package com.evvalio.sdk.local.api;

/**
 * 系统配置的API
 * 
 *
 */
public interface ConfAPI {

    /**
     * Name of the current server instance; pairs with getInstanceIp when identifying which node is
     * answering.
     */
    String getInstanceName();

    /**
     * 获取当前服务器的IP
     *
     * @return 当前服务器的IP
     * 
     */
    String getInstanceIp();

    /**
     * 获取当前的数据库提供商
     *
     * @return 数据库类型
     */
    String getDatabaseProvider();

    /**
     * 判断是否为ORACLE数据库
     *
     * @return 是否为ORACLE
     */
    boolean isOracle();

    /**
     * 判断是否为SQLServer数据库
     *
     * @return 是否为SQLServer
     */
    boolean isSQLServer();

    /**
     * 判断是否为MySQL数据库
     *
     * @return 是否为MySQL
     */
    boolean isMySQL();

    /**
     * 判断是否为DB2数据库
     *
     * @return 是否为DB2
     */
    boolean isDB2();

    /**
     * 判断是否为Sybase数据库
     *
     * @return 是否为Sybase
     */
    boolean isSybase();

    /**
     * 判断是否为DM数据库
     *
     * @return 是否为DM
     */
    boolean isDM();

    /**
     * 获取默认的分页行数
     *
     * @return 默认每页行数
     */
    int getDefaultPageLineSize();

    /**
     * 是否基于微软Windows操作系统
     *
     * @return 是否为Windows系统
     */
    boolean isWindowsOS();

    /**
     * 是否基于Linux操作系统
     *
     * @return 是否为Linux系统
     */
    boolean isLinuxOS();

    /**
     * 是否基于Unix操作系统
     *
     * @return 是否为Unix系统
     */
    boolean isUnixOS();

    /**
     * 获取服务器的配置属性
     *
     * @param name
     *            属性名称
     * @return 返回属性对应的值
     * 
     */
    String getServerProperty(String name);

    /**
     * 获取系统的Portal路径
     *
     * @return portal路径
     */
    String getPortalLocation();
    
    /**
     * 获取系统的Portal地址
     *
     * @return portal地址
     */
    String getPortalUrl();
    
    /**
     * 获取系统的移动端地址
     *
     * @return 移动端地址
     */
    String getMobileUrl();
    
    /**
     * 获取Portal的属性
     * @param key
     * @return
     */
    String getPortalProperty(String key);
    
    /**
     * Gives access to the PlatformAPI from the configuration API, so callers holding only a
     * ConfAPI can reach platform services. SDK.getPlatformAPI obtains one from the engine factory
     * instead.
     */
    PlatformAPI getPlatform();

}
