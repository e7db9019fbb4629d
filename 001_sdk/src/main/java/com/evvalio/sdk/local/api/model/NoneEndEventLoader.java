/*
 * End event node with no trigger, with no state beyond EndEventLoader.
 */
package com.evvalio.sdk.local.api.model;

public class NoneEndEventLoader extends EndEventLoader {

    /**
     * @see EndEventLoader
     */
    public NoneEndEventLoader(String id, String name) {
        super(id, name);
    }
}
