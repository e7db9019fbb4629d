/*
 * Starts a real or in-memory server for each service on a loopback port, then writes that address
 * into the cached connection profile through set, so the CC API under test connects to it. Free
 * ports come from port, which binds an ephemeral socket and releases it. Most tests stop their
 * server in a finally block. The Kafka broker is started on first use, shared by both Kafka tests
 * and stopped after the class. The HBase tests start nothing and use the hbase profile as it is.
 */
package com.evvalio.sdk.local.api;

import static com.evvalio.sdk.local.api.CCAPITest.fails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.xml.ws.Endpoint;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpStatistics;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.hadoop.hbase.HColumnDescriptor;
import org.apache.hadoop.hbase.HTableDescriptor;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.apache.kafka.common.Uuid;
import org.apache.kafka.common.utils.Time;
import org.apache.kafka.metadata.storage.Formatter;
import org.apache.kafka.server.common.MetadataVersion;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.bson.Document;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.cc.FtpAPI;
import com.evvalio.sdk.local.api.cc.HBaseAPI;
import com.evvalio.sdk.local.api.cc.JmsAPI;
import com.evvalio.sdk.local.api.cc.KafkaAPI;
import com.evvalio.sdk.local.api.cc.LDAPAPI;
import com.evvalio.sdk.local.api.cc.MongoDBAPI;
import com.evvalio.sdk.local.api.cc.RedisAPI;
import com.evvalio.sdk.local.api.cc.ZooKeeperAPI;
import com.evvalio.sdk.local.api.cc.jedis.SortParameters;
import com.evvalio.sdk.local.api.cc.jedis.sort.SortQueryBuilder;
import com.evvalio.sdk.local.api.cc.jms.JmsException;
import com.evvalio.sdk.local.api.cc.kafka.AcknowledgingMessageListener;
import com.evvalio.sdk.local.api.cc.kafka.BatchMessageListener;
import com.evvalio.sdk.local.api.cc.kafka.ContainerProperties;
import com.evvalio.sdk.local.api.cc.kafka.MessageListener;
import com.evvalio.sdk.local.api.cc.kafka.MessageListenerContainer;
import com.evvalio.sdk.local.api.cc.kafka.ProducerListener;
import com.evvalio.sdk.local.api.cc.ldap.AttributesMapper;
import com.github.fppt.jedismock.RedisServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import kafka.server.KafkaConfig;
import kafka.server.KafkaRaftServer;

/**
 * SOAP, web-service adapter, FTP, LDAP, MongoDB, Redis, ZooKeeper, Kafka, JMS and HBase through SDK.getCCAPI(): each test starts its server on 127.0.0.1
 * at a free port and points the connection profile of cc.json at it.
 */
public class CCAPIServersTest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * Port 0 makes the system pick a free port; the socket is closed again so that the server
	 * under test can bind that number.
	 */
	private static int port() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Writes straight into the cached profile model, turning the value into text, so that later
	 * get*API calls on that profile reach the test server. Nothing here undoes the change; tests
	 * that must reset a key do it themselves.
	 */
	private static void set(String profile, String key, Object value) {
		CCCache.getInstance().getModel(profile).getProps().put(key, String.valueOf(value));
	}

	/**
	 * Service interface shared by the published endpoint and the client proxy; the target
	 * namespace is the same on both sides so that the call binds to the operation.
	 */
	@WebService(name = "Sorter", targetNamespace = "http://cc.evvalio.com/")
	public interface Sorter {
		List<String> sort(@WebParam(name = "items") List<String> items);
	}

	/**
	 * endpointInterface names the nested interface by its binary name with $, which is the form in
	 * which the class is loaded by name.
	 */
	@WebService(endpointInterface = "com.evvalio.sdk.local.api.CCAPIServersTest$Sorter", serviceName = "EchoService", portName = "EchoPort", targetNamespace = "http://cc.evvalio.com/")
	public static class SorterImpl implements Sorter {
		/**
		 * Sorts a copy, so the list the caller passed is left unchanged.
		 */
		public List<String> sort(List<String> items) {
			List<String> sorted = new ArrayList<String>(items);
			Collections.sort(sorted);
			return sorted;
		}
	}

	/**
	 * Publishes SorterImpl at a fresh address and stores that address in the soap profile; the
	 * caller must stop the returned endpoint.
	 */
	private static Endpoint soap() throws Exception {
		String address = "http://127.0.0.1:" + port() + "/cc/soap";
		set("soap", "address", address);
		// Publishes through the JAX-WS reference implementation's provider class directly.
		return new com.sun.xml.ws.spi.ProviderImpl().createAndPublishEndpoint(address, new SorterImpl());
	}

	@Test
	public void soapCallsThePortOfTheProfile() throws Exception {
		Endpoint endpoint = soap();
		try {
			Sorter sorter = SDK.getCCAPI().getSOAPAPI("soap").getPort(Sorter.class);
			assertEquals(Arrays.asList("ink", "pen"), sorter.sort(Arrays.asList("pen", "ink")));
			// With no SEI in the profile, a null interface is refused.
			fails(AWSIllegalArgumentException.class, "CC服务接口SEI参数不能为空", () -> SDK.getCCAPI().getSOAPAPI("soap").getPort(null));
			// without an interface given, the profile's SEI names it
			set("soap", "SEI", Sorter.class.getName());
			assertEquals(Arrays.asList("a", "b"), ((Sorter) SDK.getCCAPI().getSOAPAPI("soap").getPort(null)).sort(Arrays.asList("b", "a")));
		} finally {
			// Removes SEI again so that the profile is back to its earlier state, where a null
			// interface is refused.
			CCCache.getInstance().getModel("soap").getProps().remove("SEI");
			endpoint.stop();
		}
	}

	@Test
	public void webServiceAdapterPostsTheEnvelope() throws Exception {
		Endpoint endpoint = soap();
		try {
			// invoke gets an empty SOAP action and the raw envelope, and the reply is checked as
			// text: the sorted items come back as return elements.
			String reply = SDK.getCCAPI().getWebServiceAPI("soap").invoke("", "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
					+ "<c:sort xmlns:c=\"http://cc.evvalio.com/\"><items>pen</items><items>ink</items></c:sort></s:Body></s:Envelope>");
			assertTrue(reply, reply.contains("<return>ink</return><return>pen</return>"));
		} finally {
			endpoint.stop();
		}
	}

	private static InputStream text(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	/** A server with the profile's account admin/admin, its home folder empty. */
	private static FtpServer ftp() throws Exception {
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		// Bound to loopback on port 0; the real port is read from the listener only after the
		// server has started.
		listener.setServerAddress("127.0.0.1");
		listener.setPort(0);
		Listener bound = listener.createListener();
		factory.addListener("default", bound);
		BaseUser user = new BaseUser();
		user.setName("admin");
		user.setPassword("admin");
		// Each server gets a fresh temporary home folder, so every test starts with an empty root.
		user.setHomeDirectory(Files.createTempDirectory("cc-ftp").toString());
		// The write permission lets the client store, rename and delete files.
		user.setAuthorities(Arrays.asList(new WritePermission()));
		factory.getUserManager().save(user);
		FtpServer server = factory.createServer();
		server.start();
		set("ftp", "port", bound.getPort());
		return server;
	}

	/** The sessions still open on the server once those the client closed have ended. */
	private static int openSessions(FtpServer server) throws InterruptedException {
		FtpStatistics statistics = ((DefaultFtpServer) server).getServerContext().getFtpStatistics();
		// Polls every 100 ms for at most 50 rounds, about five seconds, because sessions that the
		// client closed end on the server some time later.
		for (int i = 0; i < 50 && statistics.getCurrentConnectionNumber() > 0; i++) {
			Thread.sleep(100);
		}
		return statistics.getCurrentConnectionNumber();
	}

	@Test
	public void ftpStoresListsAndRetrievesFiles() throws Exception {
		FtpServer server = ftp();
		try {
			FtpAPI ftp = SDK.getCCAPI().getFtpAPI("ftp");
			ftp.storeFile("in", "a.txt", text("alpha"));
			ftp.storeFile("in", "b.txt", text("beta"));
			// The server does not fix the order of the listing, so the names are sorted before the
			// comparison.
			List<String> names = Arrays.asList(ftp.list("in"));
			Collections.sort(names);
			assertEquals(Arrays.asList("a.txt", "b.txt"), names);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ftp.retrieveFile("in", "b.txt", out);
			assertEquals("beta", out.toString("UTF-8"));
			// rename takes full paths, while store, retrieve and delete take a folder and a file
			// name.
			ftp.rename("in/a.txt", "in/c.txt");
			ftp.deleteFile("in", "b.txt");
			assertEquals(Arrays.asList("c.txt"), Arrays.asList(ftp.list("in")));
			// A missing file and a missing folder both surface as API exceptions.
			fails(AWSAPIException.class, null, () -> {
				ftp.retrieveFile("in", "none.txt", new ByteArrayOutputStream());
				return null;
			});
			fails(AWSAPIException.class, null, () -> {
				ftp.deleteFile("missing", "b.txt");
				return null;
			});
			// Every call above must have ended its session, so no connection is left open.
			assertEquals(0, openSessions(server));
		} finally {
			server.stop();
		}
	}

	@Test
	public void ftpRefusedLoginIsNoError() throws Exception {
		FtpServer server = ftp();
		set("ftp", "password", "wrong");
		try {
			FtpAPI ftp = SDK.getCCAPI().getFtpAPI("ftp");
			assertNull(ftp.list(""));
			ftp.storeFile("in", "a.txt", text("alpha"));
			assertEquals(0, openSessions(server));
			set("ftp", "password", "admin");
			assertEquals(0, ftp.list("").length);
		} finally {
			set("ftp", "password", "admin");
			server.stop();
		}
	}

	/** A directory of the profile's base, with the profile's account. */
	private static InMemoryDirectoryServer ldap(String... ldif) throws Exception {
		// The base DN and the bind account must match the ldap profile; this method only writes
		// the URL into the profile.
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=evvalio,dc=com");
		config.addAdditionalBindCredentials("cn=admin,dc=evvalio,dc=com", "admin");
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		// The base entry is added before listening starts so that bind and search have a root.
		// Each extra LDIF string is split into lines, one attribute per line.
		server.add("dn: dc=evvalio,dc=com", "objectClass: domain", "dc: evvalio");
		for (String entry : ldif) {
			server.add(entry.split("\n"));
		}
		server.startListening();
		set("ldap", "url", "ldap://127.0.0.1:" + server.getListenPort());
		return server;
	}

	@Test
	public void ldapBindsSearchesAndAuthenticates() throws Exception {
		InMemoryDirectoryServer server = ldap();
		try {
			LDAPAPI ldap = SDK.getCCAPI().getLDAPAPI("ldap");
			for (String uid : new String[] { "ann", "bob" }) {
				BasicAttributes attrs = new BasicAttributes(true);
				BasicAttribute oc = new BasicAttribute("objectClass", "top");
				oc.add("inetOrgPerson");
				attrs.put(oc);
				attrs.put("cn", uid.toUpperCase());
				attrs.put("sn", uid);
				attrs.put("userPassword", "pw-" + uid);
				// The name is relative to the profile's base and the object is null, so each entry
				// is built from its attributes alone.
				ldap.bind("uid=" + uid, null, attrs);
			}
			// Subtree search from the base itself; each match is mapped to its cn value.
			List<String> cns = ldap.search("", "(objectClass=inetOrgPerson)", SearchControls.SUBTREE_SCOPE, (AttributesMapper<String>) a -> (String) a.get("cn").get());
			Collections.sort(cns);
			assertEquals(Arrays.asList("ANN", "BOB"), cns);
			// With a null filter, the user is looked up by the given id and then checked against
			// the password.
			assertTrue(ldap.authenticate("bob", "pw-bob", null));
			assertFalse(ldap.authenticate("bob", "pw-ann", null));
			fails(AWSIllegalArgumentException.class, "Argument [uid] is empty", () -> ldap.authenticate("", "pw", null));
		} finally {
			server.shutDown(true);
		}
	}

	@Test
	public void ldapRules() throws Exception {
		// ou=t holds ou=s and uid=b, and ou=s holds uid=a, so sn=* finds two entries below ou=t.
		InMemoryDirectoryServer server = ldap("dn: ou=t,dc=evvalio,dc=com\nobjectClass: organizationalUnit\nou: t", "dn: ou=s,ou=t,dc=evvalio,dc=com\nobjectClass: organizationalUnit\nou: s",
				"dn: uid=a,ou=s,ou=t,dc=evvalio,dc=com\nobjectClass: inetOrgPerson\nuid: a\ncn: Ann\nsn: a\nuserPassword: pw", "dn: uid=b,ou=t,dc=evvalio,dc=com\nobjectClass: inetOrgPerson\nuid: b\ncn: Bob\nsn: b");
		try {
			LDAPAPI ldap = SDK.getCCAPI().getLDAPAPI("ldap");
			// A filter with {0} looks the user up by another attribute, here the cn Ann, in place
			// of the default lookup.
			assertTrue(ldap.authenticate("Ann", "pw", "(cn={0})"));
			assertFalse(ldap.authenticate("nobody", "pw", null));
			fails(AWSIllegalArgumentException.class, "Argument [password] is empty", () -> ldap.authenticate("a", "", null));
			// searchForObject needs exactly one match, so two matches throw.
			fails(AWSAPIException.class, "[(sn=*)]找到2个条目，应只有一个", () -> ldap.searchForObject("ou=t", "(sn=*)", SearchControls.SUBTREE_SCOPE, c -> c));
			ldap.modifyAttributes("uid=b,ou=t", new ModificationItem[] { new ModificationItem(DirContext.ADD_ATTRIBUTE, new BasicAttribute("mail", "b@cc")) });
			assertEquals("b@cc", ldap.lookup("uid=b,ou=t", (AttributesMapper<Object>) a -> a.get("mail").get()));
			// an entry with entries below goes only with them
			fails(AWSAPIException.class, null, () -> {
				ldap.unbind("ou=t");
				return null;
			});
			// The recursive form removes ou=t and the three entries below it, leaving only the
			// base, hence a count of one.
			ldap.unbind("ou=t", true);
			assertEquals(1, server.countEntries());
		} finally {
			server.shutDown(true);
		}
	}

	@Test
	public void mongoInsertsAndFindsDocuments() throws Exception {
		// In-memory Mongo server bound to an ephemeral loopback port, which is then read back for
		// the profile.
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("127.0.0.1", 0);
		set("mongo", "host", "127.0.0.1:" + server.getLocalAddress().getPort());
		MongoDBAPI mongo = SDK.getCCAPI().getMongoDBAPI("mongo");
		try {
			mongo.insertMany("items", Arrays.asList(new Document("_id", 1).append("name", "pen"), new Document("_id", 2).append("name", "ink").append("color", "red")));
			assertEquals(2, mongo.count("items"));
			// Finding by id with a field list returns only _id and name, so color is left out.
			assertEquals(new Document("_id", 2).append("name", "ink"), mongo.find("items", 2, "name"));
			assertNull(mongo.find("items", 3));
		} finally {
			mongo.close();
			server.shutdownNow();
		}
	}

	private static RedisServer redis() throws Exception {
		int port = port();
		set("redis", "port", port);
		// The profile's port and the mock Redis server both use the port reserved above.
		return RedisServer.newRedisServer(port, InetAddress.getByName("127.0.0.1")).start();
	}

	@Test
	public void redisSetsGetsAndSortsValues() throws Exception {
		RedisServer server = redis();
		RedisAPI<String, Object> redis = SDK.getCCAPI().getRedisAPI("redis");
		try {
			redis.set("a", "one");
			redis.set("b", "two");
			assertEquals("two", redis.get("b"));
			assertNull(redis.get("none"));
			for (String v : new String[] { "b", "c", "a" }) {
				// leftPush prepends, so the list becomes a, c, b. The alphabetical descending sort
				// limited to 0, 2 gives c then b.
				redis.leftPush("s", v);
			}
			assertEquals(Arrays.asList("c", "b"), redis.sort(SortQueryBuilder.sort("s").alphabetical(true).order(SortParameters.Order.DESC).limit(0, 2).build()));
			fails(IllegalArgumentException.class, null, () -> {
				// The client refuses to store a plain Object value with IllegalArgumentException.
				redis.set("x", new Object());
				return null;
			});
		} finally {
			redis.close();
			server.stop();
		}
	}

	@Test
	public void zooKeeperCreatesReadsAndDeletesNodes() throws Exception {
		int port = port();
		File dir = Files.createTempDirectory("cc-zk").toFile();
		// Standalone server keeping its snapshots and logs in one temporary folder with a 2000 ms
		// tick; the factory accepts up to 10 client connections.
		ZooKeeperServer zks = new ZooKeeperServer(dir, dir, 2000);
		ServerCnxnFactory factory = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", port), 10);
		factory.startup(zks);
		set("zk", "connectString", "127.0.0.1:" + port);
		ZooKeeperAPI zk = SDK.getCCAPI().getZooKeeperAPI("zk");
		try {
			// /cc and /cc/items were never made, so create is expected to build the missing
			// parents; false asks for a persistent node.
			zk.create("/cc/items/a", "pen".getBytes(StandardCharsets.UTF_8), false);
			zk.create("/cc/items/b", "ink".getBytes(StandardCharsets.UTF_8), false);
			List<String> children = zk.getChildren("/cc/items");
			Collections.sort(children);
			assertEquals(Arrays.asList("a", "b"), children);
			zk.setData("/cc/items/b", "red ink".getBytes(StandardCharsets.UTF_8));
			assertEquals("red ink", new String(zk.getData("/cc/items/b"), StandardCharsets.UTF_8));
			// Deleting /cc takes its whole subtree, so /cc/items is gone and reading a child
			// throws.
			zk.delete("/cc");
			assertFalse(zk.exists("/cc/items"));
			fails(AWSAPIException.class, null, () -> zk.getData("/cc/items/a"));
			// an ephemeral node goes with the session that made it; its parent stays
			zk.create("/e/x", null, true);
			zk.close();
			ZooKeeperAPI next = SDK.getCCAPI().getZooKeeperAPI("zk");
			assertTrue(next.exists("/e") && !next.exists("/e/x"));
			next.close();
		} finally {
			// zk was already closed above when the test got this far, so a second close is
			// expected not to throw.
			zk.close();
			factory.shutdown();
			zks.shutdown();
		}
	}

	private static KafkaRaftServer kafka;

	/** One broker (and controller) for the Kafka tests, stopped after the class. */
	private static synchronized void kafka() throws Exception {
		// Starts one combined broker and controller for both Kafka tests on first use;
		// synchronized prevents two starts.
		if (kafka == null) {
			int port = port();
			int controller = port();
			String dir = Files.createTempDirectory("cc-kafka").toString();
			Properties p = new Properties();
			// KRaft mode: node 1 is the only voter, on the controller port. The offsets topic has
			// one replica and one partition so that a single node can host it.
			p.put("process.roles", "broker,controller");
			p.put("node.id", "1");
			p.put("controller.quorum.voters", "1@127.0.0.1:" + controller);
			p.put("listeners", "PLAINTEXT://127.0.0.1:" + port + ",CONTROLLER://127.0.0.1:" + controller);
			p.put("controller.listener.names", "CONTROLLER");
			p.put("log.dirs", dir);
			p.put("offsets.topic.replication.factor", "1");
			p.put("offsets.topic.num.partitions", "1");
			// No initial rebalance delay, so consumers get their partitions at once.
			p.put("group.initial.rebalance.delay.ms", "0");
			// Formats the log folder with a random cluster id before the server starts, because a
			// KRaft node needs formatted storage.
			new Formatter().setPrintStream(System.out).setNodeId(1).setClusterId(Uuid.randomUuid().toString()).setDirectories(Arrays.asList(dir)).setMetadataLogDirectory(dir)
					.setControllerListenerName("CONTROLLER").setReleaseVersion(MetadataVersion.LATEST_PRODUCTION).run();
			kafka = new KafkaRaftServer(KafkaConfig.fromProps(p), Time.SYSTEM);
			kafka.startup();
			set("kafka", "bootstrap.servers", "127.0.0.1:" + port);
		}
	}

	@AfterClass
	public static void stopKafka() {
		// Runs only if one of the Kafka tests started the broker.
		if (kafka != null) {
			kafka.shutdown();
			kafka.awaitShutdown();
		}
	}

	@Test
	public void kafkaSendsAndConsumesRecords() throws Exception {
		kafka();
		KafkaAPI<String, String> kafka = SDK.getCCAPI().getKafkaAPI("kafka");
		MessageListenerContainer container = null;
		try {
			// topic sets the default topic for the send calls that name none.
			kafka.topic("items");
			// Waits up to 30 seconds for each send to be acknowledged, so both records exist
			// before the consumer starts.
			kafka.send("a", "pen").get(30, TimeUnit.SECONDS);
			kafka.send("b", "ink").get(30, TimeUnit.SECONDS);
			BlockingQueue<String> got = new LinkedBlockingQueue<String>();
			ContainerProperties props = new ContainerProperties("items");
			props.setMessageListener((MessageListener<String, String>) r -> got.add(r.key() + "=" + r.value()));
			container = kafka.consume(props);
			// The consumer starts after both sends, yet is expected to receive both records in
			// send order.
			assertEquals("a=pen", got.poll(30, TimeUnit.SECONDS));
			assertEquals("b=ink", got.poll(30, TimeUnit.SECONDS));
			// A new KafkaAPI with no default topic refuses a send that gives only a value.
			fails(IllegalArgumentException.class, "Topic cannot be null.", () -> SDK.getCCAPI().getKafkaAPI("kafka").send("cap"));
		} finally {
			if (container != null) {
				container.stop();
			}
			kafka.close();
		}
	}

	@Test
	public void kafkaRules() throws Exception {
		kafka();
		KafkaAPI<String, String> kafka = SDK.getCCAPI().getKafkaAPI("kafka");
		List<String> heard = new CopyOnWriteArrayList<String>();
		// Success callbacks are requested, so each send records key@offset; on the new topic rules
		// the offsets start at 0.
		kafka.listener(new ProducerListener<String, String>() {
			public void onSuccess(String topic, Integer partition, String key, String value, RecordMetadata metadata) {
				heard.add(key + "@" + metadata.offset());
			}

			public void onError(String topic, Integer partition, String key, String value, Exception exception) {
				heard.add(key + ": " + exception);
			}

			public boolean isInterestedInSuccess() {
				return true;
			}
		});
		kafka.sendTopic("rules", "a", "1").get(30, TimeUnit.SECONDS);
		kafka.sendTopic("rules", "b", "2").get(30, TimeUnit.SECONDS);
		assertEquals(Arrays.asList("a@0", "b@1"), heard);
		// a batch listener gets a poll's records at once
		BlockingQueue<Object> got = new LinkedBlockingQueue<Object>();
		ContainerProperties props = new ContainerProperties("rules");
		// The cast selects the batch listener type. Both records arrive in one call, so the size
		// is 2.
		props.setMessageListener((BatchMessageListener<String, String>) list -> got.add(list.size()));
		MessageListenerContainer container = kafka.consume(props);
		assertEquals(2, got.poll(30, TimeUnit.SECONDS));
		container.stop();
		assertFalse(container.isRunning());
		// the group (the profile id) goes on after what it has committed
		kafka.sendTopic("rules", "c", "3").get(30, TimeUnit.SECONDS);
		// Same properties, so the same group: only c, which comes after the committed offsets, is
		// delivered, and the listener acknowledges it.
		props.setMessageListener((AcknowledgingMessageListener<String, String>) (r, ack) -> {
			got.add(r.key());
			ack.acknowledge();
		});
		container = kafka.consume(props);
		assertEquals("c", got.poll(30, TimeUnit.SECONDS));
		container.stop();
		kafka.close();
	}

	private static BrokerService jms() throws Exception {
		int port = port();
		BrokerService broker = new BrokerService();
		// Non-persistent broker without JMX, on a loopback TCP connector; the jms profile is
		// pointed at the same URL.
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:" + port);
		broker.start();
		set("jms", "url", "tcp://127.0.0.1:" + port);
		return broker;
	}

	@Test
	public void jmsSendsBrowsesAndReceivesMessages() throws Exception {
		BrokerService broker = jms();
		try {
			JmsAPI jms = SDK.getCCAPI().getJmsAPI("jms");
			jms.send("items", s -> s.createTextMessage("pen"));
			jms.send("items", s -> s.createTextMessage("ink"));
			// browse reads the queue without taking messages off it, so both are still there for
			// the receive calls.
			assertEquals(2, (int) jms.browse("items", (s, b) -> Collections.list(b.getEnumeration()).size()));
			assertEquals("pen", ((TextMessage) jms.receive("items")).getText());
			assertEquals("ink", ((TextMessage) jms.receive("items")).getText());
			// With a timeout of -1, receive on the empty queue returns null rather than waiting.
			jms.setReceiveTimeout(-1);
			assertNull(jms.receive("items"));
			// receive with no destination argument is expected to throw JmsException.
			fails(JmsException.class, null, () -> jms.receive());
		} finally {
			broker.stop();
		}
	}

	@Test
	public void jmsRules() throws Exception {
		BrokerService broker = jms();
		// A plain client on the profile's URL acts as the responder on the requests queue.
		Connection conn = new ActiveMQConnectionFactory(CCCache.getInstance().getModel("jms").getString("url")).createConnection();
		try {
			conn.start();
			Session session = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// Answers each request on the destination named by its JMSReplyTo; a JMS failure
			// inside the listener is rethrown unchecked.
			session.createConsumer(session.createQueue("requests")).setMessageListener(m -> {
				try {
					session.createProducer(m.getJMSReplyTo()).send(session.createTextMessage("re: " + ((TextMessage) m).getText()));
				} catch (JMSException e) {
					throw new IllegalStateException(e);
				}
			});
			JmsAPI jms = SDK.getCCAPI().getJmsAPI("jms");
			// Waits up to ten seconds for the reply.
			jms.setReceiveTimeout(10000);
			// the request names a reply queue, where the answer is awaited
			assertEquals("re: hello", ((TextMessage) jms.sendAndReceive("requests", s -> s.createTextMessage("hello"))).getText());
			// a transacted session commits what it sends; a selector picks its message
			jms.setSessionTransacted(true);
			for (int i = 1; i <= 2; i++) {
				// n is copied into a local the lambda can capture, since the loop variable
				// changes.
				int n = i;
				jms.send("picks", s -> {
					Message m = s.createTextMessage("m" + n);
					m.setIntProperty("n", n);
					return m;
				});
			}
			assertEquals("m2", ((TextMessage) jms.receiveSelected("picks", "n = 2")).getText());
		} finally {
			conn.close();
			broker.stop();
		}
	}

	@Test
	public void hbasePutsGetsScansAndDeletesRows() throws Exception {
		// This class starts no server and writes nothing into the hbase profile; the calls use
		// that profile as it is.
		HBaseAPI hbase = SDK.getCCAPI().getHBaseAPI("hbase");
		HTableDescriptor table = new HTableDescriptor(TableName.valueOf("cc_items"));
		hbase.createTable(table, new HColumnDescriptor("f"));
		byte[] f = Bytes.toBytes("f");
		byte[] name = Bytes.toBytes("name");
		hbase.put("cc_items", new Put(Bytes.toBytes("r1")).addColumn(f, name, Bytes.toBytes("pen")));
		hbase.put("cc_items", new Put(Bytes.toBytes("r2")).addColumn(f, name, Bytes.toBytes("ink")));
		assertEquals("ink", hbase.get("cc_items", "r2", "f", "name", (r, i) -> Bytes.toString(r.value())));
		// find scans family f and maps each row; the rows come back in key order, r1 then r2.
		assertEquals(Arrays.asList("pen", "ink"), hbase.find("cc_items", "f", (r, i) -> Bytes.toString(r.getValue(f, name))));
		hbase.delete("cc_items", "r1", "f");
		assertEquals(Arrays.asList("ink"), hbase.find("cc_items", "f", "name", (r, i) -> Bytes.toString(r.getValue(f, name))));
		// createTable with no column family is unsupported.
		fails(UnsupportedOperationException.class, null, () -> {
			hbase.createTable(table);
			return null;
		});
		// A row key of a type with no automatic byte conversion is refused; the message asks for a
		// byte array.
		fails(IllegalArgumentException.class, "不支持类型：java.lang.Object自动转换byte[]，请传byte[]值", () -> hbase.get("cc_items", new Object(), (r, i) -> r));
	}

	@Test
	public void hbaseRules() throws Exception {
		HBaseAPI hbase = SDK.getCCAPI().getHBaseAPI("hbase");
		hbase.createTable(new HTableDescriptor(TableName.valueOf("cc_rules")), new HColumnDescriptor("f"));
		byte[] f = Bytes.toBytes("f");
		// The row key is the 8 bytes of the long 7, with two int columns, a set to 1 and b set to
		// 2.
		hbase.put("cc_rules", new Put(Bytes.toBytes(7L)).addColumn(f, Bytes.toBytes("a"), Bytes.toBytes(1)).addColumn(f, Bytes.toBytes("b"), Bytes.toBytes(2)));
		// a number key is its bytes: a long key is not the int key of the same number
		assertEquals(2, (int) hbase.get("cc_rules", 7L, (r, i) -> r.size()));
		assertTrue(hbase.get("cc_rules", 7, (r, i) -> r.isEmpty()));
		// a column delete keeps the family's other columns; a delete wants a family
		hbase.delete("cc_rules", 7L, "f", "a");
		// Only b remains, and its 4 bytes decode to the int 2.
		assertEquals(2, Bytes.toInt(hbase.get("cc_rules", 7L, "f", (r, i) -> r.value())));
		fails(IllegalArgumentException.class, null, () -> {
			hbase.delete("cc_rules", 7L, "");
			return null;
		});
	}
}
