/*
 * Uploads a QR code request made of text fields and an image file, then reports to a
 * CreateQrCodeListener. createQrCode turns the file map into one multipart part with
 * getMultipartBody and passes it with the string map to the platform API. The call runs on an IO
 * thread and is observed on the main thread. Both outcomes call onRequestFinish first, then
 * getData with the model or showError with ExceptionHandle's message.
 */
package com.dorrotix.main.presenter.shop.createQrCode;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.CreateQrCodeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateQrCodeImple extends BasePresenterImpl implements CreateQrCodePresenter {
    private Context context;
    private CreateQrCodeListener createQrCodeListener;

    public CreateQrCodeImple(Context context, CreateQrCodeListener createQrCodeListener) {
        this.context = context;
        this.createQrCodeListener = createQrCodeListener;
    }

    public static CreateQrCodeListener getCreateQrCodeListener(CreateQrCodeImple createQrCodeImple) {
        return createQrCodeImple.createQrCodeListener;
    }


    /**
     * Each entry becomes a form-data part named by its key, with the file's own name and an
     * image/jpeg body. Every iteration replaces the previous part, so the returned part comes from
     * the last key the map yields. An empty map returns null.
     */
    private MultipartBody.Part getMultipartBody(Map<String, File> fileMap) {
        MultipartBody.Part file = null;
        for (String key : fileMap.keySet()) {
            File imgFile = fileMap.get(key);
            RequestBody vFile = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
            file = MultipartBody.Part.createFormData(key, imgFile.getName(), vFile);
        }
        return file;
    }

    @Override
    public void createQrCode(Map<String, String> map, Map<String, File> fileMap) {
        createQrCodeListener.onRequestStart();
        // getMultipartBody is evaluated on the calling thread while the request is built;
        // subscribeOn only moves the subscription to the IO scheduler.
        addSubscription(ApiManager.getInstence().getPlatformApiService().createQrCode(map, getMultipartBody(fileMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateQrCodeModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCreateQrCodeListener(CreateQrCodeImple.this).onRequestFinish();
                        getCreateQrCodeListener(CreateQrCodeImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CreateQrCodeModel createQrCodeModel) {
                        getCreateQrCodeListener(CreateQrCodeImple.this).onRequestFinish();
                        getCreateQrCodeListener(CreateQrCodeImple.this).getData(createQrCodeModel);
                    }
                }));
    }
}
