/*
 * Sends a change-bound-phone request built from a caller-supplied map and reports its progress and
 * outcome to a YstChangeBindPhoneListener. The map goes through HttpUtils.signForObject, and the
 * listener gets onRequestStart. The cloud account API call then runs on an IO thread, and its
 * result is delivered on the Android main thread. onNext and onError each call onRequestFinish
 * before passing on the model or an error message.
 */
package com.dorrotix.main.presenter.yst.changeBindPhone;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstChangeBindPhoneModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YstChangeBindPhoneImple extends BasePresenterImpl implements YstChangeBindPhonePresenter {

    private Context context;
    private YstChangeBindPhoneListener ystChangeBindPhoneListener;

    public YstChangeBindPhoneImple(Context context, YstChangeBindPhoneListener ystChangeBindPhoneListener) {
        this.context = context;
        this.ystChangeBindPhoneListener = ystChangeBindPhoneListener;
    }

    @Override
    public void ystChangeBindPhone(Map<String, Object> stringStringMap) {
        // This runs before the API call is built, so whatever it does to the map is already
        // applied when the map is sent.
        HttpUtils.signForObject(stringStringMap);
        ystChangeBindPhoneListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystChangeBindPhone(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstChangeBindPhoneModel>() {
                    // This is left empty because onNext and onError already report the finish, so
                    // completion needs no further listener call.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ystChangeBindPhoneListener.onRequestFinish();
                        ystChangeBindPhoneListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(YstChangeBindPhoneModel ystChangeBindPhoneModel) {
                        ystChangeBindPhoneListener.onRequestFinish();
                        ystChangeBindPhoneListener.getData(ystChangeBindPhoneModel);
                    }
                }));
    }

}
