/*
 * Retrofit interface for two upload calls, each sending a multipart part named "file" and
 * returning the parsed LivenessResult. One posts raw bytes under a per-user path, the other a file
 * to the gateway path.
 */
package com.alnevio.yitulivenessdetect.model;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedFile;

import rx.Observable;

public interface YituLivenessService {

    @Multipart
    @POST("/renpinloan/api/v1/users/{userId}/face/upLoad")
    Observable<LivenessResult> yitulivenessDetect(@Path("userId") String username, @Part("file") TypedByteArray typedFile);


    @Multipart
    @POST("/forwardgateway/api/v1/faceIdentify")
    Observable<LivenessResult> yitulivenessDetect(@Part("file") TypedFile typedFile);
}
