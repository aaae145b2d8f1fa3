/*
 * Fetches the details of one payment order, identified by its order number string, through the
 * store API service and delivers them to a listener. The listener is notified before the call
 * starts. The fetch runs on an IO thread, and results are observed on the Android main thread.
 * Each success or error ends the request on the listener first, then passes on the details model
 * or a handled error message.
 */
package com.dorrotix.main.presenter.setUpShop.openShopPayOrderDetails;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.OpenShopPayOrderDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenShopPayOrderDetailsImple extends BasePresenterImpl implements OpenShopPayOrderDetailsPresenter {

    private Context context;
    private OpenShopPayOrderDetailsListener openShopPayOrderDetailsListener;


    public OpenShopPayOrderDetailsImple(Context context, OpenShopPayOrderDetailsListener openShopPayOrderDetailsListener) {
        this.context = context;
        this.openShopPayOrderDetailsListener = openShopPayOrderDetailsListener;

    }

    @Override
    public void openShopPayOrderDetails(String paymentOrderNo) {


        openShopPayOrderDetailsListener.onRequestStart();
        // paymentOrderNo is passed to the service as given, with no map and no signing step in
        // this class.
        this.addSubscription(ApiManager.getInstence().getStoreApiService().openShopPayOrderDetails(paymentOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenShopPayOrderDetailsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        openShopPayOrderDetailsListener.onRequestFinish();
                        // Only the message from ExceptionHandle.handleException reaches the
                        // listener, not the original throwable.
                        openShopPayOrderDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OpenShopPayOrderDetailsModel openShopPayOrderDetailsModel) {

                        openShopPayOrderDetailsListener.onRequestFinish();
                        openShopPayOrderDetailsListener.getData(openShopPayOrderDetailsModel);


                    }
                })


        );

    }
}
