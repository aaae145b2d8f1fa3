/*
 * Creates a provider order through the platform stock API service and passes the outcome to a
 * CreateProviderOrderListener. The parameter map goes through HttpUtils.signForObject first. The
 * listener is then told the request has started, and the same map is sent to the service. Results
 * and errors come back on the main thread, and each is preceded by onRequestFinish.
 */
package com.dorrotix.main.presenter.stock.order.providerOrderCreate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.CreateProviderOrderModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 供应商订单
 */
public class CreateProviderOrderImple extends BasePresenterImpl implements CreateProviderOrderPresenter {
    private Context context;
    private CreateProviderOrderListener listener;

    public CreateProviderOrderImple(Context context, CreateProviderOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void createProviderOrder(Map<String, Object> param) {
        // Runs before the service call is built from this same map object, so the request is made
        // from the map as it stands after signing.
        HttpUtils.signForObject(param);
        listener.onRequestStart();
        // Network work runs on an IO thread, and the listener callbacks run on the Android main
        // thread.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().createProviderOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateProviderOrderModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported before the error text, giving the listener the same
                        // finish-then-result order as the success path.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CreateProviderOrderModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                })
        );
    }
}
