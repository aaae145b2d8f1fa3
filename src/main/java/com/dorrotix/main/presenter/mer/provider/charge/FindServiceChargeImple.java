/*
 * Runs the service-charge lookup for a screen. findServiceCharge tells the listener a request has
 * started, then sends the value object through the store API service on an IO thread. The reply,
 * or a readable error message, comes back to the same listener on the Android main thread. The
 * subscription is handed to addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.mer.provider.charge;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.mer.FindServiceChargeModel;
import com.dorrotix.main.model.mer.FindServiceChargeVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindServiceChargeImple extends BasePresenterImpl implements FindServiceChargePresenter {
    private Context context;
    private FindServiceChargeListener listener;

    /**
     * Every callback below dereferences the listener without a null check, so a non-null listener
     * is a precondition.
     */
    public FindServiceChargeImple(Context context, FindServiceChargeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void findServiceCharge(FindServiceChargeVo findServiceChargeVo) {
        // This runs synchronously on the caller's thread before the request is built, so the start
        // signal always comes before either finish signal.
        listener.onRequestStart();
        // subscribeOn puts the network call on the IO scheduler and observeOn moves the Observer
        // callbacks to the main thread, so the listener may touch views directly.
        addSubscription(
                ApiManager.getInstence().getStoreApiService().findServiceCharge(findServiceChargeVo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<FindServiceChargeModel>() {
                            // Left empty because the finish signal is sent from onNext or onError
                            // instead.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish is sent before showError, so loading state can be cleared
                                // before the message text from ExceptionHandle is shown.
                                listener.onRequestFinish();
                                listener.showError(ExceptionHandle.handleException(e).message);

                            }

                            @Override
                            public void onNext(FindServiceChargeModel model) {
                                // Finish is sent before the data, so the listener's getData runs
                                // after its loading state has ended.
                                listener.onRequestFinish();
                                listener.getData(model);
                            }
                        }));
    }
}
