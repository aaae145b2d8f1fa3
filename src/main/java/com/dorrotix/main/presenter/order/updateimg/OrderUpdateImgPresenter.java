/*
 * Contract for the image update request, taking an id and an image string.
 */
package com.dorrotix.main.presenter.order.updateimg;

import com.dorrotix.main.presenter.BasePresenter;

public interface OrderUpdateImgPresenter extends BasePresenter {

    void orderUpdateImg(String id, String updateImg);
}
