/*
 * Sends a signed WeChat API application form to the platform API and forwards the reply to an
 * ApplyWeChatApiListener. applyWeChatApi signs the map, raises onRequestStart, and subscribes to
 * the service call. The response arrives on the main thread. There onRequestFinish is called
 * before getData, or before showError on failure.
 */
package com.dorrotix.main.presenter.shop.applyWeChatApi;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.ApplyWeChatApiModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyWeChatApiImple extends BasePresenterImpl implements ApplyWeChatApiPresenter {

    private Context context;

    private ApplyWeChatApiListener applyWeChatApiListener;

    public ApplyWeChatApiImple(Context context, ApplyWeChatApiListener applyWeChatApiListener) {
        this.context = context;
        this.applyWeChatApiListener = applyWeChatApiListener;
    }


    @Override
    public void applyWeChatApi(Map<String, Object> form) {
        // Signing happens on the caller's thread before the request is built, so it is not moved
        // to the io scheduler.
        HttpUtils.signForObject(form);
        applyWeChatApiListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().applyWeChatApi(form)
                .subscribeOn(Schedulers.io())   // 在子线程中进行Http访问
                .observeOn(AndroidSchedulers.mainThread())  // UI线程处理返回接口
                .subscribe(new Observer<ApplyWeChatApiModel>() {
                    // Empty, so a stream that ends with no item leaves the listener without an
                    // onRequestFinish call.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        applyWeChatApiListener.onRequestFinish();
                        applyWeChatApiListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ApplyWeChatApiModel applyWeChatApiModel) {
                        applyWeChatApiListener.onRequestFinish();
                        applyWeChatApiListener.getData(applyWeChatApiModel);

                    }
                }));
    }
}
