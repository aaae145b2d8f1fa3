/*
 * Sends the open-shop-info request built from a caller-supplied parameter map and reports the
 * outcome to an OpenShopInfoListener. The map is first passed to HttpUtils.signForObject. Then
 * onRequestStart fires and the same map goes through the store API service. The call runs on the
 * IO scheduler, and its callbacks return on the Android main thread. There onRequestFinish
 * precedes either getData with the model or showError with a handled message.
 */
package com.dorrotix.main.presenter.setUpShop.openShopInfo;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.OpenShopInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenShopInfoImple extends BasePresenterImpl implements OpenShopInfoPresenter {

    private Context context;
    private OpenShopInfoListener openShopInfoListener;

    public OpenShopInfoImple(Context context, OpenShopInfoListener openShopInfoListener) {
        this.context = context;
        this.openShopInfoListener = openShopInfoListener;
    }

    @Override
    public void openShopInfo(Map<String, Object> obj_req) {
        // Done before the start signal, so an exception here means no start, no request and no
        // finish callback.
        HttpUtils.signForObject(obj_req);


        openShopInfoListener.onRequestStart();

        // Sends the same map instance that signForObject just received, so anything it put into
        // the map travels with the request.
        Subscription rxSubscription = ApiManager.getInstence().getStoreApiService()
                .openShopInfo(obj_req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenShopInfoModel>() {
                    // Does nothing; onNext and onError already send the finish signal.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        openShopInfoListener.onRequestFinish();
                        // ExceptionHandle maps the throwable, and only its message field is shown.
                        openShopInfoListener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(OpenShopInfoModel openShopInfoModel) {
                        openShopInfoListener.onRequestFinish();
                        openShopInfoListener.getData(openShopInfoModel);
                    }
                });
        addSubscription(rxSubscription);

    }
}
