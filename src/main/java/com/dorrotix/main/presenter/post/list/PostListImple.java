/*
 * Loads a list of posts through the platform account API and hands the result to a
 * PostListListener. postList takes two maps, bizContent and page, and passes them as given to the
 * API call, with no signing step. The request runs on an IO thread and its callbacks on the main
 * thread. Each onNext or onError first calls onRequestFinish and then delivers the PostListModel
 * or an error message.
 */
package com.dorrotix.main.presenter.post.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.post.PostListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取所有职位
 */
public class PostListImple extends BasePresenterImpl implements PostListPresenter {
    private Context context;

    private PostListListener postListListener;

    public PostListImple(Context context,PostListListener postListListener) {
        this.context = context;
        this.postListListener = postListListener;
    }

    @Override
    public void postList(Map<String, Object> bizContent, Map<String, Object> page) {
        // Start is signalled before the request is built, so the listener can show its loading
        // state before any callback arrives.
        postListListener.onRequestStart();
        // bizContent and page stay as two separate arguments to postList, so the API service keeps
        // them apart.
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService()
                .postList(bizContent,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostListModel>() {
                    // Empty, so onRequestFinish is called only from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postListListener.onRequestFinish();
                        postListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PostListModel postListModel) {
                        postListListener.onRequestFinish();
                        postListListener.getData(postListModel);
                    }
                }));
    }
}
