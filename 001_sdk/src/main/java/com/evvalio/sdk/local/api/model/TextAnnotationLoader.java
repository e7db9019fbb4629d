/*
 * Text annotation node, holding only the ID and name kept by ProcessNodeLoader.
 */
package com.evvalio.sdk.local.api.model;

/**
 * 注释类型
 */
public class TextAnnotationLoader extends ProcessNodeLoader {

    /**
     * @see ProcessNodeLoader
     */
    public TextAnnotationLoader(String id, String name) {
        super(id, name);
    }
}
