/*
 * Callback target for IconImple, which receives the IconModel on the main thread.
 */
package com.dorrotix.main.presenter.other.icon;

import com.dorrotix.main.model.other.IconModel;
import com.dorrotix.main.presenter.BaseListener;

public interface IconListener extends BaseListener {

    void getData(IconModel baseModel);
}
