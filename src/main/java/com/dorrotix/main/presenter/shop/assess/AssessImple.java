/*
 * Sends an assess request for a content string and reports the outcome to an AssessListener.
 * assess first calls onRequestStart, then issues the call from the platform API service on an IO
 * thread and delivers the result on the Android main thread. On a result the listener gets
 * onRequestFinish and then getData. On an error it gets onRequestFinish and then showError with
 * the message ExceptionHandle extracts. The resulting subscription is handed to addSubscription
 * from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.shop.assess;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.AssessModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssessImple extends BasePresenterImpl implements AssessPresenter {

    private Context context;
    private AssessListener assessListener;

    public AssessImple(Context context, AssessListener assessListener) {
        this.context = context;
        this.assessListener = assessListener;
    }

    /**
     * Static accessor that the anonymous Observer in assess uses to reach the listener of the
     * outer instance passed in.
     */
    public static AssessListener getAssessListener(AssessImple assessImple) {
        return assessImple.assessListener;
    }

    @Override
    public void assess(String content) {
        assessListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().assess(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssessModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getAssessListener(AssessImple.this).onRequestFinish();
                        getAssessListener(AssessImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AssessModel assessModel) {
                        getAssessListener(AssessImple.this).onRequestFinish();
                        getAssessListener(AssessImple.this).getData(assessModel);
                    }
                }));
    }
}
