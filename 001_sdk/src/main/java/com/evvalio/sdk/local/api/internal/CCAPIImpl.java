/*
 * Hands out connector APIs by configuration id, building a new implementation object on every call
 * and keeping no state between calls. DB and web-service requests return Adapter bindings for the
 * id rather than wrapper objects. The HTTP and native-call APIs take no id. Spark, Hadoop and
 * Storm requests always throw AWSForbiddenException, so callers must not expect an object from
 * them.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.cc.Adapter;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.sdk.local.api.CCAPI;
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
import com.evvalio.sdk.local.api.internal.cc.FtpAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.HBaseAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.HttpAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.JDEAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.KafkaAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.LDAPAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.MongoDBAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.NativeCallAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.RDSAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.RedisAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.SAPAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.SOAPAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.ZooKeeperAPIImpl;
import com.evvalio.sdk.local.api.internal.cc.jms.JmsAPIImpl;

import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;

public class CCAPIImpl implements CCAPI{
	
	@Override
	public RDSAPI getRDSAPI(String id) {
		return new RDSAPIImpl(id);
	}

	@Override
	public SOAPAPI getSOAPAPI(String id) {
		return new SOAPAPIImpl(id);
	}

	@Override
	public LDAPAPI getLDAPAPI(String id) {
		return new LDAPAPIImpl(id);
	}

	@Override
	public Adapter.DB getDBAPI(String id) {
		// Returns the Adapter.DB binding for the id instead of a new wrapper object.
		return Adapter.DB.binding(id);
	}

	public JDEAPI getJDEAPI(String id) {
		return new JDEAPIImpl(id);
	}

    public SAPAPI getSAPAPI(String id) {
        return new SAPAPIImpl(id);
    }

    @Override
	public HttpAPI getHttpAPI() {
		// No id is taken, so each call returns an HTTP API not tied to any stored configuration.
		return new HttpAPIImpl();
	}

	@Override
	public FtpAPI getFtpAPI(String id) {
		return new FtpAPIImpl(id);
	}

	@Override
	public NativeCallAPI getNativeCallAPI() {
		return new NativeCallAPIImpl();
	}

	@Override
	public JmsAPI getJmsAPI(String id) {
		return new JmsAPIImpl(id);
	}

	@Override
	public MongoDBAPI getMongoDBAPI(String id) {
		return new MongoDBAPIImpl(id);
	}

	@Override
	public <K, V> RedisAPI<K, V> getRedisAPI(String id) {
		// The key and value types are fixed by the caller's type arguments and are not checked
		// against the configuration.
		return new RedisAPIImpl<K, V>(id);
	}

	@Override
	public ZooKeeperAPI getZooKeeperAPI(String id) {
		return new ZooKeeperAPIImpl(id);
	}

	@Override
	public <K, V> KafkaAPI<K, V> getKafkaAPI(String id) {
		// Three Kafka overloads exist: this one with no codecs, one with Serializers for producing
		// records and one with Deserializers for consuming them.
		return new KafkaAPIImpl<K, V>(id);
	}

	@Override
	public <K, V> KafkaAPI<K, V> getKafkaAPI(String id, Serializer<K> key, Serializer<V> value) {
		return new KafkaAPIImpl<K, V>(id,key,value);
	}
	
	@Override
	public <K, V> KafkaAPI<K, V> getKafkaAPI(String id, Deserializer<K> key, Deserializer<V> value) {
		return new KafkaAPIImpl<K, V>(id,key,value);
	}

	@Override
	public HBaseAPI getHBaseAPI(String id) {
		return new HBaseAPIImpl(id);
	}

	@Override
	public SparkAPI getSparkAPI(String id) {
		// Always throws AWSForbiddenException; no Spark API object is ever returned, and the
		// Hadoop and Storm methods below behave the same way.
		throw new AWSForbiddenException("come soon");
	}

	@Override
	public HadoopAPI getHadoopAPI(String id) {
		throw new AWSForbiddenException("come soon");
	}

	@Override
	public StormAPI getStormAPI(String id) {
		throw new AWSForbiddenException("come soon");
	}

	@Override
	public Adapter.WS getWebServiceAPI(String id) {
		// Returns the Adapter.WS binding for the id, in the same way getDBAPI does for databases.
		return Adapter.WS.binding(id);
	}

}
