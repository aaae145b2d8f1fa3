/*
 * Adds the success callback that YstBindPhoneImple uses, next to the BaseListener start, finish
 * and error calls.
 */
package com.dorrotix.main.presenter.yst.bindPhone;

import com.dorrotix.main.model.yst.YstBindPhoneModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstBindPhoneListener extends BaseListener {

    void getData(YstBindPhoneModel ystBindPhoneModel);

}
