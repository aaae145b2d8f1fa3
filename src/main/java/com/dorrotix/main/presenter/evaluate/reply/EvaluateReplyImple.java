/*
 * Sends a reply to an evaluation, built from a parameter map, and reports to an
 * EvaluateReplyListener. evaluateReply runs HttpUtils.signForObject on the map and tells the
 * listener a request started. It then hands the map to the platform API service. On the main
 * thread, success calls onRequestFinish then getData with the reply model, and failure calls
 * onRequestFinish then showError with a message.
 */
package com.dorrotix.main.presenter.evaluate.reply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.evaluate.EvaluateReplyModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluateReplyImple extends BasePresenterImpl implements EvaluateReplyPresenter {
    private Context context;
    private EvaluateReplyListener evaluateReplyListener;

    public EvaluateReplyImple(Context context, EvaluateReplyListener iEvaluateReplyView) {
        this.context = context;
        this.evaluateReplyListener = iEvaluateReplyView;
    }

    @Override
    public void evaluateReply(Map<String, Object> map) {
        // Must come before the service call, because the map the service receives is this same
        // object after the call.
        HttpUtils.signForObject(map);
        evaluateReplyListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().evaluateReply(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<EvaluateReplyModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    evaluateReplyListener.onRequestFinish();
                    evaluateReplyListener.showError(ExceptionHandle.handleException(e).message);
                }

                @Override
                public void onNext(EvaluateReplyModel evaluateReplyModel) {
                    evaluateReplyListener.onRequestFinish();
                    evaluateReplyListener.getData(evaluateReplyModel);
                }
            }));
    }
}
