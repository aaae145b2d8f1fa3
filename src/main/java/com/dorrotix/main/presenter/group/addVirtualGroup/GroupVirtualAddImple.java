/*
 * Creates a virtual group order through the platform API and reports to a GroupVirtualAddListener.
 * groupVirtualAdd signs its parameter map with HttpUtils.signForObject, signals the start, and
 * runs groupVirtualOrderAdd on an IO thread. On the main thread it hands the
 * GroupVirtualOrderAddModel or an error message to the listener, calling onRequestFinish first on
 * both paths.
 */
package com.dorrotix.main.presenter.group.addVirtualGroup;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.group.GroupVirtualOrderAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupVirtualAddImple extends BasePresenterImpl implements GroupVirtualAddPresenter {

    private Context context;
    private GroupVirtualAddListener groupVirtualAddListener;

    public GroupVirtualAddImple(Context context, GroupVirtualAddListener groupVirtualAddListener) {
        this.context = context;
        this.groupVirtualAddListener = groupVirtualAddListener;
    }

    @Override
    public void groupVirtualAdd(Map<String, Object> map) {
        // Signing comes before onRequestStart, so the map must be complete when groupVirtualAdd is
        // called. Its return value is ignored and the same map is sent.
        HttpUtils.signForObject(map);
        groupVirtualAddListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().
                groupVirtualOrderAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupVirtualOrderAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        groupVirtualAddListener.onRequestFinish();
                        groupVirtualAddListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GroupVirtualOrderAddModel groupVirtualOrderAddModel) {
                        groupVirtualAddListener.onRequestFinish();
                        groupVirtualAddListener.getData(groupVirtualOrderAddModel);
                    }
                }));
    }
}
