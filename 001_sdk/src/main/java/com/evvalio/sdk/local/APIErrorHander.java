/*
 * Turns any Throwable into a RuntimeException for SDK callers, printing the stack trace of its
 * deepest cause on the way. AWS, BPMN and other unchecked exceptions pass through; checked ones
 * are wrapped in AWSAPIException.
 */
package com.evvalio.sdk.local;

import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.BPMNError;

/**
 * SDK API异常处理类
 */
public final class APIErrorHander {

    /**
     * Follows getCause links to the innermost throwable; a throwable with no cause is its own
     * root, and null input gives null.
     */
    private static Throwable getRoot(Throwable e) {
        Throwable cause = e;
        while (cause != null && cause.getCause() != null) {
            cause = cause.getCause();
        }
        return cause;
    }

    /**
     * 打印根异常，并将异常转换为运行时异常返回
     *
     * @param throwable
     * @return
     */
    public static RuntimeException causeThrowable(Throwable throwable) {
    	// The trace of the root cause is printed before any conversion, whichever branch below
    	// returns.
    	Throwable rootThrowable = getRoot(throwable);
    	if(rootThrowable!=null) rootThrowable.printStackTrace();
        if (throwable instanceof AWSAPIException) {
            return (RuntimeException) throwable;
        }
        if (throwable instanceof BPMNError) {
            return (BPMNError) throwable;
        }
        if (throwable instanceof AWSException) {
            // An AWSException with no message of its own that wraps another AWSException is
            // unwrapped by exactly one level, so the inner, more informative exception is
            // returned.
            if (throwable.getMessage() == null && throwable.getCause() instanceof AWSException) {
                throwable = throwable.getCause();
            }
            return (AWSException) throwable;
        }
        if (throwable instanceof RuntimeException) {
            return (RuntimeException) throwable;
        }
        // A checked exception with no message but a cause is replaced by that cause before
        // wrapping. For example, a message-less wrapper around an IOException yields an
        // AWSAPIException built from the IOException.
        if (throwable.getMessage() == null && throwable.getCause() != null) {
            throwable = throwable.getCause();
        }
        return new AWSAPIException(throwable);
    }
}
