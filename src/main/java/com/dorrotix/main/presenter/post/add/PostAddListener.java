/*
 * Callbacks for the add request; getData receives the PostAddModel on success.
 */
package com.dorrotix.main.presenter.post.add;

import com.dorrotix.main.model.post.PostAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PostAddListener extends BaseListener {
    void getData(PostAddModel postAddModel);
}
