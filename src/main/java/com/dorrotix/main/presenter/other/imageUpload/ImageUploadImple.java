/*
 * Uploads image files through the store API service. uploadImage turns the file map into one
 * multipart part and sends it with the header map on the IO scheduler. It then returns the
 * ImageUploadModel together with the original file map on the main thread.
 */
package com.dorrotix.main.presenter.other.imageUpload;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.other.ImageUploadModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageUploadImple extends BasePresenterImpl implements ImageUploadPresenter {


    private Context context;
    private ImageUploadListener imageUploadListener;

    public ImageUploadImple(Context context, ImageUploadListener imageUploadListener) {
        this.context = context;
        this.imageUploadListener = imageUploadListener;
    }

    @Override
    public void uploadImage(Map<String, Object> reqHeaderMap, Map<String, File> imageMap) {
        imageUploadListener.onRequestStart();
        // getMultipartBody runs right here on the calling thread as the argument is evaluated, not
        // on the IO scheduler. It only wraps the files and does not read them yet.
        addSubscription(ApiManager.getInstence().getStoreApiService().uploadImage(reqHeaderMap, getMultipartBody(imageMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageUploadModel>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        imageUploadListener.onRequestFinish();
                        imageUploadListener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(ImageUploadModel imageUploadModel) {
                        imageUploadListener.onRequestFinish();
                        // Handing imageMap back lets the listener match the response to the files
                        // that were sent.
                        imageUploadListener.getData(imageUploadModel, imageMap);
                    }
                }));
    }

    // Only the last entry of the map ends up in the returned part
    private MultipartBody.Part getMultipartBody(Map<String, File> imageMap) {

        // For an empty map this stays null, and uploadImage then passes null to the service. With
        // two entries, the second pass replaces the first part, so the survivor follows the map's
        // iteration order.
        MultipartBody.Part part = null;
        for (String key : imageMap.keySet()) {
            File file = imageMap.get(key);
            // Every file is labelled image/jpeg whatever its extension. The form field name is the
            // map key and the filename comes from file.getName().
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            part = MultipartBody.Part.createFormData(key, file.getName(), imageBody);
        }
        return part;
    }
}
