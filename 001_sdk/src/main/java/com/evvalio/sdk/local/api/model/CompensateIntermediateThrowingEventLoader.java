/*
 * Intermediate throwing event for compensation, holding only the ID and name passed to
 * IntermediateEventLoader.
 */
package com.evvalio.sdk.local.api.model;

public class CompensateIntermediateThrowingEventLoader extends IntermediateEventLoader {

    /**
     * @see IntermediateEventLoader
     */
    public CompensateIntermediateThrowingEventLoader(String id, String name) {
        super(id, name);
    }
}
