/*
 * Callback contract for the application status lookup; getData receives the
 * ApplyWeChatApiStateModel returned for an apply id.
 */
package com.dorrotix.main.presenter.shop.applyWeChatApiState;

import com.dorrotix.main.model.shop.ApplyWeChatApiStateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ApplyWeChatApiStateListener extends BaseListener {
    void getData(ApplyWeChatApiStateModel applyWeChatApiStateModel);
}
