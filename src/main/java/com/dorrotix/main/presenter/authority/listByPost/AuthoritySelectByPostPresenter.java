/*
 * Lets a view request the authorities for a given post id.
 */
package com.dorrotix.main.presenter.authority.listByPost;

import com.dorrotix.main.presenter.BasePresenter;

public interface AuthoritySelectByPostPresenter extends BasePresenter {
    void authoritySelectByPost(Integer postId);
}
