/*
 * Sends an edited pick-up address to the platform API and reports the outcome to a listener.
 * Calling pickUpAddressUpdate fires onRequestStart at once, runs the request on the RxJava IO
 * scheduler and delivers the reply on the Android main thread. On success the listener gets
 * onRequestFinish and then getData; on failure it gets onRequestFinish and then showError.
 */
package com.dorrotix.main.presenter.decorate.pickup.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.PickUpAddressAddModel;
import com.dorrotix.main.model.decorate.PickUpAddressAddVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickUpAddressUpdateImple extends BasePresenterImpl implements PickUpAddressUpdatePresenter {
    private Context context;
    private PickUpAddressUpdateListener listener;

    public PickUpAddressUpdateImple(Context context, PickUpAddressUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void pickUpAddressUpdate(PickUpAddressAddVo pickUpAddressAddVo) {
        // Runs on the caller's thread before the request is subscribed, so it comes before either
        // finish callback.
        listener.onRequestStart();
        // The resulting Subscription goes to addSubscription in the base presenter and is not kept
        // in a field here.
        addSubscription(ApiManager.getInstence().getPlatformApiService().pickUpAddressUpdate(pickUpAddressAddVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PickUpAddressAddModel>() {
                    // Completion does nothing, so if the stream ends without emitting an item, no
                    // finish callback is raised.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // ExceptionHandle.handleException turns the Throwable into an object, and
                        // only its message field reaches the listener.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PickUpAddressAddModel pickUpAddressAddModel) {
                        listener.onRequestFinish();
                        listener.getData(pickUpAddressAddModel);
                    }
                }));
    }
}
