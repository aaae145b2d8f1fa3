/*
 * Sends a signing request to the cloud account service and passes the outcome to a
 * YstSignListener. ystSign calls HttpUtils.signForObject on the map, then announces start and
 * subscribes to the call. The call runs on an IO thread and its callbacks run on the main thread.
 * Both success and error call onRequestFinish before getData or showError.
 */
package com.dorrotix.main.presenter.yst.sign;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstSignModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 利息宝签约
 */

public class YstSignImple extends BasePresenterImpl implements YstSignPresenter {
    private Context context;
    private YstSignListener ystSignListener;

    public YstSignImple(Context context, YstSignListener ystSignListener) {
        this.context = context;
        this.ystSignListener = ystSignListener;
    }

    @Override
    public void ystSign(Map<String, Object> map) {
        HttpUtils.signForObject(map);
        ystSignListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystSign(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstSignModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Finish comes before the error message, so the loading state is closed even when
                // showError shows a dialog.
                ystSignListener.onRequestFinish();
                ExceptionHandle.ResponeThrowable r = ExceptionHandle.handleException(e);
                ystSignListener.showError(r.message);
            }

            @Override
            public void onNext(YstSignModel ystSignModel) {
                ystSignListener.onRequestFinish();
                ystSignListener.getData(ystSignModel);
            }
        }));
    }
}
