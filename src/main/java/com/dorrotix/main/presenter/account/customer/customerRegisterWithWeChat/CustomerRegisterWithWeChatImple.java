/*
 * Sends a WeChat-based customer registration request from a caller-supplied map, and reports
 * progress and outcome to a CustomerRegisterWithWeChatListener. The map goes through
 * HttpUtils.signForObject, then onRequestStart fires. The store API call is then subscribed on an
 * IO thread, with callbacks on the Android main thread so the listener may update views. Each
 * outcome calls onRequestFinish first. It then calls either getData with the response model or
 * showError with the message that ExceptionHandle derives from the throwable.
 */
package com.dorrotix.main.presenter.account.customer.customerRegisterWithWeChat;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.CustomerRegisterWithWeChatModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerRegisterWithWeChatImple extends BasePresenterImpl implements CustomerRegisterWithWeChatPresenter {

    private Context context;
    //监听
    private CustomerRegisterWithWeChatListener customerRegisterWithWeChatListener;

    public CustomerRegisterWithWeChatImple(Context context, CustomerRegisterWithWeChatListener customerRegisterWithWeChatListener){
        this.context = context;
        this.customerRegisterWithWeChatListener = customerRegisterWithWeChatListener;
    }



    @Override
    public void customerRegisterWithWeChat(Map<String, Object> map) {
        // Must run before customerRegisterWithWeChat(map) reads the map. The result is discarded,
        // so only changes made to the map itself reach the request.
        HttpUtils.signForObject(map);
        customerRegisterWithWeChatListener.onRequestStart();
        // The resulting Subscription is handed to addSubscription from BasePresenterImpl rather
        // than kept in a field here.
        addSubscription(ApiManager.getInstence().getStoreApiService().customerRegisterWithWeChat(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerRegisterWithWeChatModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        customerRegisterWithWeChatListener.onRequestFinish();
                        customerRegisterWithWeChatListener.showError(ExceptionHandle.handleException(throwable).message);

                    }

                    @Override
                    public void onNext(CustomerRegisterWithWeChatModel customerRegisterWithWeChatModel) {

                        customerRegisterWithWeChatListener.onRequestFinish();
                        customerRegisterWithWeChatListener.getData(customerRegisterWithWeChatModel);
                    }
                }));
    }


}
