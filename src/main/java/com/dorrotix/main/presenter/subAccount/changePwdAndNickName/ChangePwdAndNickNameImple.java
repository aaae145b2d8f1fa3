/*
 * Sends the given parameter map to the changePwdAndNickName call of the platform account service
 * and relays the outcome to a ChangePwdAndNickNameListener. The method announces the start to the
 * listener, then subscribes with the network work on the IO scheduler and observation on the
 * Android main thread. On a result or an error, the listener is first told the request finished.
 * It is then handed the model through getData or a readable message through showError.
 */
package com.dorrotix.main.presenter.subAccount.changePwdAndNickName;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.subAccount.ChangePwdAndNickNameModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePwdAndNickNameImple extends BasePresenterImpl implements ChangePwdAndNickNamePresenter {
    private ChangePwdAndNickNameListener changePwdAndNickNameListener;
    private Context context;
    public ChangePwdAndNickNameImple(Context context, ChangePwdAndNickNameListener changePwdAndNickNameListener) {
        this.context=context;
        this.changePwdAndNickNameListener = changePwdAndNickNameListener;
    }

    @Override
    public void changePwdAndNickName(Map<String, Object> params) {
        // Called synchronously before subscribing, so the listener enters its loading state before
        // any callback can arrive.
        changePwdAndNickNameListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().changePwdAndNickName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangePwdAndNickNameModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish precedes showError, matching onNext, so the listener leaves the
                        // loading state on every outcome before handling the result.
                        changePwdAndNickNameListener.onRequestFinish();
                        changePwdAndNickNameListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ChangePwdAndNickNameModel changePwdAndNickNameModel) {
                        changePwdAndNickNameListener.onRequestFinish();
                        changePwdAndNickNameListener.getData(changePwdAndNickNameModel);
                    }
                })
        );
    }
}
