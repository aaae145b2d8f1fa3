/*
 * Sends a bank-card bind request built from a caller-supplied map and reports its progress and
 * outcome to a YstBankCardBindListener. The map goes through HttpUtils.signForObject, the listener
 * gets onRequestStart, and the cloud account API call then runs on an IO thread with results
 * delivered on the Android main thread. onNext and onError each call onRequestFinish before
 * passing on the model or an error message.
 */
package com.dorrotix.main.presenter.yst.bankCardBind;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstBankCardBindModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YstBankCardBindImple extends BasePresenterImpl implements YstBankCardBindPresenter {

    private Context context;
    private YstBankCardBindListener ystBankCardBindListener;

    /**
     * ystBankCardBind and every callback use the listener without a null check, so it must not be
     * null.
     */
    public YstBankCardBindImple(Context context, YstBankCardBindListener ystBankCardBindListener) {
        this.context = context;
        this.ystBankCardBindListener = ystBankCardBindListener;
    }

    @Override
    public void ystBankCardBind(Map<String, Object> requestMap) {
        // This runs before the API call is built, so whatever it does to the map is already
        // applied when the map is sent.
        HttpUtils.signForObject(requestMap);
        ystBankCardBindListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystBankCardBind(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstBankCardBindModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ystBankCardBindListener.onRequestFinish();
                        ystBankCardBindListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(YstBankCardBindModel ystBankCardBindModel) {
                        ystBankCardBindListener.onRequestFinish();
                        ystBankCardBindListener.getData(ystBankCardBindModel);
                    }
                }));
    }

}
