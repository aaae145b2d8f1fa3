/*
 * Sends a customer WeChat binding request through the store API service and reports the result to
 * a CustomerBindWeChatListener. The parameter map is passed to the service as the caller built it,
 * and nothing here adds to it. The listener receives onRequestStart before subscription. On the
 * main thread it then gets onRequestFinish and either getData or showError, while the network call
 * runs on an IO thread.
 */
package com.dorrotix.main.presenter.account.customer.customerBindWeChat;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.CustomerBindWeChatModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerBindWeChatImple extends BasePresenterImpl implements CustomerBindWeChatPresenter {
    private Context context;
    private CustomerBindWeChatListener customerBindWeChatListener;

    public CustomerBindWeChatImple(Context context, CustomerBindWeChatListener customerBindWeChatListener) {
        this.context = context;
        this.customerBindWeChatListener = customerBindWeChatListener;
    }

    /**
     * Lets the anonymous Observer fetch the listener through CustomerBindWeChatImple.this.
     */
    public static CustomerBindWeChatListener getCustomerBindWeChatListener(CustomerBindWeChatImple customerBindWeChatImple) {
        return customerBindWeChatImple.customerBindWeChatListener;
    }

    @Override
    public void customerBindWeChat(Map<String, Object> param) {
        customerBindWeChatListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().customerBindWeChat(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerBindWeChatModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCustomerBindWeChatListener(CustomerBindWeChatImple.this).onRequestFinish();
                        // ExceptionHandle.handleException turns the Throwable into an object whose
                        // message field is the text passed to showError.
                        getCustomerBindWeChatListener(CustomerBindWeChatImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CustomerBindWeChatModel customerBindWeChatModel) {
                        getCustomerBindWeChatListener(CustomerBindWeChatImple.this).onRequestFinish();
                        getCustomerBindWeChatListener(CustomerBindWeChatImple.this).getData(customerBindWeChatModel);
                    }
                }));
    }
}
