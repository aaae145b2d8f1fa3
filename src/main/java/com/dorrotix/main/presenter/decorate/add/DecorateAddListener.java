/*
 * Callback for the decoration-add request; getData receives the parsed server response.
 */
package com.dorrotix.main.presenter.decorate.add;

import com.dorrotix.main.model.decorate.DecorateAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateAddListener extends BaseListener {
	void getData(DecorateAddModel base); 
}
