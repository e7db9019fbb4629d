package com.evvalio.sdk.local.api.model;

/**
 * 资源池方向
 */
public enum PoolTypeEnum {
	/**
	 * Declaration order sets ordinal(): VERTICAL is 0 and HORIZONTAL is 1.
	 */
	VERTICAL, // 垂直
	HORIZONTAL;  // 水平
}
