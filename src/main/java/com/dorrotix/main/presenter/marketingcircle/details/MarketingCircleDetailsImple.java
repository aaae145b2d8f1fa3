/*
 * Fetches a marketing circle's details by id and reports them to a MarketingCircleDetailsListener.
 * marketingCircleDetails signals start, then subscribes to the platform marketing API call with
 * work on the io scheduler and callbacks on the Android main thread. On a result or an error the
 * listener first gets onRequestFinish, then either the model or the message that ExceptionHandle
 * derives from the throwable.
 */
package com.dorrotix.main.presenter.marketingcircle.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleDetailsImple extends BasePresenterImpl implements MarketingCircleDetailsPresenter {
    private Context context;
    private MarketingCircleDetailsListener listener;

    public MarketingCircleDetailsImple(Context context, MarketingCircleDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor the observer uses to reach the enclosing instance's listener.
     */
    public static MarketingCircleDetailsListener getListener(MarketingCircleDetailsImple mImple) {
        return mImple.listener;
    }

    @Override
    public void marketingCircleDetails(Long id) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().marketingCircleDetails(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleDetailsModel>() {
                    @Override
                    public void onNext(MarketingCircleDetailsModel model) {
                        // Finish is signalled before the data is delivered, and the same order
                        // holds for errors.
                        getListener(MarketingCircleDetailsImple.this).onRequestFinish();
                        getListener(MarketingCircleDetailsImple.this).getData(model);
                    }

                    // Does nothing, so the listener hears of the end only through onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(MarketingCircleDetailsImple.this).onRequestFinish();
                        getListener(MarketingCircleDetailsImple.this).showError(ExceptionHandle.handleException(e).message);
                    }
                }));
    }
}
