/*
 * Submits a password change through the platform API service and reports the outcome to a
 * ChangePwdListener. The parameter map first goes through HttpUtils.signForObject, and then the
 * listener is told the request started. The call runs on an IO thread, and its result is delivered
 * on the main thread.
 */
package com.dorrotix.main.presenter.account.changePwd;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.ChangePwdModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用原密码来修改密码
 */

public class ChangePwdImple extends BasePresenterImpl implements ChangePwdPresenter {

    private Context context;
    private ChangePwdListener changePwdListener;

    public ChangePwdImple(Context context, ChangePwdListener changePwdListener) {
        this.context = context;
        this.changePwdListener = changePwdListener;
    }

    public static ChangePwdListener getChangePwdListener(ChangePwdImple changePwd) {
        return changePwd.changePwdListener;
    }

    @Override
    public void changePwd(Map<String, Object> param) {
        HttpUtils.signForObject(param);

        changePwdListener.onRequestStart();

        // observeOn the main thread lets listener callbacks touch views, while subscribeOn keeps
        // the network work off that thread.
        Observable model = ApiManager.getInstence().getPlatformApiService().changePwd(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        addSubscription(model.subscribe(new Observer<ChangePwdModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both callbacks call onRequestFinish first, then hand over the error message or
                // the model, so the listener sees the end of the request before the outcome.
                changePwdListener.onRequestFinish();
                changePwdListener.showError(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onNext(ChangePwdModel changePwdModel) {
                changePwdListener.onRequestFinish();
                changePwdListener.getData(changePwdModel);
            }
        }));
    }
}
