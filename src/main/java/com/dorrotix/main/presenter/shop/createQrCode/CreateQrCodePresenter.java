/*
 * Contract for creating a QR code from string fields and a map of image files keyed by form name.
 */
package com.dorrotix.main.presenter.shop.createQrCode;

import com.dorrotix.main.presenter.BasePresenter;

import java.io.File;
import java.util.Map;

public interface CreateQrCodePresenter extends BasePresenter {
    void createQrCode(Map<String, String> map, Map<String, File> fileMap);
}
