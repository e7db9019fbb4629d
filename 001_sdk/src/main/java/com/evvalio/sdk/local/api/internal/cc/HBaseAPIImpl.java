/*
 * Wraps an HBase cluster behind callback-style helpers, with settings read from cached CCModel
 * entries. The constructor builds one Configuration (and, for Kerberos, a logged-in User) that
 * every later call reuses. Every operation opens a fresh Connection through open(), runs a
 * callback against it or against one Table, and closes both in finally blocks. The scan, get, put
 * and delete helpers turn String or boxed values into HBase byte arrays with toBytes and hand
 * results to caller-supplied extractors or row mappers. Checked exceptions leave as unchecked
 * RuntimeExceptions.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.api.cc.HBaseAPI;
import com.evvalio.sdk.local.api.cc.hbase.ConnectionCallback;
import com.evvalio.sdk.local.api.cc.hbase.ResultsExtractor;
import com.evvalio.sdk.local.api.cc.hbase.RowMapper;
import com.evvalio.sdk.local.api.cc.hbase.RowMapperResultsExtractor;
import com.evvalio.sdk.local.api.cc.hbase.TableCallback;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.HColumnDescriptor;
import org.apache.hadoop.hbase.HTableDescriptor;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.client.Delete;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.security.User;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.hadoop.security.UserGroupInformation;
import org.springframework.util.Assert;

public class HBaseAPIImpl implements HBaseAPI {

    /**
     * Set once by the constructor and read by open(); it is not changed afterwards.
     */
    private Configuration conf;
    /**
     * Stays null unless Kerberos login succeeds; open() uses that to choose between a plain and an
     * authenticated connection.
     */
    private User user =null;

    /**
     * The id names a CCModel whose "zookeeper" value is itself the id of a second CCModel that
     * holds the quorum connect string.
     */
    public HBaseAPIImpl(String id) {
        CCModel cc = CCCache.getInstance().getModel(id);
        String zookeeper = getString(cc,"zookeeper");
        String FS_defaultFS = getString(cc,"fs.defaultFS");
        String Rootdir = getString(cc,"hbase.rootdir");
        String Znode_Parent = getString(cc,"zookeeper.znode.parent");
        Configuration t = HBaseConfiguration.create();
        t.set("fs.defaultFS",FS_defaultFS);
        t.set("hbase.rootdir",Rootdir);
        t.set("zookeeper.znode.parent",Znode_Parent);

        String security = getString(cc,"security");

        // The comparison ignores case, so "Kerberos" and "KERBEROS" also turn on secure login; any
        // other value, including null, skips it.
        if("kerberos".equalsIgnoreCase(security)){
            String principal = getString(cc,"principal");
            String keytab = getString(cc,"keytab");
            t.set("hadoop.security.authentication","Kerberos");
            t.set("hbase.master.kerberos.principal",principal);
            t.set("hbase.regionserver.kerberos.principal",principal);
            t.set("hbase.regionserver.kerberos.principal",principal);
            t.set("hbase.master.keytab.file",keytab);
            t.set("hbase.regionserver.keytab.file",keytab);
            // UserGroupInformation keeps this configuration process-wide, and it has to be in
            // place before the keytab login below.
            UserGroupInformation.setConfiguration(t);
            try {
                UserGroupInformation ugi = UserGroupInformation.loginUserFromKeytabAndReturnUGI(principal, keytab);
                user = User.create(ugi);
            } catch (Exception e) {
                // A failed login aborts construction, so no instance exists without its Kerberos
                // user when security is on.
                throw convertHbaseException(e);
            }
        }

        CCModel zk = CCCache.getInstance().getModel(zookeeper);
        String connectStr = getString(zk,"connectString");
        t.set("hbase.zookeeper.quorum",connectStr);

        // The custom entries are applied last, so a key here replaces the value set above, for
        // example an own "hbase.zookeeper.quorum".
        Map<String,String>  exts= CCUtil.getDiyData(cc);
        if(!UtilString.isEmpty(exts)){
            for(Iterator<Map.Entry<String,String>> iterator = exts.entrySet().iterator() ; iterator.hasNext();){
                Map.Entry<String,String> e = iterator.next();
                t.set(e.getKey(),e.getValue());
            }

        }
        // Assigned only after all settings are in place.
        conf = t;
    }

    public Configuration getConf(){
        return conf;
    }

    /**
     * Adds the given families to the caller's descriptor before creation, so that descriptor
     * object is changed.
     */
    @Override
    public void createTable(HTableDescriptor table, HColumnDescriptor ... family) {
        execute(new ConnectionCallback() {
            @Override
            public void doInConnection(Connection conn) throws  Throwable {
                boolean t = conn.getAdmin().tableExists(table.getTableName());
                if(t){
                    // Thrown as a RuntimeException, it passes through execute unchanged and the
                    // connection is still closed.
                    throw new UnsupportedOperationException();
                }
                if(family !=null){
                    for(HColumnDescriptor f : family){
                        table.addFamily(f);
                    }
                }
                conn.getAdmin().createTable(table);
            }
        });
    }


    /**
     * Each call builds a new Connection that the caller must pass to close(); execute does this
     * itself.
     */
    public Connection open() {
        try {
            // With Kerberos on, the connection runs as the logged-in user.
            Connection conn = user == null ? ConnectionFactory.createConnection(this.conf) : ConnectionFactory.createConnection(this.conf,user);
            return conn;
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * A failed close is only printed, so cleanup in a finally block never replaces the original
     * exception.
     */
    public void close(Connection conn) {
        if (conn != null) {
            try {
                conn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private String getString(CCModel cc,String key){
        return CCUtil.getString(cc,key);
    }

    /**
     * Errors and RuntimeExceptions are rethrown as they are; other Throwables are wrapped by
     * convertHbaseException. The connection is closed on every path.
     */
    @Override
    public void execute(ConnectionCallback action) {
        Connection conn = this.open();
        try{
            action.doInConnection(conn);
        }catch(Throwable t){
            if(t instanceof  Error){
                throw  (Error)t;
            }else if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw  convertHbaseException((Exception)t);
            }
        }finally {
            this.close(conn);
        }
    }

    @Override
    public <T> T execute(String tableName, TableCallback<T> action) {
        Assert.notNull(action, "Callback object must not be null");
        Assert.notNull(tableName, "No table specified");

        Table table = null;
        Connection conn = this.open();
        try{
            table = conn.getTable(TableName.valueOf(tableName));
            T result = action.doInTable(table);
            return result;
        }catch(Throwable t){
            if(t instanceof  Error){
                throw  (Error)t;
            }else if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw  convertHbaseException((Exception)t);
            }
        }finally {
            this.releaseTable(tableName,table);
            this.close(conn);
        }
    }

    @Override
    public <T> T find(String tableName, final String family, ResultsExtractor<T> action) {
        Scan scan = new Scan();
        scan.addFamily(toBytes(family));
        return find(tableName, scan, action);
    }

    @Override
    public <T> T find(String tableName, final String family, final String qualifier, ResultsExtractor<T> action) {
        Scan scan = new Scan();
        scan.addColumn(toBytes(family), toBytes(qualifier));
        return find(tableName, scan, action) ;
    }

    @Override
    public <T> T find(String tableName, final Scan scan, final ResultsExtractor<T> action) {
        return execute(tableName, new TableCallback<T>() {
            @Override
            public T doInTable(Table htable) throws Throwable   {
                // The scanner is closed after extraction, so the extractor must finish reading
                // inside extractData; a scanner kept for later is already closed.
                ResultScanner scanner = htable.getScanner(scan);
                try {
                    return action.extractData(scanner);
                } finally {
                    scanner.close();
                }
            }
        });
    }

    @Override
    public <T> List<T> find(String tableName, final String family, final RowMapper<T> action) {
        Scan scan = new Scan();
        scan.addFamily(toBytes(family));
        return find(tableName, scan, action) ;
    }

    @Override
    public <T> List<T> find(String tableName, final String family, final String qualifier, final RowMapper<T> action) {
        Scan scan = new Scan();
        scan.addColumn(toBytes(family), toBytes(qualifier));
        return find(tableName, scan, action) ;
    }

    @Override
    public <T> List<T> find(String tableName, final Scan scan, final RowMapper<T> action) {
        // Adapts the row mapper to the extractor form so that all scans share one path.
        return find(tableName, scan, new RowMapperResultsExtractor(action));
    }

    @Override
    public <T> T get(String tableName,final Object rowKey, RowMapper<T> mapper) {
        return get(tableName,rowKey,null,mapper);
    }

    @Override
    public <T> T get(String tableName,final Object rowKey, final String familyName, RowMapper<T> mapper) {
        return get(tableName,rowKey,familyName,null,mapper);
    }

    // Converts supported key/column values to HBase bytes; null stays null
    private static byte[] toBytes(Object o){
        if(o == null){
            return null;
        }
        Class<?> c = o.getClass();
        if(String.class.isAssignableFrom(c)){
            return Bytes.toBytes((String)o);
        }else if(byte[].class.isAssignableFrom(c)){
            return  (byte[])o;
        }else if(Short.class.isAssignableFrom(c)){
            return Bytes.toBytes((short)o);
        }else if(Integer.class .isAssignableFrom(c)){
            return Bytes.toBytes((int)o);
        }else if(Long.class .isAssignableFrom(c)){
            return Bytes.toBytes((long)o);
        }else if(Boolean.class.isAssignableFrom(c)){
            return Bytes.toBytes((boolean)o);
        }else if(ByteBuffer.class.isAssignableFrom(c)){
            return  Bytes.toBytes((ByteBuffer)o);
        }else if(BigDecimal.class.isAssignableFrom(c)){
            return Bytes.toBytes((BigDecimal)o);
        }else if(Float.class.isAssignableFrom(c)){
            return Bytes.toBytes((float)o);
        }else if(Double.class.isAssignableFrom(c)){
            return  Bytes.toBytes((double)o);
        }else{
            throw new IllegalArgumentException("不支持类型："+ c.getName()+"自动转换byte[]，请传byte[]值");
        }
    }

    @Override
    public <T> T get(String tableName,final Object rowKey, final String familyName, final String qualifier, final RowMapper<T> mapper) {
        return execute(tableName, new TableCallback<T>() {
            @Override
            public T doInTable(Table htable) throws Throwable {
                Get get = new Get(toBytes(rowKey));
                if(familyName != null){
                    byte[] family = toBytes(familyName);
                    if(qualifier != null){
                        get.addColumn(family,toBytes(qualifier));
                    }else{
                        get.addFamily(family);
                    }
                }
                Result result = htable.get(get);
                // The mapper always gets row number 0, because only one Result exists.
                return mapper.mapRow(result, 0);
            }

        });
    }

    @Override
    public void put(String tableName,final Put put) {
        // Null fails here, before any connection is opened.
        Assert.notNull(put);

        execute(tableName, new TableCallback<Object>() {
            @Override
            public Object doInTable(Table htable) throws Throwable {
                htable.put(put);
                return null;
            }
        });
    }

    @Override
    public void delete(String tableName,final Object rowName, String familyName){
        delete(tableName,rowName,familyName,null);
    }

    /**
     * The row and a non-empty family are checked before a connection opens.
     */
    @Override
    public void delete(String tableName,final Object rowName, final String familyName ,final String qualifier){
        Assert.notNull(rowName);
        Assert.hasLength(familyName);

        execute(tableName, new TableCallback<Object>() {
            @Override
            public Object doInTable(Table htable) throws Throwable {
                Delete delete = new Delete(toBytes(rowName));
                byte[] family = toBytes(familyName);
                if(qualifier != null){
                    // addColumns removes every version of the column, not just the newest.
                    delete.addColumns(family,toBytes(qualifier));
                }else{
                    delete.addFamily(family);
                }
                htable.delete(delete);
                return null;
            }
        });
    }

    /**
     * Keeps the original exception as the cause.
     */
    private static RuntimeException convertHbaseException(Exception ex) {
        return new RuntimeException(ex);
    }

    /**
     * The table is null when getTable threw, so there is nothing to close; a failed close is only
     * printed.
     */
    private void releaseTable(String tableName, Table table) {
        if (table != null) {
            try {
                table.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
