/*
 * Stand-in for the platform's web services: the state that the services of the replacement SOAP
 * server share. Organization, sessions, process and task instances and sent messages are kept in
 * memory, BO rows in a private in-memory H2 database (a table per BO model); the models that no
 * web-service call can create (processes, BOs, XBus files, navigation, access rules) are read
 * from a JSON file.
 */
package com.evvalio.stubs.ws;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

class Store {

	final Map<Integer, JSONObject> companies = new LinkedHashMap<>();
	final Map<Integer, JSONObject> departments = new LinkedHashMap<>();
	final Map<Integer, JSONObject> roles = new LinkedHashMap<>();
	final Map<Integer, JSONObject> userMaps = new LinkedHashMap<>();
	final Map<String, JSONObject> users = new LinkedHashMap<>();
	final Map<String, String> passwords = new LinkedHashMap<>();
	final Map<String, String> firstPasswords = new LinkedHashMap<>();
	final Map<String, JSONObject> sessions = new LinkedHashMap<>();
	final Map<Integer, JSONObject> instances = new LinkedHashMap<>();
	final Map<Integer, JSONObject> tasks = new LinkedHashMap<>();
	final List<JSONObject> outbox = new ArrayList<>();
	/** From models.json beside this class. */
	final JSONObject models;
	final Connection db;
	private int lastId;

	Store() throws Exception {
		try (InputStream in = Store.class.getResourceAsStream("models.json")) {
			models = JSONObject.fromObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		db = DriverManager.getConnection("jdbc:h2:mem:");
		for (Object o : models.getJSONArray("bos")) {
			JSONObject bo = (JSONObject) o;
			StringBuilder ddl = new StringBuilder("CREATE TABLE " + name(bo.getString("name"))
					+ " (ID INT PRIMARY KEY, BINDID INT, CREATEUSER VARCHAR(64)");
			for (Object field : bo.getJSONArray("fields")) {
				ddl.append(", ").append(name(((JSONObject) field).getString("name"))).append(' ')
						.append(((JSONObject) field).getString("type"));
			}
			update(ddl + ")");
		}
	}

	/** Ids of every kind come from one counter, so no two things share an id. */
	int nextId() {
		return ++lastId;
	}

	static void require(boolean ok, String reason) {
		if (!ok) {
			throw new IllegalArgumentException(reason);
		}
	}

	static <K> JSONObject find(Map<K, JSONObject> map, K id, String what) {
		JSONObject found = map.get(id);
		require(found != null, "no " + what + " " + id);
		return found;
	}

	/** Sets name/value pairs; with optional set, an empty value keeps the value there was. */
	static JSONObject set(JSONObject o, boolean optional, Object... pairs) {
		for (int i = 0; i < pairs.length; i += 2) {
			if (!optional || pairs[i + 1] != null && !"".equals(pairs[i + 1])) {
				o.element((String) pairs[i], pairs[i + 1]);
			}
		}
		return o;
	}

	static JSONObject record(Object... pairs) {
		return set(new JSONObject(), false, pairs);
	}

	static JSONObject named(JSONArray list, String key, Object value, String what) {
		for (Object o : list) {
			if (value.equals(((JSONObject) o).get(key))) {
				return (JSONObject) o;
			}
		}
		throw new IllegalArgumentException("no " + what + " " + value);
	}

	JSONObject instance(int id) {
		return find(instances, id, "process instance");
	}

	JSONObject user(String userId) {
		return find(users, userId, "user");
	}

	/** The names of the user's role and of the roles of the user's user maps. */
	Set<String> roleNames(String userId) {
		Set<String> names = new LinkedHashSet<>();
		names.add(find(roles, user(userId).getInt("roleId"), "role").getString("roleName"));
		for (JSONObject map : userMaps.values()) {
			if (map.getString("userId").equals(userId)) {
				names.add(roles.get(map.getInt("roleId")).getString("roleName"));
			}
		}
		return names;
	}

	/** The session sid, which must be open and, where userId is given, belong to that user. */
	JSONObject session(String sid, String userId) {
		JSONObject session = find(sessions, sid, "open session");
		require(userId == null || session.getString("userId").equals(userId),
				"session " + sid + " is not of user " + userId);
		return session;
	}

	JSONObject process(String uuid) {
		return named(models.getJSONArray("processes"), "uuid", uuid, "process model");
	}

	JSONObject activity(JSONObject process, int no) {
		return named(process.getJSONArray("activities"), "no", no, "step of " + process.get("uuid") + " numbered");
	}

	/** Users of the activity's role, or else the one who created the instance. */
	List<String> participants(JSONObject instance, int activityNo) {
		JSONObject activity = activity(process(instance.getString("workflowDefUUID")), activityNo);
		List<String> found = new ArrayList<>();
		for (String userId : users.keySet()) {
			if (roleNames(userId).contains(activity.optString("role"))) {
				found.add(userId);
			}
		}
		if (found.isEmpty()) {
			found.add(instance.getString("createUser"));
		}
		return found;
	}

	/** The task, which must be one of the process instance. */
	JSONObject task(int instanceId, int taskId) {
		JSONObject task = find(tasks, taskId, "task");
		require(task.getInt("processInstanceId") == instanceId,
				"task " + taskId + " is not of process instance " + instanceId);
		return task;
	}

	/** The tasks of the process instance that are not closed. */
	List<JSONObject> openTasks(int instanceId) {
		List<JSONObject> open = new ArrayList<>();
		for (JSONObject task : tasks.values()) {
			if (task.getInt("processInstanceId") == instanceId && !task.getString("state").equals("closed")) {
				open.add(task);
			}
		}
		return open;
	}

	/**
	 * Gives each participant (user ids apart by spaces or commas) a task at the activity of the
	 * instance, and returns the new task ids. Kind cc makes tasks of type 2, the others type 1.
	 */
	List<Integer> createTasks(JSONObject instance, int activityNo, String owner, String participants,
			String title, String kind, int parentTaskId) {
		JSONObject process = process(instance.getString("workflowDefUUID"));
		String stepName = activity(process, activityNo).getString("name");
		require(!instance.getBoolean("closed"), "process instance " + instance.get("id") + " is closed");
		String[] targets = participants.trim().split("[\\s,]+");
		for (String target : targets) {
			user(target);
		}
		List<Integer> ids = new ArrayList<>();
		for (String target : targets) {
			int id = nextId();
			tasks.put(id, record("id", id, "processInstanceId", instance.get("id"), "workflowDefUUID",
					process.get("uuid"), "processGroup", process.get("group"), "activityNo", activityNo,
					"stepName", stepName, "owner", owner, "target", target, "title", title, "kind", kind,
					"taskType", kind.equals("cc") ? 2 : 1, "parentTaskId", parentTaskId, "state", "open"));
			ids.add(id);
		}
		return ids;
	}

	/** Closes the task; the instance's history of participants tells who closed it. */
	void closeTask(JSONObject task, String userId) {
		task.element("state", "closed");
		JSONObject instance = instances.get(task.getInt("processInstanceId"));
		if (instance != null) {
			instance.getJSONArray("history").add(record("taskId", task.get("id"), "activityNo",
					task.get("activityNo"), "stepName", task.get("stepName"), "userId", userId));
		}
	}

	/** Records a message sent from this machine, where nothing delivers it, and returns its id. */
	int send(String type, String from, String to, String subject, String content) {
		int id = nextId();
		outbox.add(record("id", id, "type", type, "from", from, "to", to, "subject", subject,
				"content", content));
		return id;
	}

	/** The models of the list whose key has the value (all where value is empty), without omit. */
	JSONArray select(String list, String key, String value, String omit) {
		JSONArray found = new JSONArray();
		for (Object o : models.getJSONArray(list)) {
			JSONObject model = JSONObject.fromObject(o);
			if (value == null || value.isEmpty() || value.equals(model.get(key))) {
				model.remove(omit);
				found.add(model);
			}
		}
		return found;
	}

	/** Upper case; a letter or _ first, then letters, digits and _ (BO table and field names). */
	static String name(String name) {
		require(name != null && name.matches("[A-Za-z_][A-Za-z0-9_]*"), "not a BO or field name: " + name);
		return name.toUpperCase();
	}

	/** The table of a BO model. */
	String table(String boName) {
		return named(models.getJSONArray("bos"), "name", name(boName), "BO").getString("name");
	}

	/** Adds a row to the BO's table and returns its id; bindId is its process instance or 0. */
	int insertRow(String boName, JSONObject record, int bindId, String createUser) {
		int id = nextId();
		StringBuilder columns = new StringBuilder("ID, BINDID, CREATEUSER");
		StringBuilder marks = new StringBuilder("?, ?, ?");
		List<Object> values = new ArrayList<>(Arrays.asList(id, bindId, createUser));
		for (Object key : record.keySet()) {
			columns.append(", ").append(name((String) key));
			marks.append(", ?");
			values.add(record.get(key));
		}
		update("INSERT INTO " + table(boName) + " (" + columns + ") VALUES (" + marks + ")",
				values.toArray());
		return id;
	}

	int update(String sql, Object... values) {
		try (PreparedStatement ps = db.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/** The rows as JSON objects, keyed by column name; null values left out. */
	JSONArray query(String sql, Object... values) {
		JSONArray rows = new JSONArray();
		try (PreparedStatement ps = db.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				JSONObject row = new JSONObject();
				for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
					row.element(rs.getMetaData().getColumnLabel(c), rs.getObject(c));
				}
				rows.add(row);
			}
			return rows;
		} catch (SQLException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
}
