/*
 * Contract for starting a share-picture request with caller-built request parameters.
 */
package com.dorrotix.main.presenter.other.sharePic;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SharePicPresenter extends BasePresenter {

    void sharePic(Map<String, Object> map);

}
