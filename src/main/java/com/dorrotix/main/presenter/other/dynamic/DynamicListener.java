/*
 * Receives the DynamicModel produced by DynamicImple, alongside the start, finish and error
 * callbacks inherited from BaseListener.
 */
package com.dorrotix.main.presenter.other.dynamic;

import com.dorrotix.main.model.other.DynamicModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DynamicListener extends BaseListener {
    void getData(DynamicModel dynamicInfo);
}
