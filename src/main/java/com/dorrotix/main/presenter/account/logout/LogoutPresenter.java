/*
 * Contract for logout; LogoutImple sends the token unchanged to the platform API.
 */
package com.dorrotix.main.presenter.account.logout;

import com.dorrotix.main.presenter.BasePresenter;

//登出
public interface LogoutPresenter extends BasePresenter{
	void logout(String token);
}
