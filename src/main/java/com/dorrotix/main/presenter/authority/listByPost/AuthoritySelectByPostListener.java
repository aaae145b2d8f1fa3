/*
 * Callback contract that delivers the post-based authority selection model to the view.
 */
package com.dorrotix.main.presenter.authority.listByPost;

import com.dorrotix.main.model.authority.AuthoritySelectByPostModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AuthoritySelectByPostListener extends BaseListener {
    void getData(AuthoritySelectByPostModel d);
}
