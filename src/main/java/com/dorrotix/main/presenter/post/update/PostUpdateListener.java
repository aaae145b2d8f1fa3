/*
 * Callbacks for the update request; getData receives the PostUpdateModel after a successful call.
 */
package com.dorrotix.main.presenter.post.update;

import com.dorrotix.main.model.post.PostUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PostUpdateListener extends BaseListener {
    void getData(PostUpdateModel updateModel);
}
