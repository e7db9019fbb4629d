package com.evvalio.sdk.service.model;

/**
 * Service-side task that stands for a task of an outer system, copied from the engine task by
 * ModelUtil.
 */
public class EAITaskInstance extends TaskInstance {
}
