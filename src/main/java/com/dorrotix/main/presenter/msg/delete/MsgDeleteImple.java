/*
 * Deletes messages through the platform API service. msgDelete first passes the caller's map to
 * HttpUtils.signForObject, then tells the listener the request has started. It then sends that
 * same map on an IO thread. The model or an error message returns to the listener on the Android
 * main thread, and the subscription is registered through addSubscription.
 */
package com.dorrotix.main.presenter.msg.delete;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.msg.MsgDeleteModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgDeleteImple extends BasePresenterImpl implements MsgDeletePresenter {
    private Context context;
    private MsgDeleteListener msgDeleteListener;

    public MsgDeleteImple(Context context, MsgDeleteListener msgDeleteListener) {
        this.context = context;
        this.msgDeleteListener = msgDeleteListener;
    }

    @Override
    public void msgDelete(Map<String, Object> map) {
        // The same map object is then passed to msgDelete, so any changes signForObject makes to
        // it are what the service receives. This call comes before onRequestStart, so a failure
        // here stops the method before any start signal.
        HttpUtils.signForObject(map);
        // Start is signalled synchronously, before the request is built.
        msgDeleteListener.onRequestStart();
        // Callbacks run on the main thread because of observeOn, while the request itself runs on
        // the IO scheduler.
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().msgDelete(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MsgDeleteModel>() {
                            // Empty because the finish signal comes from onNext or onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish is sent first so loading state ends before the error text
                                // from ExceptionHandle is shown.
                                msgDeleteListener.onRequestFinish();
                                msgDeleteListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(MsgDeleteModel msgDeleteModel) {
                                // Finish is sent before the result, keeping the same order as the
                                // error path.
                                msgDeleteListener.onRequestFinish();
                                msgDeleteListener.getData(msgDeleteModel);

                            }
                        })
        );
    }
}
