/*
 * Contract for requesting version information with a caller-supplied parameter map.
 */
package com.dorrotix.main.presenter.other.version;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * @desc 功能描述：版本信息
 */

public interface VersionInfoPresenter extends BasePresenter {

    void versionInfo(Map<String, Object> map);

}
