/*
 * Sends a jpushRecord request for a JpushRecordListener. jpushRecord passes the request and header
 * maps to the app API service and runs the call on the IO scheduler. It then delivers the
 * JpushRecordModel or an error message on the main thread.
 */
package com.dorrotix.main.presenter.other.jpushRecord;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.other.JpushRecordModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JpushRecordImple extends BasePresenterImpl implements JpushRecordPresenter {


    private Context context;
    private JpushRecordListener jpushRecordListener;

    public JpushRecordImple(Context context, JpushRecordListener jpushRecordListener) {
        this.context = context;
        this.jpushRecordListener = jpushRecordListener;
    }

    @Override
    public void jpushRecord(Map<String, Object> reqMap, Map<String, Object> reqHeaderMap) {

        // Fires on the caller's thread before the service call is made, ahead of every other
        // listener callback.
        jpushRecordListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getAppApiService().jpushRecord(reqMap, reqHeaderMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JpushRecordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal paths call onRequestFinish before handing over their
                        // payload. onCompleted is left empty because onNext already delivers the
                        // data.
                        jpushRecordListener.onRequestFinish();
                        jpushRecordListener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(JpushRecordModel jpushRecordModel) {
                        jpushRecordListener.onRequestFinish();
                        jpushRecordListener.getData(jpushRecordModel);
                    }
                }));
    }
}
