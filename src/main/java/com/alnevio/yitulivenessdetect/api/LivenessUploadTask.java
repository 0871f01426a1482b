/*
 * Uploads one captured face image. upload writes the bytes to a timestamped file under the SDK's
 * storage path, builds a REST service with the current user's auth header and the endpoint
 * setting, and returns the multipart POST as an Observable composed with
 * RxSchedulers.ioToMainThread(). The request is made only when the caller subscribes.
 */
package com.alnevio.yitulivenessdetect.api;

import com.alnevio.fund.api.usecase.interceptor.AuthHeaderInterceptor;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.service.RestServiceBuilder;
import com.alnevio.service.converter.ConverterFactory;
import com.alnevio.service.scheduler.RxSchedulers;
import com.alnevio.service.subscription.SubscriptionHolder;
import com.alnevio.yitulivenessdetect.model.LivenessResult;
import com.alnevio.yitulivenessdetect.model.YituLivenessService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import retrofit.mime.TypedFile;

import rx.Observable;

public final class LivenessUploadTask extends SubscriptionHolder<LivenessResult> {

    /** The face service's address; a setting, so a run can point it elsewhere. */
    public static String endpoint = "https://api.example";

    /**
     * Kept as the given array reference, so changes made to it before upload() end up in the file.
     */
    private byte[] data;

    public LivenessUploadTask(byte[] data) {
        this.data = data;
    }

    public final Observable<LivenessResult> upload() {

        //拿到用户信息
        final UserInfo userInfo = UserSession.getInstance().getUserInfo();



        // endpoint is read here on every call, so changing it affects only uploads built
        // afterwards.
        final RestServiceBuilder builder = new YituServiceBuilder(this, YituLivenessService.class);
        builder.setConverter(ConverterFactory.create());
        builder.setEndpoint(endpoint);
        builder.setRequestInterceptor(new AuthHeaderInterceptor(userInfo));
        final YituLivenessService service = (YituLivenessService) builder.build();



        final String imageDir = com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.sdcardPath + "/appdata/verification_package/";

        // Millisecond time forms the name, e.g. 123456 gives
        // .../verification_package/123456.dat_full; two uploads in the same millisecond share one
        // file.
        final String imagePath = imageDir + new Date().getTime() + ".dat_full";

        try{
            File mImageDir = new File(imageDir);
            mImageDir.mkdirs();


            FileOutputStream fos = new FileOutputStream(new File(imagePath).getAbsolutePath());

            fos.write(data);

            fos.close();
        }catch (Exception e){

        }

        // TypedFile reads the file when the request body is written, so the bytes must be on disk
        // before the Observable is subscribed.
        TypedFile typedFile = new TypedFile("application/octet-stream",new File(imagePath));

        Observable<LivenessResult> observable = service.yitulivenessDetect(typedFile);
        new RxSchedulers<>();
        return observable.compose(RxSchedulers.ioToMainThread());


    }
}
