/*
 * Requests one page of data from the platform marketing service and passes it to a listener. Page
 * number, page size and the extra map go straight to the API call, with no signing step before it.
 * onRequestStart fires on the calling thread before the subscription is made. The call then runs
 * on the IO scheduler and results arrive on the main thread. On success or on error the listener
 * gets onRequestFinish first, then either the page model or the message produced by
 * ExceptionHandle.
 */
package com.dorrotix.main.presenter.marketingcircle.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCirclePageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 营销圈列表
 */
public class MarketingCirclePageImple extends BasePresenterImpl implements MarketingCirclePagePresenter {
    private Context context;
    private MarketingCirclePageListener listener;

    public MarketingCirclePageImple(Context context, MarketingCirclePageListener listener){
        this.context=context;
        this.listener=listener;
    }
    public static MarketingCirclePageListener getListener(MarketingCirclePageImple imple){
        return imple.listener;
    }
    @Override
    public void marketingCirclePage(Integer pageNo, Integer pageSize, Map<String, Object> map) {
        // Called before subscribing, so the start hook always comes before any finish hook from
        // this request.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence()
                .getPlatformMarketingApiService()
                .marketingCirclePage(pageNo,pageSize,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCirclePageModel>() {
                    // Nothing to do here: onNext and onError already report finish, so an empty
                    // completion leaves the listener without onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Error path: end the loading state, then show the text extracted by
                        // ExceptionHandle.handleException.
                        getListener(MarketingCirclePageImple.this).onRequestFinish();
                        getListener(MarketingCirclePageImple.this).showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(MarketingCirclePageModel marketingCirclePageModel) {
                        // Success path, run for each emitted page model: finish first, then
                        // deliver the data.
                        getListener(MarketingCirclePageImple.this).onRequestFinish();
                        getListener(MarketingCirclePageImple.this).getData(marketingCirclePageModel);
                    }
                })
        );
    }
}
