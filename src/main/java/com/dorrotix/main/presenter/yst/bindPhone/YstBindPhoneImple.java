/*
 * Sends a phone-binding request built from a caller-supplied map and reports its progress and
 * outcome to a YstBindPhoneListener. The map goes through HttpUtils.signForObject, and the
 * listener gets onRequestStart. The cloud account API call then runs on an IO thread, and its
 * result is delivered on the Android main thread. onNext and onError each call onRequestFinish
 * before passing on the model or an error message.
 */
package com.dorrotix.main.presenter.yst.bindPhone;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstBindPhoneModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YstBindPhoneImple extends BasePresenterImpl implements YstBindPhonePresenter {

    private Context context;
    private YstBindPhoneListener ystBindPhoneListener;

    public YstBindPhoneImple(Context context, YstBindPhoneListener ystBindPhoneListener) {
        this.context = context;
        this.ystBindPhoneListener = ystBindPhoneListener;
    }

    @Override
    public void ystBindPhone(Map<String, Object> stringStringMap) {
        // This runs before the API call is built, so whatever it does to the map is already
        // applied when the map is sent.
        HttpUtils.signForObject(stringStringMap);
        ystBindPhoneListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystBindPhone(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstBindPhoneModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ystBindPhoneListener.onRequestFinish();
                        ystBindPhoneListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(YstBindPhoneModel ystBindPhoneModel) {
                        // onRequestFinish comes before getData, which matches the order used in
                        // onError.
                        ystBindPhoneListener.onRequestFinish();
                        ystBindPhoneListener.getData(ystBindPhoneModel);
                    }
                }));
    }

}
