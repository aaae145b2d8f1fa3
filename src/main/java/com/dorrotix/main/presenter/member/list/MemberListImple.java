/*
 * Loads a member account list from a query map and a map of header values, and reports to a
 * MemberListListener. onRequestStart fires on the calling thread and the request runs on the Rx IO
 * scheduler. onNext or onError then run on the Android main thread, and each calls onRequestFinish
 * before handing over data or an error message.
 */
package com.dorrotix.main.presenter.member.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.member.MemberListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des：会员账户列表 实现类
 */
public class MemberListImple extends BasePresenterImpl implements MemberListPresenter {
    private Context context;
    private MemberListListener memberListListener;

    public MemberListImple(Context context, MemberListListener memberListListener){
        this.context = context;
        this.memberListListener = memberListListener;
    }

    /**
     * 会员账户列表
     * @param map 查询参数
     * @param header 请求头参数
     */
    @Override
    public void memberList(Map<String, Object> map, Map<String, Object> header) {
        memberListListener.onRequestStart();
        // Both maps go to the platform API service unchanged; this method adds no signing step.
        addSubscription(ApiManager.getInstence().getPlatformApiService().memberList(map, header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        memberListListener.onRequestFinish();
                        // The throwable is mapped through ExceptionHandle, and only its message
                        // text reaches the listener.
                        memberListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MemberListModel memberListModel) {
                        memberListListener.onRequestFinish();
                        // The model is delivered only after the loading state has been finished.
                        memberListListener.getData(memberListModel);
                    }
                }));
    }
}
