/*
 * Callbacks a view implements to receive the share-picture response alongside the base start,
 * finish and error hooks.
 */
package com.dorrotix.main.presenter.other.sharePic;

import com.dorrotix.main.model.SharePicModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SharePicListener extends BaseListener {

    void getData(SharePicModel sharePicModel);
}
