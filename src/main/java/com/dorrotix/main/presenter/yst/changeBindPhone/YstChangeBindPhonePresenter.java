/*
 * Declares the map-based call to change the bound phone, which YstChangeBindPhoneImple implements.
 */
package com.dorrotix.main.presenter.yst.changeBindPhone;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface YstChangeBindPhonePresenter extends BasePresenter {

    void ystChangeBindPhone(Map<String, Object> stringStringMap);
}
