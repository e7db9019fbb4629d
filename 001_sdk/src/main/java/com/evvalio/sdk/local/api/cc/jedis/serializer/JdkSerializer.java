/*
 * Converts objects to and from byte arrays with standard Java object serialization, for use
 * wherever a Serializer is expected. serialize writes a Serializable object through an
 * ObjectOutputStream. deserialize reads it back through a ConfigurableObjectInputStream built with
 * the class loader this instance holds. That loader is null when the no-argument constructor is
 * used, or when no app context is found for the given id.
 */
package com.evvalio.sdk.local.api.cc.jedis.serializer;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.sdk.local.SDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class JdkSerializer<T> implements Serializer<T> {

    private ClassLoader classLoader;

    public JdkSerializer() {
    }

    public JdkSerializer(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * Looks up the app by id and uses its bound class loader; if the lookup returns null, the
     * loader field stays null.
     */
    public JdkSerializer(String appId) {
        AppContext app = SDK.getAppAPI().getAppContext(appId);
        if (app != null) {
            this.classLoader = app.getBindClassLoader();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T deserialize(byte[] bytes) {
        // Input that UtilSerdes.isEmpty reports as empty yields null, which mirrors serialize
        // turning a null object into UtilSerdes.EMPTY_ARRAY.
        if (UtilSerdes.isEmpty(bytes)) {
            return null;
        }

        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = null;

        try {
            objectInputStream = new ConfigurableObjectInputStream(inputStream,
                    classLoader);
            return (T) objectInputStream.readObject();
        } catch (Throwable tx) {
            // Every failure, including a missing class or an Error, is wrapped in an unchecked
            // RuntimeException.
            throw new RuntimeException("Failed to deserialize payload. ", tx);
        } finally {
            // Errors from close are swallowed so they cannot replace the returned object or the
            // exception already being thrown.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public byte[] serialize(T object) {

        if (object == null) {
            return UtilSerdes.EMPTY_ARRAY;
        }

        // Rejects a non-Serializable object up front with a message naming its type, before any
        // bytes are written.
        if (!Serializable.class.isInstance(object)) {
            throw new IllegalArgumentException(getClass().getSimpleName()
                    + " requires a Serializable payload "
                    + "but received an object of type ["
                    + object.getClass().getName() + "]");
        }

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);

            os.writeObject(object);
            // The flush pushes block data still buffered in the object stream into bos before its
            // bytes are copied out.
            os.flush();

            return bos.toByteArray();
        } catch (Throwable t) {
            throw new RuntimeException(
                    "Failed to serialize object:" + object.getClass().getName(), t);
        }

    }

}
