/*
 * Receives the member page result once a FifthGMemberPageImple request succeeds, on the main
 * thread.
 */
package com.dorrotix.main.presenter.marketing.fifth.memberpage;

import com.dorrotix.main.model.marketing.fifth.FifthGMemberPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FifthGMemberPageListener  extends BaseListener {
    void getData(FifthGMemberPageModel fifthGMemberPageModel);
}
