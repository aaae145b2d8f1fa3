/*
 * Submits a marketing circle evaluation comment, carried in a MarketingCircleEvaluateCommentVo,
 * and reports the server's reply to a MarketingCircleEvaluateCommentListener. The request runs on
 * the io scheduler and its callbacks arrive on the Android main thread. onRequestStart is called
 * before the subscription exists, and each callback path calls onRequestFinish before delivering
 * either the model or the error message.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.comment;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateCommentModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateCommentVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleEvaluateCommentImple extends BasePresenterImpl implements MarketingCircleEvaluateCommentPresenter {
    private Context context;
    private MarketingCircleEvaluateCommentListener listener;

    public MarketingCircleEvaluateCommentImple(Context context, MarketingCircleEvaluateCommentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor the anonymous observer uses to reach the listener of the enclosing
     * presenter.
     */
    public static MarketingCircleEvaluateCommentListener getListener(MarketingCircleEvaluateCommentImple mImple) {
        return mImple.listener;
    }

    @Override
    public void marketingCircleEvaluateComment(MarketingCircleEvaluateCommentVo vo) {
        listener.onRequestStart();
        // The value object is passed straight to the API service; the presenter does no checks on
        // it.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().marketingCircleEvaluateComment(vo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleEvaluateCommentModel>() {
                    @Override
                    public void onNext(MarketingCircleEvaluateCommentModel model) {
                        getListener(MarketingCircleEvaluateCommentImple.this).onRequestFinish();
                        getListener(MarketingCircleEvaluateCommentImple.this).getData(model);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(MarketingCircleEvaluateCommentImple.this).onRequestFinish();
                        // The throwable is turned into a message by
                        // ExceptionHandle.handleException before it reaches the listener.
                        getListener(MarketingCircleEvaluateCommentImple.this).showError(ExceptionHandle.handleException(e).message);
                    }
                }));
    }
}
