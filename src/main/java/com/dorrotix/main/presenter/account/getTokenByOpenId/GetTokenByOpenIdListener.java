/*
 * Receives the GetTokenByOpenIdModel from GetTokenByOpenIdImple, which calls onRequestFinish just
 * before getData.
 */
package com.dorrotix.main.presenter.account.getTokenByOpenId;

import com.dorrotix.main.model.account.GetTokenByOpenIdModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GetTokenByOpenIdListener extends BaseListener {

    public void getData(GetTokenByOpenIdModel data);
}
