/*
 * Receives the page result of a FifthGPageImple request on the main thread.
 */
package com.dorrotix.main.presenter.marketing.fifth.page;

import com.dorrotix.main.model.marketing.fifth.FifthGPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FifthGPageListener extends BaseListener {
    void getData(FifthGPageModel fifthGPageModel);
}
