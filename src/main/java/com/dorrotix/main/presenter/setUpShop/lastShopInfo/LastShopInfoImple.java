/*
 * Sends the last-shop-info request built from a caller-supplied parameter map and reports the
 * outcome to a LastShopInfoListener. The map goes through HttpUtils.signForObject first. The
 * listener is then told the request started, and the same map is sent through the store API
 * service. The call runs on the IO scheduler, and its callbacks run on the Android main thread.
 * Each terminal callback sends onRequestFinish before the model or the error message.
 */
package com.dorrotix.main.presenter.setUpShop.lastShopInfo;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.LastShopInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类说明：上次开启新店接口实现
 */

public class LastShopInfoImple extends BasePresenterImpl implements LastShopInfoPresenter {


    private Context context;
    private LastShopInfoListener lastShopInfoListener;

    public LastShopInfoImple(Context context, LastShopInfoListener lastShopInfoListener) {
        this.context = context;
        this.lastShopInfoListener = lastShopInfoListener;
    }

    @Override
    public void lastShopInfo(Map<String, Object> obj_req) {
        // Runs before onRequestStart. If this call throws, the listener is never told a request
        // started and nothing is sent.
        HttpUtils.signForObject(obj_req);


        lastShopInfoListener.onRequestStart();

        // The map passed here is the same instance given to signForObject, so whatever that call
        // leaves in it goes with the request.
        Subscription rxSubscription = ApiManager.getInstence().getStoreApiService()
                .lastShopInfo(obj_req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LastShopInfoModel>() {
                    // Empty; the finish signal comes from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        lastShopInfoListener.onRequestFinish();
                        // The listener receives only the message that ExceptionHandle derives from
                        // the throwable.
                        lastShopInfoListener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(LastShopInfoModel lastShopModel) {
                        lastShopInfoListener.onRequestFinish();
                        lastShopInfoListener.getData(lastShopModel);
                    }
                });
        addSubscription(rxSubscription);

    }
}
