package com.nj.baijiayun.module_common.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that hands a value to onSuccess and an error to onFail.
 */
public abstract class BaseCallback<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(Exception e);

    /**
     * The Disposable is not kept, so nothing here can cancel the subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Errors that are not Exceptions arrive wrapped, with the original as cause.
        onFail(e instanceof Exception ? (Exception) e : new Exception(e));
    }
}
