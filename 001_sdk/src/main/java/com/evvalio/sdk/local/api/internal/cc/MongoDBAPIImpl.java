/*
 * Opens a MongoDB client from the settings of one profile and exposes collection-level reads,
 * writes and admin calls on a default database. The constructor reads the profile model from the
 * cache once and builds the client, which is then shared by every method. Nearly every operation
 * goes through getDB() and then the named collection, and hands its arguments straight to the
 * driver. The listing and existence checks instead go through the client's older DB view of the
 * same database. close() releases the client's connections, so it should be the last call on an
 * instance.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.api.cc.MongoDBAPI;
import com.evvalio.sdk.local.api.cc.mongo.DbCallback;
import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientOptions;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;
import com.mongodb.bulk.BulkWriteResult;
import com.mongodb.client.AggregateIterable;
import com.mongodb.client.DistinctIterable;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MapReduceIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.BulkWriteOptions;
import com.mongodb.client.model.CountOptions;
import com.mongodb.client.model.CreateCollectionOptions;
import com.mongodb.client.model.DeleteOptions;
import com.mongodb.client.model.FindOneAndDeleteOptions;
import com.mongodb.client.model.FindOneAndReplaceOptions;
import com.mongodb.client.model.FindOneAndUpdateOptions;
import com.mongodb.client.model.InsertManyOptions;
import com.mongodb.client.model.InsertOneOptions;
import com.mongodb.client.model.UpdateOptions;
import com.mongodb.client.model.WriteModel;
import com.mongodb.client.result.DeleteResult;
import com.mongodb.client.result.UpdateResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.bson.Document;
import org.bson.conversions.Bson;

public class MongoDBAPIImpl implements MongoDBAPI {

	/**
	 * Created once in the constructor and shared by every call; close() is the only place that
	 * releases it.
	 */
	private MongoClient mongoDB = null;
	/**
	 * The default database name, taken from the profile's "database" key and used by getDB(),
	 * getCollectionNames() and collectionExists().
	 */
	private String database = null;

	public MongoDBAPIImpl(String profileId) {
		// Every setting below comes from this one model; the keys "user", "password" and "host" go
		// through the helper, the rest through the model's own getString.
		CCModel cc = CCCache.getInstance().getModel(profileId);
		this.database = cc.getString("database");
		String user = getString(cc, "user");
		MongoCredential credential = null;
		// A credential is built only when a user is set; an empty "authdb" falls back to the data
		// database. For example, user "app", empty authdb and database "orders" authenticate
		// against "orders".
		if (!UtilString.isEmpty(user)) {
			String authDB = cc.getString("authdb");
			if (UtilString.isEmpty(authDB)) {
				authDB = this.database;
			}
			String password = getString(cc, "password");
			credential = MongoCredential.createCredential(user, authDB, password.toCharArray());
		}
		String host = getString(cc, "host");

		List<ServerAddress> list = new ArrayList<ServerAddress>();
		// "host" is a comma-separated list with optional ports. For example, "h1:27018,h2" gives
		// h1 on 27018 and h2 on the driver's default port, 27017; a non-numeric port makes
		// parseInt throw.
		for (String h : host.split(",")) {
			String[] ipPort = h.split(":");
			ServerAddress serverAddress = new ServerAddress(ipPort[0],
					ipPort.length > 1 ? Integer.parseInt(ipPort[1]) : ServerAddress.defaultPort());
			list.add(serverAddress);
		}
		// parseBoolean is true only for "true" in any case, so a missing or other value leaves SSL
		// off.
		boolean ssl = Boolean.parseBoolean(cc.getString("useSsl"));

		MongoClientOptions.Builder options = MongoClientOptions.builder();

		if (ssl) {
			options.sslEnabled(true);
		}
		String maxTotal = cc.getString("maxTotal");
		// "maxTotal" caps the connections the driver keeps per host; when it is empty the driver
		// default stays in place.
		if (!UtilString.isEmpty(maxTotal)) {
			options.connectionsPerHost(Integer.parseInt(maxTotal));
		}
		options.description(cc.getDesc());
		String replSet = cc.getString("replSet");
		// With a replica set name, the driver only accepts servers that report that set name.
		if (!UtilString.isEmpty(replSet)) {
			options.requiredReplicaSetName(replSet);
		}
		// without a configured user no credential is passed to the driver
		List<MongoCredential> credentials = credential == null ? Collections.<MongoCredential>emptyList() : Arrays.asList(credential);
		// One address uses the single-server constructor, which connects to that host directly;
		// several addresses are used as a seed list for discovering the deployment.
		if (list.size() == 1) {
			mongoDB = new MongoClient(list.get(0), credentials, options.build());
		} else {
			mongoDB = new MongoClient(list, credentials, options.build());
		}
	}

	private String getString(CCModel cc, String key) {
		return CCUtil.getString(cc, key);
	}

	/**
	 * The client is asked for the handle on every call rather than keeping one; the handle shares
	 * the client's connection pool.
	 */
	public MongoDatabase getDB() {
		return mongoDB.getDatabase(database);
	}

	/**
	 * Reaches any database with the same connections and credentials, without changing the default
	 * used by the other methods.
	 */
	public MongoDatabase getDB(String databaseName) {
		return mongoDB.getDatabase(databaseName);
	}

	@Override
	public <T> T execute(DbCallback<T> action) {
		MongoDatabase db = getDB();
		return action.doInDB(db);
	}

	@Override
	public void close() {
		if (mongoDB != null) {
			mongoDB.close();
		}
	}

	@Override
	public void createCollection(String collectionName) {
		getDB().createCollection(collectionName);

	}

	@Override
	public void createCollection(String collectionName, CreateCollectionOptions createCollectionOptions) {
		getDB().createCollection(collectionName, createCollectionOptions);
	}

	@Override
	public Set<String> getCollectionNames() {
		// Goes through the client's older DB view instead of MongoDatabase, but still lists the
		// default database.
		return this.mongoDB.getDB(database).getCollectionNames();
	}

	@Override
	public MongoCollection<Document> getCollection(String collectionName) {
		return getDB().getCollection(collectionName);
	}

	@Override
	public boolean collectionExists(String collectionName) {
		return this.mongoDB.getDB(database).collectionExists(collectionName);
	}

	@Override
	public void dropCollection(String collectionName) {
		getDB().getCollection(collectionName).drop();
	}

	@Override
	public long count(String collection) {
		// With no filter, every document in the collection is counted.
		return getDB().getCollection(collection).count();
	}

	@Override
	public long count(String collection, Bson filter) {
		return getDB().getCollection(collection).count(filter);
	}

	@Override
	public long count(String collection, Bson filter, CountOptions options) {
		return getDB().getCollection(collection).count(filter, options);
	}

	@Override
	public <TResult> DistinctIterable<TResult> distinct(String collection, String fieldName, Class<TResult> resultClass) {
		return getDB().getCollection(collection).distinct(fieldName, resultClass);
	}

	@Override
	public <TResult> DistinctIterable<TResult> distinct(String collection, String fieldName, Bson filter, Class<TResult> resultClass) {
		return getDB().getCollection(collection).distinct(fieldName, filter, resultClass);
	}

	@Override
	public FindIterable<Document> find(String collection) {
		return getDB().getCollection(collection).find();
	}

	@Override
	public <TResult> FindIterable<TResult> find(String collection, Class<TResult> resultClass) {
		return getDB().getCollection(collection).find(resultClass);
	}

	@Override
	public FindIterable<Document> find(String collection, Bson filter) {
		return getDB().getCollection(collection).find(filter);
	}

	@Override
	public Document find(String collection, Object id, String... fetchFieldNames) {
		return find(collection, "_id", id, fetchFieldNames);
	}

	@Override
	public Document find(String collection, String idKey, Object id, String... fetchFieldNames) {
		FindIterable<Document> it = getDB().getCollection(collection).find(new BasicDBObject(idKey, id));
		// Asks the server for at most one document, because only the first is read.
		it.limit(1);
		if (fetchFieldNames != null) {
			Document fetchFields = new Document();
			for (String fieldName : fetchFieldNames) {
				fetchFields.append(fieldName, 1);
			}
			it.projection(fetchFields);
		}
		return it.first();
	}

	@Override
	public <TResult> FindIterable<TResult> find(String collection, Bson filter, Class<TResult> resultClass) {
		return getDB().getCollection(collection).find(filter, resultClass);
	}

	@Override
	public AggregateIterable<Document> aggregate(String collection, List<? extends Bson> pipeline) {
		return getDB().getCollection(collection).aggregate(pipeline);
	}

	@Override
	public <TResult> AggregateIterable<TResult> aggregate(String collection, List<? extends Bson> pipeline, Class<TResult> resultClass) {
		return getDB().getCollection(collection).aggregate(pipeline, resultClass);
	}

	@Override
	public MapReduceIterable<Document> mapReduce(String collection, String mapFunction, String reduceFunction) {
		return getDB().getCollection(collection).mapReduce(mapFunction, reduceFunction);
	}

	@Override
	public <TResult> MapReduceIterable<TResult> mapReduce(String collection, String mapFunction, String reduceFunction, Class<TResult> resultClass) {
		return getDB().getCollection(collection).mapReduce(mapFunction, reduceFunction, resultClass);
	}

	@Override
	public BulkWriteResult bulkWrite(String collection, List<? extends WriteModel<? extends Document>> requests) {
		return getDB().getCollection(collection).bulkWrite(requests);
	}

	@Override
	public BulkWriteResult bulkWrite(String collection, List<? extends WriteModel<? extends Document>> requests, BulkWriteOptions options) {
		return getDB().getCollection(collection).bulkWrite(requests, options);
	}

	@Override
	public void insertOne(String collection, Document document) {
		getDB().getCollection(collection).insertOne(document);
	}

	@Override
	public void insertOne(String collection, Document document, InsertOneOptions options) {
		getDB().getCollection(collection).insertOne(document, options);
	}

	@Override
	public void insertMany(String collection, List<? extends Document> documents) {

		getDB().getCollection(collection).insertMany(documents);
	}

	@Override
	public void insertMany(String collection, List<? extends Document> documents, InsertManyOptions options) {
		getDB().getCollection(collection).insertMany(documents, options);
	}

	@Override
	public DeleteResult deleteOne(String collection, Bson filter) {
		return getDB().getCollection(collection).deleteOne(filter);
	}

	@Override
	public DeleteResult deleteOne(String collection, Bson filter, DeleteOptions options) {
		return getDB().getCollection(collection).deleteOne(filter, options);
	}

	@Override
	public DeleteResult deleteMany(String collection, Bson filter) {
		return getDB().getCollection(collection).deleteMany(filter);
	}

	@Override
	public DeleteResult deleteMany(String collection, Bson filter, DeleteOptions options) {
		return getDB().getCollection(collection).deleteMany(filter, options);
	}

	@Override
	public UpdateResult replaceOne(String collection, Bson filter, Document replacement) {
		return getDB().getCollection(collection).replaceOne(filter, replacement);
	}

	@Override
	public UpdateResult replaceOne(String collection, Bson filter, Document replacement, UpdateOptions updateOptions) {
		return getDB().getCollection(collection).replaceOne(filter, replacement, updateOptions);
	}

	@Override
	public UpdateResult updateOne(String collection, Bson filter, Bson update) {
		return getDB().getCollection(collection).updateOne(filter, update);
	}

	@Override
	public UpdateResult updateOne(String collection, Bson filter, Bson update, UpdateOptions updateOptions) {
		return getDB().getCollection(collection).updateOne(filter, update, updateOptions);
	}

	@Override
	public UpdateResult updateMany(String collection, Bson filter, Bson update) {
		return getDB().getCollection(collection).updateMany(filter, update);
	}

	@Override
	public UpdateResult updateMany(String collection, Bson filter, Bson update, UpdateOptions updateOptions) {
		return getDB().getCollection(collection).updateMany(filter, update, updateOptions);
	}

	@Override
	public Document findOneAndDelete(String collection, Bson filter) {
		// Returns the document that was removed, or null if nothing matched.
		return getDB().getCollection(collection).findOneAndDelete(filter);
	}

	@Override
	public Document findOneAndDelete(String collection, Bson filter, FindOneAndDeleteOptions options) {
		return getDB().getCollection(collection).findOneAndDelete(filter, options);
	}

	@Override
	public Document findOneAndReplace(String collection, Bson filter, Document replacement) {
		// Without options the driver returns the document as it was before the replacement.
		return getDB().getCollection(collection).findOneAndReplace(filter, replacement);
	}

	@Override
	public Document findOneAndReplace(String collection, Bson filter, Document replacement, FindOneAndReplaceOptions options) {
		return getDB().getCollection(collection).findOneAndReplace(filter, replacement, options);
	}

	@Override
	public Document findOneAndUpdate(String collection, Bson filter, Bson update) {
		// Without options the driver returns the matched document as it was before the update.
		return getDB().getCollection(collection).findOneAndUpdate(filter, update);
	}

	@Override
	public Document findOneAndUpdate(String collection, Bson filter, Bson update, FindOneAndUpdateOptions options) {
		return getDB().getCollection(collection).findOneAndUpdate(filter, update, options);
	}

	
}
