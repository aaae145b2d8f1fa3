/*
 * Callback contract for the rebate page request, which receives ShareRebatePageModel through
 * getData.
 */
package com.dorrotix.main.presenter.rebate.page;

import com.dorrotix.main.model.rebate.ShareRebatePageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShareRebatePageListener extends BaseListener{
    void getData(ShareRebatePageModel data);
}
