/*
 * Sends an add-goods request built from a caller-supplied map to the platform marketing API
 * service and passes the result to a listener. The map first goes through HttpUtils.signForObject.
 * The same map instance is then given to the service, so whatever that call does to the map is in
 * place before the request. Network work runs on the io scheduler, and callbacks run on the
 * Android main thread.
 */
package com.dorrotix.main.presenter.marketingcircle.goods.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddGoodsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleAddGoodsImple extends BasePresenterImpl implements MarketingCircleAddGoodsPresenter {

    private MarketingCircleAddGoodsListener listener;
    private Context context;

    public MarketingCircleAddGoodsImple(Context context, MarketingCircleAddGoodsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void marketingCircleAddGoods(Map<String, Object> map) {
        // This must come before the service call, because the map instance it receives is the one
        // sent.
        HttpUtils.signForObject(map);

        // Start is reported after signing but before subscribing, so no finish callback can
        // precede it.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().marketingCircleAddGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleAddGoodsModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported first; the error text then comes from
                        // ExceptionHandle.handleException(e).message.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MarketingCircleAddGoodsModel model) {
                        listener.onRequestFinish();
                        // getData gets the model only after onRequestFinish, matching the order on
                        // the error path.
                        listener.getData(model);
                    }
                }));
    }

}
