/*
 * Adds the success callback that YstChangeBindPhoneImple uses, next to the BaseListener start,
 * finish and error calls.
 */
package com.dorrotix.main.presenter.yst.changeBindPhone;

import com.dorrotix.main.model.yst.YstChangeBindPhoneModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstChangeBindPhoneListener extends BaseListener {

    void getData(YstChangeBindPhoneModel ystChangeBindPhoneModel);

}
