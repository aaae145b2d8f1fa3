/*
 * Sends a delete-goods request built from a caller-supplied map to the platform marketing API
 * service and passes the result to a listener. HttpUtils.signForObject receives the map before the
 * service call, and that same map instance is sent, so any change the call makes is carried along.
 * The request runs on the io scheduler, and listener callbacks run on the Android main thread.
 */
package com.dorrotix.main.presenter.marketingcircle.goods.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleDelGoodsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleDelGoodsImple extends BasePresenterImpl implements MarketingCircleDelGoodsPresenter {

    private MarketingCircleDelGoodsListener listener;
    private Context context;

    public MarketingCircleDelGoodsImple(Context context, MarketingCircleDelGoodsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void marketingCircleDelGoods(Map<String, Object> map) {
        // This has to run before the service call, because the identical map reference is passed
        // on.
        HttpUtils.signForObject(map);

        // Start is signalled after signing and before subscribing, ahead of any result callback.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().marketingCircleDelGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleDelGoodsModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, finish comes first and then showError, with text taken from
                        // ExceptionHandle.handleException(e).message.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MarketingCircleDelGoodsModel model) {
                        listener.onRequestFinish();
                        // The model reaches getData only after onRequestFinish, the same order the
                        // error path keeps.
                        listener.getData(model);
                    }
                }));
    }

}
