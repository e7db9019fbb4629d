/*
 * End event node for signals, with no state beyond EndEventLoader's ID and name.
 */
package com.evvalio.sdk.local.api.model;

public class SignalEndEventLoader extends EndEventLoader {

    /**
     * @see EndEventLoader
     */
    public SignalEndEventLoader(String id, String name) {
        super(id, name);
    }
}
