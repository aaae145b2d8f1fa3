/*
 * Fetches one member's account details by member ID and channel-dealer ID and reports the outcome
 * to a MemberDetailsListener. onRequestStart fires on the calling thread, the request runs on the
 * Rx IO scheduler, and results arrive on the Android main thread. On both the success and error
 * paths, onRequestFinish is called before getData or showError.
 */
package com.dorrotix.main.presenter.member.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.member.MemberDetailsNewModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des：会员账户详情 实现类
 */
public class MemberDetailsImple extends BasePresenterImpl implements MemberDetailsPresenter {
    private Context context;
    /**
     * Receives every callback and is used without a null check, so it must be non-null.
     */
    private MemberDetailsListener memberDetailsListener;

    public MemberDetailsImple(Context context, MemberDetailsListener memberDetailsListener) {
        this.context = context;
        this.memberDetailsListener = memberDetailsListener;
    }

    /**
     * 会员账户详情
     *
     * @param mId   会员ID
     * @param merId 渠道商ID
     */
    @Override
    public void memberDetails(String mId, String merId) {
        memberDetailsListener.onRequestStart();
        // subscribeOn moves the network call to the IO scheduler and observeOn brings callbacks
        // back to the main thread, where the listener can touch views. The subscription is handed
        // to addSubscription from the base class.
        addSubscription(ApiManager.getInstence().getPlatformApiService().memberDetailsNew(mId, merId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberDetailsNewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandle turns the throwable into an object, and only its message
                        // text reaches the listener.
                        memberDetailsListener.onRequestFinish();
                        memberDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MemberDetailsNewModel memberDetailsNewModel) {
                        memberDetailsListener.onRequestFinish();
                        memberDetailsListener.getData(memberDetailsNewModel);
                    }
                }));
    }
}
