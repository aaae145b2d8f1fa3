/*
 * Callbacks for the details request; getData receives the PostDetailsModel after a successful
 * call.
 */
package com.dorrotix.main.presenter.post.details;

import com.dorrotix.main.model.post.PostDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PostDetailsListener extends BaseListener {
    void getData(PostDetailsModel postDetailsModel);
}
