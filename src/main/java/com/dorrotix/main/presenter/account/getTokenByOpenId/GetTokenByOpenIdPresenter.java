/*
 * Contract for starting the token request; GetTokenByOpenIdImple passes ucToken straight to the
 * store API.
 */
package com.dorrotix.main.presenter.account.getTokenByOpenId;

import com.dorrotix.main.presenter.BasePresenter;

//获取token
public interface GetTokenByOpenIdPresenter extends BasePresenter{
	void getTokenByOpenId(String ucToken);
}
