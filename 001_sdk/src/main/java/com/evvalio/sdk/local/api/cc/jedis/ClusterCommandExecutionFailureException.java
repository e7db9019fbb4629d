/*
 * Unchecked exception gathering several failures: the first becomes message and cause, the rest
 * are attached as suppressed exceptions.
 */
package com.evvalio.sdk.local.api.cc.jedis;

import java.util.List;

/**
 * 在多个节点（分区）上执行的命令中有失败时抛出，带有每个失败的原因
 */
public class ClusterCommandExecutionFailureException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ClusterCommandExecutionFailureException(List<? extends Throwable> causes) {
		// An empty list gives a null message and a null cause.
		super(causes.isEmpty() ? null : causes.get(0).getMessage(), causes.isEmpty() ? null : causes.get(0));
		for (int i = 1; i < causes.size(); i++) {
			addSuppressed(causes.get(i));
		}
	}
}
