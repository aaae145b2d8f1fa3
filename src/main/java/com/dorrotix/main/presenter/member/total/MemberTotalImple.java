/*
 * Requests account totals through the platform account API service, which is separate from the
 * platform API service the other requests use. HttpUtils.signForObject runs first on the same map
 * that is sent, then onRequestStart fires. The request runs on the IO scheduler, and results are
 * delivered on the Android main thread.
 */
package com.dorrotix.main.presenter.member.total;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.member.MemberTotalModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des：账号交易与统计 实现类
 */
public class MemberTotalImple extends BasePresenterImpl implements MemberTotalPresenter {
    private Context context;
    private MemberTotalListener listener;

    public MemberTotalImple(Context context, MemberTotalListener listener){
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取账户信息
     * @param map 请求参数（签名后发送）
     */
    @Override
    public void memberTotal(Map<String, Object> map) {
        // Signing comes before onRequestStart and before the map is passed to the service, so the
        // request is built from the map as it stands after this call.
        HttpUtils.signForObject(map);

        listener.onRequestStart();

        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().memberTotal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberTotalModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinish comes before showError here and before getData below, so
                        // the listener can clear its loading state before showing the outcome.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MemberTotalModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
