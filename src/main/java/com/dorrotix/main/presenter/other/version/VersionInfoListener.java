/*
 * Callbacks that receive the fetched version information in addition to the base start, finish and
 * error hooks.
 */
package com.dorrotix.main.presenter.other.version;

import com.dorrotix.main.model.other.VersionInfoModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * @desc 功能描述：版本信息
 */

public interface VersionInfoListener extends BaseListener {

    void getData(VersionInfoModel versionInfoModel);
}
