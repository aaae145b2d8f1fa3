/*
 * Callback for the findProviderMer lookup; getData receives the parsed FindProviderMerModel.
 */
package com.dorrotix.main.presenter.mer.provider.mer;

import com.dorrotix.main.model.mer.FindProviderMerModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FindProviderMerListener extends BaseListener {
    void getData(FindProviderMerModel model);
}
