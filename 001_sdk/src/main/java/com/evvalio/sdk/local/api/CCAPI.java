package com.evvalio.sdk.local.api;

import com.evvalio.bpms.cc.Adapter;
import com.evvalio.sdk.local.api.cc.FtpAPI;
import com.evvalio.sdk.local.api.cc.HBaseAPI;
import com.evvalio.sdk.local.api.cc.HadoopAPI;
import com.evvalio.sdk.local.api.cc.HttpAPI;
import com.evvalio.sdk.local.api.cc.JDEAPI;
import com.evvalio.sdk.local.api.cc.JmsAPI;
import com.evvalio.sdk.local.api.cc.KafkaAPI;
import com.evvalio.sdk.local.api.cc.LDAPAPI;
import com.evvalio.sdk.local.api.cc.MongoDBAPI;
import com.evvalio.sdk.local.api.cc.NativeCallAPI;
import com.evvalio.sdk.local.api.cc.RDSAPI;
import com.evvalio.sdk.local.api.cc.RedisAPI;
import com.evvalio.sdk.local.api.cc.SAPAPI;
import com.evvalio.sdk.local.api.cc.SOAPAPI;
import com.evvalio.sdk.local.api.cc.SparkAPI;
import com.evvalio.sdk.local.api.cc.StormAPI;
import com.evvalio.sdk.local.api.cc.ZooKeeperAPI;

import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;

/**
 * CC API入口
 * 
 * 
 */
public interface CCAPI {

	/**
	 * 创建一个自定义的数据库查询对象
	 * 
	 * @param dcId
	 * @return
	 */
	RDSAPI getRDSAPI(String dcId);

	/**
	 * 连接一个SOAP接口的实例
	 * 
	 * @param WSId
	 * @return
	 */
	SOAPAPI getSOAPAPI(String WSId);

	/**
	 * 连接一个ASLC WebService实例连接对象
	 * 
	 * @param routeName
	 * @return
	 */
	Adapter.WS getWebServiceAPI(String routeName);

	/**
	 * 连接一个ASLC DB实例连接对象
	 * 
	 * @param dcId
	 * @return
	 */
	Adapter.DB getDBAPI(String dcId);

	/**
	 * 连接一个JDE实例连接对象
	 * 
	 * @param id
	 * @return
	 */
	JDEAPI getJDEAPI(String id);

	/**
	 * 连接一个SAP实例连接对象
	 * 
	 * @param id
	 * @return
	 */
	SAPAPI getSAPAPI(String id);
	
	/**
	 * 获取http接口（不需要route）
	 * @return
	 */
	HttpAPI getHttpAPI();
	
	/**
	 * 获取装载制定ftp连接的FTPAPI接口
	 * 
	 * @param ftpid
	 * @return
	 */
	FtpAPI getFtpAPI(String ftpid);

	/**
	 * 连接一个ASLC LDAP实例连接对象
	 * 
	 * @param routeName
	 * @return
	 */
	LDAPAPI getLDAPAPI(String routeName);

	/**
	 * 获取一个本地可调用的CAL接口实例
	 * 
	 * @return
	 */
	NativeCallAPI getNativeCallAPI();

	/**
	 * 连接一个ASLC MONGODB实例连接对象
	 * 
	 * @param routeName
	 * @return
	 */
	MongoDBAPI getMongoDBAPI(String routeName);
	
	
	/**
	 * 连接一个ASLC REDIS实例连接对象
	 * @param <V>
	 * @param <K>
	 * 
	 * @param routeName
	 * @return
	 */
	<K, V> RedisAPI<K, V> getRedisAPI(String routeName);
	
	/**
	 * 获取ZooKeeper接口
	 * 
	 * @param routeName
	 * @return
	 */
	ZooKeeperAPI getZooKeeperAPI(String routeName);
	
	/**
	 * 获取KAFKA接口，生产者默认采用StringSerializer 消费者默认采用StringDeserializer
	 * 
	 * @param routeName
	 * @return
	 */
	<K, V> KafkaAPI<K, V> getKafkaAPI(String routeName);
	
	/**
	 * 获取KAFKA接口，指定生产者的序列化方式
	 * 
	 * @param routeName
	 * @param keySerializer key的序列化方式
	 * @param valueSerializer value的序列化方式
	 * @return
	 */
	<K, V> KafkaAPI<K, V> getKafkaAPI(String routeName,Serializer<K> keySerializer,Serializer<V> valueSerializer);
	
	/**
	 * 获取KAFKA接口，指定消费者的反序列化方式
	 * 
	 * @param routeName
	 * @param keyDeserializer key的反序列化方式
	 * @param valueDeserializer value的反序列化方式
	 * @return
	 */
	<K, V> KafkaAPI<K, V> getKafkaAPI(String routeName,Deserializer<K> keyDeserializer,Deserializer<V> valueDeserializer);
	
	/**
	 * 获取Jms接口。
	 * 
	 * @param routeName
	 * @return
	 */
	JmsAPI getJmsAPI(String routeName);
	
	/**
	 * 获取Spark接口。
	 * 
	 * @param routeName
	 * @return
	 */
	SparkAPI getSparkAPI(String routeName);
	
	/**
	 * 获取hadoop接口。
	 * 
	 * @param routeName
	 * @return
	 */
	HadoopAPI getHadoopAPI(String routeName);
	
	
	/**
	 * 获取HBase接口。
	 * @param routeName
	 * @return
	 */
	HBaseAPI getHBaseAPI(String routeName);
	
	
	/**
	 * Returns a Storm connector for the given route, like the other route-named getters. Lookups
	 * here are keyed three ways: dcId for database access (getRDSAPI, getDBAPI), WSId and ftpid
	 * for SOAP and FTP, and routeName for the rest. getHttpAPI and getNativeCallAPI take no key at
	 * all. The getKafkaAPI overloads differ in which serialization they fix. The plain one uses
	 * String serializers for the producer and String deserializers for the consumer. The other two
	 * set the producer serializers or the consumer deserializers respectively.
	 */
	StormAPI getStormAPI(String routeName);
	
}
