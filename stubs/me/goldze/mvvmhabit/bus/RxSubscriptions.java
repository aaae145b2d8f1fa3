// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Keeps RxBus subscriptions; remove() disposes one. */
public class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable disposable) {
        subscriptions.add(disposable);
    }

    public static void remove(Disposable disposable) {
        subscriptions.remove(disposable);
    }
}
