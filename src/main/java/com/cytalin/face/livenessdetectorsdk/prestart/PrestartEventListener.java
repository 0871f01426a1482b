package com.cytalin.face.livenessdetectorsdk.prestart;

import com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair;
import com.cytalin.face.livenessdetectorsdk.prestart.model.PrestartFrame;

/**
 * 此类是预检SDK反馈结果的接口, 预检SDK会通过该接口将检测结果反馈给调用方
 */
public interface PrestartEventListener {

    /**
     * 该函数在检测到一张关键帧时回调
     * @param frame 当前关键帧的Frame数据
     * @param current_index 当前关键帧的序号
     */
    public void onFrameDetected(PrestartFrame frame, int current_index);

    /**
     * 在预检完成后, 回调返回检测的结果
     * @param result 预检的结果
     */
    public void onPrestartSuccess(DecodedPair result);


    /**
     * 在预检失败时回调
     */
    public void onPrestartFail();
}
