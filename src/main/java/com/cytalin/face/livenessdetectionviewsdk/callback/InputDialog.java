/*
 * Host callback contract: the liveness result and prestart events the controller forwards, plus
 * notice of whether background initialization succeeded or failed.
 */
package com.cytalin.face.livenessdetectionviewsdk.callback;

import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.prestart.PrestartEventListener;

public interface InputDialog extends LivenessResultListener, PrestartEventListener
 {

    void onInitializeFail(Throwable exception);
    void onInitializeSucc();

}
