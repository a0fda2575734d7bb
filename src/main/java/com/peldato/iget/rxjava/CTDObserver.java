package com.peldato.iget.rxjava;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose methods do nothing, so a subscriber overrides only the events it handles.
 */
public class CTDObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
