/*
 * Presenter contract whose postDel takes the id of the post to delete.
 */
package com.dorrotix.main.presenter.post.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface PostDelPresenter extends BasePresenter {
    void postDel( Integer postId);
}
