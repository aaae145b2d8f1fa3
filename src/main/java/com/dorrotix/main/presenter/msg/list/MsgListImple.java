/*
 * Loads the message list through the platform API service. msgList signals request start and
 * passes both maps, in the order received, to the service on an IO thread. The parsed list model
 * or a readable error message returns to the listener on the Android main thread. Unlike the
 * delete and details presenters, no signing step runs here.
 */
package com.dorrotix.main.presenter.msg.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.msg.MsgListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgListImple extends BasePresenterImpl implements MsgListPresenter{
    private Context context;
    private MsgListListener msgListListener;

    public MsgListImple(Context context, MsgListListener msgListListener) {
        this.context = context;
        this.msgListListener = msgListListener;
    }

    @Override
    public void msgList(Map<String, Object> inmap, Map<String, Object> map) {
        // Start is sent synchronously before the request is built, so it always precedes finish.
        msgListListener.onRequestStart();
        // The first argument goes first and the second goes second to the service call, with no
        // change here. The IO scheduler runs the call and observeOn delivers the callbacks on the
        // main thread.
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().msgList(inmap, map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MsgListModel>() {
                            // Empty because the finish signal is sent from onNext or onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish comes before the error text from ExceptionHandle, so
                                // loading state ends first.
                                msgListListener.onRequestFinish();
                                msgListListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(MsgListModel msgListModel) {
                                // Finish comes before getData, the same order as the error path.
                                msgListListener.onRequestFinish();
                                msgListListener.getData(msgListModel);

                            }
                        })
        );
    }
}
