/*
 * Fetches message details through the platform API service. msgDetails passes the caller's map to
 * HttpUtils.signForObject and signals request start. It then sends that same map on an IO thread.
 * The parsed model or a readable error message is delivered to the listener on the Android main
 * thread, and the subscription goes to addSubscription.
 */
package com.dorrotix.main.presenter.msg.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.msg.MsgDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgDetailsImple extends BasePresenterImpl implements MsgDetailsPresenter{
    private Context context;
    private MsgDetailsListener msgDetailsListener;

    public MsgDetailsImple(Context context, MsgDetailsListener msgDetailsListener) {
        this.context = context;
        this.msgDetailsListener = msgDetailsListener;
    }

    @Override
    public void msgDetails(Map<String, Object> map) {
        // The map reference passed to msgDetails is the one given here, so whatever signForObject
        // changes in it is what is sent. This call runs before onRequestStart.
        HttpUtils.signForObject(map);
        // Start is signalled on the caller's thread before the request exists.
        msgDetailsListener.onRequestStart();
        // The request runs on the IO scheduler and observeOn returns the callbacks to the main
        // thread for view updates.
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().msgDetails(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MsgDetailsModel>() {
                            // Empty because both the success path and the error path send the
                            // finish signal themselves.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish precedes showError so loading state ends before the
                                // message text appears.
                                msgDetailsListener.onRequestFinish();
                                msgDetailsListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(MsgDetailsModel msgDetailsModel) {
                                // Finish precedes getData, keeping the same start, finish, result
                                // order as the error path.
                                msgDetailsListener.onRequestFinish();
                                msgDetailsListener.getData(msgDetailsModel);

                            }
                        })
        );
    }
}
