package com.evvalio.sdk.local.api.cc.util.concurrent;

import java.util.concurrent.CompletionStage;
import java.util.concurrent.Future;

/**
 * 可注册完成回调的Future（如whenComplete、thenAccept）
 * @param <T>
 */
public interface ListenableFuture<T> extends Future<T>, CompletionStage<T> {

}
