/*
 * Wraps MongoDB collection operations behind methods that name the collection by String on each
 * call. Most return MongoDB Java driver types such as FindIterable, UpdateResult and DeleteResult.
 * Many operations come in pairs, one taking an options object such as CountOptions or
 * UpdateOptions and one without. The generic forms take a Class<T> to decode results as T instead
 * of org.bson.Document. getCollection and execute with a DbCallback give direct access beyond
 * these helpers, and the interface is Closeable.
 */
package com.evvalio.sdk.local.api.cc;

import com.evvalio.sdk.local.api.cc.mongo.DbCallback;
import com.mongodb.bulk.BulkWriteResult;
import com.mongodb.client.AggregateIterable;
import com.mongodb.client.DistinctIterable;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MapReduceIterable;
import com.mongodb.client.MongoCollection;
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

import java.io.Closeable;
import java.util.List;
import java.util.Set;

import org.bson.Document;
import org.bson.conversions.Bson;

public interface MongoDBAPI extends Closeable{

	/**
	 * "_id" is the field MongoDB uses as each document's primary key.
	 */
	public final static String ID_FIELD = "_id";

	public void createCollection(String name);

	public void createCollection(String name, CreateCollectionOptions collectionOptions);

	public Set<String> getCollectionNames();

	public MongoCollection<Document> getCollection(String name);

	public boolean collectionExists(String name);

	public void dropCollection(String name);

	public <T> T execute(DbCallback<T> action);

	/**
	 * Redeclared without a throws clause, so close needs no IOException handling.
	 */
	@Override
	public void close();

	public long count(String collection);

	public long count(String collection, Bson filter);

	public long count(String collection, Bson filter, CountOptions options);

	public <T> DistinctIterable<T> distinct(String collection, String fieldName, Class<T> resultClass);

	public <T> DistinctIterable<T> distinct(final String collection, String fieldName, Bson filter, Class<T> resultClass);

	/**
	 * Both single-document find forms return a Document rather than an iterable, and their
	 * trailing fieldNames varargs may be left empty.
	 */
	public Document find(String collection, Object id, final String... fieldNames);

	public Document find(String collection, String fieldName, Object value, String... fieldNames);

	/**
	 * FindIterable is lazy in the driver: no query reaches the server until it is iterated or a
	 * terminal method such as first is called.
	 */
	public FindIterable<Document> find(String collection);

	public <T> FindIterable<T> find(String collection, Class<T> resultClass);

	public FindIterable<Document> find(String collection, Bson filter);

	public <T> FindIterable<T> find(String collection, Bson filter, Class<T> resultClass);

	public AggregateIterable<Document> aggregate(String collection, List<? extends Bson> pipeline);

	public <T> AggregateIterable<T> aggregate(String collection, List<? extends Bson> pipeline, Class<T> resultClass);

	/**
	 * mapFunction and reduceFunction are JavaScript source strings, as the driver's mapReduce
	 * expects.
	 */
	public MapReduceIterable<Document> mapReduce(String collection, String mapFunction, String reduceFunction);

	public <T> MapReduceIterable<T> mapReduce(String collection, String mapFunction, String reduceFunction, Class<T> resultClass);
	
	/**
	 * Each WriteModel in requests is one insert, update, replace or delete, and the
	 * BulkWriteResult reports the resulting counts.
	 */
	public BulkWriteResult bulkWrite(String collection, List<? extends WriteModel<? extends Document>> requests);

	public BulkWriteResult bulkWrite(String collection, List<? extends WriteModel<? extends Document>> requests, BulkWriteOptions options);

	/**
	 * insertOne and insertMany return void, so no acknowledgement or result reaches the caller
	 * through these methods.
	 */
	public void insertOne(String collection, Document document);

	public void insertOne(String collection, Document document, InsertOneOptions options);

	public void insertMany(String collection, List<? extends Document> documents);

	public void insertMany(String collection, List<? extends Document> documents, InsertManyOptions options);

	public DeleteResult deleteOne(String collection, Bson filter);

	public DeleteResult deleteOne(String collection, Bson filter, DeleteOptions options);

	public DeleteResult deleteMany(String collection, Bson filter);

	public DeleteResult deleteMany(String collection, Bson filter, DeleteOptions options);

	/**
	 * replaceOne takes UpdateOptions here rather than a replace-specific options type.
	 */
	public UpdateResult replaceOne(String collection, Bson filter, Document replacement);

	public UpdateResult replaceOne(String collection, Bson filter, Document replacement, UpdateOptions updateOptions);

	public UpdateResult updateOne(String collection, Bson filter, Bson update);

	public UpdateResult updateOne(String collection, Bson filter, Bson update, UpdateOptions options);

	public UpdateResult updateMany(String collection, Bson filter, Bson update);

	public UpdateResult updateMany(String collection, Bson filter, Bson update, UpdateOptions options);

	/**
	 * The findOneAnd forms return the matched Document itself, while the deleteOne, updateOne and
	 * replaceOne forms above return only result summaries.
	 */
	public Document findOneAndDelete(String collection, Bson filter);

	public Document findOneAndDelete(String collection, Bson filter, FindOneAndDeleteOptions options);

	public Document findOneAndReplace(String collection, Bson filter, Document replacement);

	public Document findOneAndReplace(String collection, Bson filter, Document replacement, FindOneAndReplaceOptions options);

	public Document findOneAndUpdate(String collection, Bson filter, Bson update);

	public Document findOneAndUpdate(String collection, Bson filter, Bson update, FindOneAndUpdateOptions options);
}
