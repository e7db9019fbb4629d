/*
 * End event node with no state beyond EndEventLoader's ID and name.
 */
package com.evvalio.sdk.local.api.model;

public class TerminalEndEventLoader extends EndEventLoader {

    /**
     * @see EndEventLoader
     */
    public TerminalEndEventLoader(String id, String name) {
        super(id, name);
    }
}
