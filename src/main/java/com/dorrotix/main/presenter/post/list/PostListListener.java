/*
 * Callbacks for the list request; getData receives the PostListModel once loading has finished.
 */
package com.dorrotix.main.presenter.post.list;

import com.dorrotix.main.model.post.PostListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PostListListener extends BaseListener {
    void getData(PostListModel postListModel);
}
