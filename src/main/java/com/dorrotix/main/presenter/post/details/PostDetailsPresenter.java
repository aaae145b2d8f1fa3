/*
 * Presenter contract whose postDetails takes the Integer that identifies the post.
 */
package com.dorrotix.main.presenter.post.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface PostDetailsPresenter extends BasePresenter {
    void postDetails( Integer recordForm );
}
