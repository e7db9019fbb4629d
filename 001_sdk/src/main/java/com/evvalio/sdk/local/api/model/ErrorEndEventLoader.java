/*
 * Error end event node with no state beyond EndEventLoader's ID and name.
 */
package com.evvalio.sdk.local.api.model;

public class ErrorEndEventLoader extends EndEventLoader {

    /**
     * @see EndEventLoader
     */
    public ErrorEndEventLoader(String id, String name) {
        super(id, name);
    }
}
