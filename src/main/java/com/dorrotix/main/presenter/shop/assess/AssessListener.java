/*
 * Callback that receives the AssessModel returned by the assess request.
 */
package com.dorrotix.main.presenter.shop.assess;

import com.dorrotix.main.model.shop.AssessModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AssessListener extends BaseListener {
    void getData(AssessModel model);
}
