/*
 * Callbacks for the delete request; getData receives the PostDelModel on success.
 */
package com.dorrotix.main.presenter.post.del;

import com.dorrotix.main.model.post.PostDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PostDelListener extends BaseListener {
    void getData(PostDelModel postDelModel);
}
