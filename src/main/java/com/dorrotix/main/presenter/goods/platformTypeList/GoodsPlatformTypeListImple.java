/*
 * Requests the platform's goods type list for a caller-supplied parameter map and reports each
 * stage to a GoodsPlatformTypeListListener. The map is passed to HttpUtils.signForObject, the
 * listener gets onRequestStart, and then the platform API call runs on an IO thread. Its result or
 * error comes back on the Android main thread as onRequestFinish followed by getData or showError.
 */
package com.dorrotix.main.presenter.goods.platformTypeList;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPlatformTypeListImple extends BasePresenterImpl implements GoodsPlatformTypeListPresenter {

    private Context context;
    /**
     * Only this listener is notified; each call to goodsPlatformTypeList produces one start
     * callback.
     */
    private GoodsPlatformTypeListListener goodsPlatformTypeListListener;

    public GoodsPlatformTypeListImple(Context context, GoodsPlatformTypeListListener goodsPlatformTypeListListener) {
        this.context = context;
        this.goodsPlatformTypeListListener = goodsPlatformTypeListListener;
    }

    @Override
    public void goodsPlatformTypeList(Map<String, Object> map) {
        // Works on the same map that is later sent to the API, so it has to run before the request
        // is built.
        HttpUtils.signForObject(map);
        // Runs synchronously on the caller's thread, before any network work starts.
        goodsPlatformTypeListListener.onRequestStart();
        // subscribeOn puts the request on the IO scheduler, and observeOn moves the callbacks to
        // the main thread so that listener code can touch views. The Subscription is handed to
        // addSubscription from BasePresenterImpl.
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsPlatformTypeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsPlatformTypeListModel>() {
                    // Completion triggers nothing, so onRequestFinish comes only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getGoodsPlatformTypeListListener(GoodsPlatformTypeListImple.this).onRequestFinish();
                        // ExceptionHandle.handleException turns the raw Throwable into the message
                        // text that the listener shows.
                        getGoodsPlatformTypeListListener(GoodsPlatformTypeListImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsPlatformTypeListModel model) {
                        getGoodsPlatformTypeListListener(GoodsPlatformTypeListImple.this).onRequestFinish();
                        getGoodsPlatformTypeListListener(GoodsPlatformTypeListImple.this).getData(model);
                    }
                })
        );
    }


    /**
     * The anonymous Observer uses this static accessor, through the outer instance, to reach the
     * private listener.
     */
    public static GoodsPlatformTypeListListener getGoodsPlatformTypeListListener(GoodsPlatformTypeListImple goodsPlatformTypeListImple) {
        return goodsPlatformTypeListImple.goodsPlatformTypeListListener;
    }
}
