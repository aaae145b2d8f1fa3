/*
 * Callback contract for the pension card type list; getData receives the loaded model.
 */
package com.dorrotix.main.presenter.vip.pensioncard;

import com.dorrotix.main.model.vip.PensionCardTypeListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PensionCardTypeListListener extends BaseListener {
    void getData(PensionCardTypeListModel model);
}
