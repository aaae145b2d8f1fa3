/*
 * Listener for the activity transaction record request; getData receives the
 * ActivityTransRecordModel on success.
 */
package com.dorrotix.main.presenter.account.activityTransRecord;

import com.dorrotix.main.model.account.ActivityTransRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ActivityTransRecordListener extends BaseListener {

    void getData(ActivityTransRecordModel model);
}
