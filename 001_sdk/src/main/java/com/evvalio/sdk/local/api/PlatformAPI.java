package com.evvalio.sdk.local.api;

import com.evvalio.bpms.server.AWSEngineInterface;
import com.evvalio.bpms.server.AWSServerInterface;
import com.evvalio.bpms.server.AWSServerNodeInterface;
import com.evvalio.bpms.server.conf.portal.LanguageModel;

import java.util.List;

/**
 * 平台API<br>
 *
 */
public interface PlatformAPI {
	/**
	 * 获取所有的AWS服务器节点
	 * 
	 * @return
	 */
	public List<AWSServerNodeInterface> getAWSNodes();

	/**
	 * 获取当前节点的服务代表实例<br>
	 * 输出服务器运行信息，例如启动时间、JVM信息、操作系统信息、主机信息等
	 * 
	 * @return
	 */
	public AWSServerInterface getAWSServer();

	/**
	 * AW引擎外观代表<br>
	 * 输出引擎的运行状态信息，例如是否已经启动、整个流程引擎的运行态数量、植入的插件信息、安全连接、集群信息等
	 * 
	 * @return
	 */
	public AWSEngineInterface getAWSEngine();
	
	/**
	 * 集群配置
	 * @return
	 */
	public boolean isCluster();
	
	/**
	 * 获得所有语种
	 * @return
	 */
	public List<LanguageModel> getlanguages();
	
	/**
	 * 获得默认语种标示
	 * @return
	 */
	public String getDefaultLanguage();
	
	/**
	 * 获得默认语种的title
	 * @return
	 */
	public String getDefaultLanguageTitle();
	/**
	 * 获取对外的BASEURL
	 * @return
	 */
	public String getPortalUrl();
}
