/*
 * Receives the signing reply, with getData carrying the parsed YstSignModel.
 */
package com.dorrotix.main.presenter.yst.sign;

import com.dorrotix.main.model.yst.YstSignModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstSignListener extends BaseListener {
    void getData(YstSignModel model);
}
