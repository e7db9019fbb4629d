/*
 * Abstract base for boundary event nodes that also stores the ID of the node the event is attached
 * to. The ID is kept raw and is converted through the process definition loader API only when
 * read.
 */
package com.evvalio.sdk.local.api.model;

import com.evvalio.sdk.local.SDK;

/**
 * 边界事件基类
 */
public abstract class BoundaryEventLoader extends ProcessNodeLoader {

    /**
     * 附加在哪一个节点上
     */
    private String attchTo = "";

    /**
     * @see ProcessNodeLoader
     */
    public BoundaryEventLoader(String id, String name) {
        super(id, name);
    }

    /**
     * @param id
     * @param name
     * @param attchTo 附加在哪一个节点上
     * @see ProcessNodeLoader
     */
    public BoundaryEventLoader(String id, String name, String attchTo) {
        super(id, name);
        this.attchTo = attchTo;
    }

    public String getAttchTo() {
        // Each read converts the stored ID and writes the result back, so a second read converts
        // the already-converted value again.
        this.attchTo = SDK.getProcessDefLoaderAPI().convertId(this.attchTo);
        return attchTo;
    }

    public void setAttchTo(String attchTo) {
        this.attchTo = attchTo;
    }
}
