// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.http;

import io.reactivex.observers.DisposableObserver;

/** Hands each reply to onResult; the caller checks its code. */
public abstract class ApiDisposableObserver<T> extends DisposableObserver<T> {
    public abstract void onResult(T t);

    @Override
    public void onNext(T t) {
        onResult(t);
    }
}
