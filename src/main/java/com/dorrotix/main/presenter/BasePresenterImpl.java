/*
 * The composite is created lazily on the first addSubscription and then reused for every later
 * one.
 */
package com.dorrotix.main.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps a presenter's requests so that unsubscrible() can cancel them all.
 */
public class BasePresenterImpl implements BasePresenter {

    private CompositeSubscription compositeSubscription;

    protected void addSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    public void unsubscrible() {
        // Before any add the composite is null and this does nothing; afterwards it stays
        // unsubscribed, so RxJava unsubscribes anything added later at once.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }
}
