/*
 * Entry point for starting a change-phone-by-card request from a value object; results go to the
 * listener given to the implementation.
 */
package com.dorrotix.main.presenter.cloud.phone.changebycard;

import com.dorrotix.main.model.cloud.CloudChangePhoneByCardVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface CloudChangePhoneByCardPresenter extends BasePresenter {

    void cloudChangePhoneByCard(CloudChangePhoneByCardVo cloudChangePhoneByCardVo);

}
