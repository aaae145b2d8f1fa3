/*
 * Entry point that starts the confirm-change-phone-by-card request from a value object and reports
 * through the implementation's listener.
 */
package com.dorrotix.main.presenter.cloud.phone.confirmchange;

import com.dorrotix.main.model.cloud.CloudConfirmChangePhoneByCardVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface CloudConfirmChangePhoneByCardPresenter extends BasePresenter {

    void cloudConfirmChangePhoneByCard(CloudConfirmChangePhoneByCardVo cloudConfirmChangePhoneByCardVo);

}
