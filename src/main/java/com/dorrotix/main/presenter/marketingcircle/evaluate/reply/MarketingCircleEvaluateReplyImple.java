/*
 * Submits a reply to a marketing circle evaluation, carried in a MarketingCircleEvaluateReplyVo,
 * and reports the outcome to a MarketingCircleEvaluateReplyListener. The request is subscribed on
 * the io scheduler and observed on the Android main thread, so listener callbacks run on the main
 * thread. Start is signalled before subscribing; a result or an error each call onRequestFinish
 * first, then getData with the model or showError with the message ExceptionHandle extracts.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.reply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleEvaluateReplyImple extends BasePresenterImpl implements MarketingCircleEvaluateReplyPresenter {
    private Context context;
    private MarketingCircleEvaluateReplyListener listener;

    public MarketingCircleEvaluateReplyImple(Context context, MarketingCircleEvaluateReplyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor the anonymous observer uses to reach the listener of the enclosing
     * presenter.
     */
    public static MarketingCircleEvaluateReplyListener getListener(MarketingCircleEvaluateReplyImple mImple) {
        return mImple.listener;
    }

    @Override
    public void marketingCircleEvaluateReply(MarketingCircleEvaluateReplyVo vo) {
        listener.onRequestStart();
        // The returned subscription is handed to addSubscription, inherited from
        // BasePresenterImpl.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().marketingCircleEvaluateReply(vo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleEvaluateReplyModel>() {
                    @Override
                    public void onNext(MarketingCircleEvaluateReplyModel model) {
                        getListener(MarketingCircleEvaluateReplyImple.this).onRequestFinish();
                        getListener(MarketingCircleEvaluateReplyImple.this).getData(model);
                    }

                    // Left empty because the result is delivered in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(MarketingCircleEvaluateReplyImple.this).onRequestFinish();
                        getListener(MarketingCircleEvaluateReplyImple.this).showError(ExceptionHandle.handleException(e).message);
                    }
                }));
    }
}
