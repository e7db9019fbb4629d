/*
 * Message boundary event node whose two constructors hand straight to BoundaryEventLoader, with or
 * without the ID of the node it is attached to.
 */
package com.evvalio.sdk.local.api.model;

public class MessageBoundaryInterrputingEventLoader extends BoundaryEventLoader {

    /**
     * @see BoundaryEventLoader
     */
    public MessageBoundaryInterrputingEventLoader(String id, String name) {
        super(id, name);
    }

    /**
     * @see BoundaryEventLoader
     */
    public MessageBoundaryInterrputingEventLoader(String id, String name, String attchTo) {
        super(id, name, attchTo);
    }
}
