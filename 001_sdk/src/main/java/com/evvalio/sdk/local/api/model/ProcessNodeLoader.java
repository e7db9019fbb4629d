/*
 * Both constructors pass the id through SDK.getProcessDefLoaderAPI().convertId, so the SDK must be
 * usable whenever any node is built; the id has no setter, while the name can be changed later.
 */
package com.evvalio.sdk.local.api.model;

import com.evvalio.sdk.local.SDK;

/**
 * 流程节点基类
 */
public abstract class ProcessNodeLoader {

    /**
     * 节点ID，保存的是经convertId转换后的合法ID
     */
    private String id;

    /**
     * 节点名称
     */
    private String name = "";

    /**
     * 无ID的节点（如连接线），ID自动生成
     */
    public ProcessNodeLoader() {
        this.id = SDK.getProcessDefLoaderAPI().convertId(null);
    }

    /**
     * @param id   节点ID，如"1"将被转换为obj_前缀的36位ID
     * @param name 名称
     */
    public ProcessNodeLoader(String id, String name) {
        this.id = SDK.getProcessDefLoaderAPI().convertId(id);
        // A null name overwrites the empty-string default.
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
