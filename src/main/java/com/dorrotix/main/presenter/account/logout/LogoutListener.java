/*
 * Receives the LogoutModel once the logout call succeeds, right after onRequestFinish.
 */
package com.dorrotix.main.presenter.account.logout;

import com.dorrotix.main.model.account.LogoutModel;
import com.dorrotix.main.presenter.BaseListener;

//登出
public interface LogoutListener extends BaseListener {
	void getData(LogoutModel data);
}
