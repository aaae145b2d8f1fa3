/*
 * Loads deposit records from the cloud account API and passes them to a DepositRecordListener.
 * depositRecord first runs HttpUtils.signForObject on the map, then calls onRequestStart. It then
 * subscribes to the depositRecord Observable on the io scheduler and observes it on the main
 * thread. Either outcome first calls onRequestFinish, then either getData with the model or
 * showError with a handled message.
 */
package com.dorrotix.main.presenter.cloud.depositRecord;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.DepositRecordModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DepositRecordImple extends BasePresenterImpl implements DepositRecordPresenter {
    private Context context;
    /**
     * Receives onRequestStart, onRequestFinish and then getData or showError for each request.
     */
    private DepositRecordListener depositRecordListener;

    public DepositRecordImple(Context context, DepositRecordListener depositRecordListener) {
        this.context = context;
        this.depositRecordListener = depositRecordListener;
    }

    /**
     * Static access to the listener of the given presenter; a null argument throws
     * NullPointerException.
     */
    public static DepositRecordListener getDepositRecordListener(DepositRecordImple imple) {
        return imple.depositRecordListener;
    }

    @Override
    public void depositRecord(Map<String, Object> map) {
        // Must run first, since the same map object is what the API call sends.
        HttpUtils.signForObject(map);
        depositRecordListener.onRequestStart();

        // Subscription kept via the inherited addSubscription; network work on io, callbacks on
        // the Android main thread.
        addSubscription(
                ApiManager.getInstence().getCloudAccountApiService().depositRecord(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DepositRecordModel>() {
                            // Left empty; the listener has already been told the request finished
                            // in onNext or onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                depositRecordListener.onRequestFinish();
                                depositRecordListener.showError(
                                        ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(DepositRecordModel model) {
                                depositRecordListener.onRequestFinish();
                                // onRequestFinish is called before getData, matching the order
                                // used in onError.
                                depositRecordListener.getData(model);
                            }
                        })
        );
    }
}
