/*
 * Loads the evaluation list for one marketing circle id and passes it to a
 * MarketingCircleEvaluateListListener. marketingCircleEvaluateList signals start, then subscribes
 * to the platform marketing API call on the io scheduler with results observed on the Android main
 * thread. A delivered model and an error both first trigger onRequestFinish; the model then goes
 * to getData, and the ExceptionHandle message for an error goes to showError.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleEvaluateListImple extends BasePresenterImpl implements MarketingCircleEvaluateListPresenter {
    private Context context;
    private MarketingCircleEvaluateListListener listener;

    public MarketingCircleEvaluateListImple(Context context, MarketingCircleEvaluateListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor used by the observer to reach the enclosing instance's listener.
     */
    public static MarketingCircleEvaluateListListener getListener(MarketingCircleEvaluateListImple mImple) {
        return mImple.listener;
    }

    @Override
    public void marketingCircleEvaluateList(Long id) {
        listener.onRequestStart();
        // No check is made on the id here; a null Long is passed to the API service as is.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().marketingCircleEvaluateList(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleEvaluateListModel>() {
                    @Override
                    public void onNext(MarketingCircleEvaluateListModel model) {
                        getListener(MarketingCircleEvaluateListImple.this).onRequestFinish();
                        getListener(MarketingCircleEvaluateListImple.this).getData(model);
                    }

                    // Completion needs no handling because onNext already delivered the result.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(MarketingCircleEvaluateListImple.this).onRequestFinish();
                        getListener(MarketingCircleEvaluateListImple.this).showError(ExceptionHandle.handleException(e).message);
                    }
                }));
    }
}
