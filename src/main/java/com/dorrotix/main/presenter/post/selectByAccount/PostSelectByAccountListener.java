/*
 * Callbacks for the sub-account post lookup; getData receives the PostSelectBySubAccountModel on
 * success.
 */
package com.dorrotix.main.presenter.post.selectByAccount;

import com.dorrotix.main.model.post.PostSelectBySubAccountModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PostSelectByAccountListener extends BaseListener {
    void getData(PostSelectBySubAccountModel model);
}
