/*
 * Looks up the status of a WeChat API application by its apply id and reports it to an
 * ApplyWeChatApiStateListener. The id goes unsigned to the service method applyWeChatStateApi,
 * whose name orders its words differently from this presenter's method. Start is signalled before
 * subscribing. On the main thread the listener then sees onRequestFinish, followed by getData or
 * showError.
 */
package com.dorrotix.main.presenter.shop.applyWeChatApiState;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.ApplyWeChatApiStateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyWeChatApiStateImple extends BasePresenterImpl implements ApplyWeChatApiStatePresenter {

    private Context context;

    private ApplyWeChatApiStateListener applyWeChatApiStateListener;

    public ApplyWeChatApiStateImple(Context context, ApplyWeChatApiStateListener applyWeChatApiStateListener) {
        this.context = context;
        this.applyWeChatApiStateListener = applyWeChatApiStateListener;
    }

    @Override
    public void applyWeChatApiState(String applyId) {
        applyWeChatApiStateListener.onRequestStart();
        // The returned subscription goes to the base presenter's addSubscription; this class keeps
        // no handle of its own to cancel it.
        addSubscription(ApiManager.getInstence().getPlatformApiService().applyWeChatStateApi(applyId)
                .subscribeOn(Schedulers.io())   // 在子线程中进行Http访问
                .observeOn(AndroidSchedulers.mainThread())  // UI线程处理返回接口
                .subscribe(new Observer<ApplyWeChatApiStateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        applyWeChatApiStateListener.onRequestFinish();
                        // Error path: finish is reported first, then the message taken from
                        // ExceptionHandle.handleException.
                        applyWeChatApiStateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ApplyWeChatApiStateModel applyWeChatApiStateModel) {
                        applyWeChatApiStateListener.onRequestFinish();
                        applyWeChatApiStateListener.getData(applyWeChatApiStateModel);

                    }
                }));
    }
}
