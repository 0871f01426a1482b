/*
 * Builds the liveness REST service from the given interface through RestServiceBuilder and keeps a
 * reference to the upload task that created it.
 */
package com.alnevio.yitulivenessdetect.api;

import com.alnevio.service.RestServiceBuilder;

final class YituServiceBuilder extends RestServiceBuilder {

    final LivenessUploadTask uploader;

    YituServiceBuilder(final LivenessUploadTask uploader, Class serviceClass) {
        super(serviceClass);
        this.uploader = uploader;
    }
}
