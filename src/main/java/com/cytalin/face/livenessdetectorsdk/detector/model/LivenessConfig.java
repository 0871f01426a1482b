/*
 * Holds the settings for one liveness session and serializes them to nested JSON text through
 * toString. The constructor applies preset 0 and copies the model and storage paths from
 * SdkConfig; applyPreset can then overwrite the action settings, and toString reads the fields at
 * the moment it is called, so any preset must be applied before serializing.
 */
package com.cytalin.face.livenessdetectorsdk.detector.model;

import com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LivenessConfig {
    /**
     * Number of actions per session; toString writes it both as total_actions and as max_actions.
     */
    public int totalActions;
    /**
     * Presets replace this with a fixed-size list from Arrays.asList, so adding or removing
     * elements after a preset throws UnsupportedOperationException.
     */
    public List<Integer> candidateActions = new ArrayList<Integer>();
    /**
     * When true, toString writes actionList and leaves candidate_action_list empty. Only preset 4
     * sets it and nothing here resets it, so the fixed list stays in use even if another preset is
     * applied afterwards.
     */
    public boolean actionListEnabled = false;
    public List<Integer> actionList = new ArrayList<Integer>();
    /**
     * Set by every preset but not written by toString.
     */
    public int initialState;
    public int minPass;
    public int maxFail;
    public int timeoutMs;
    public String modelPath;
    public String sdcardPath;

    public LivenessConfig() {
        // 默认初始化
        applyPreset(0);
        // 模型和数据路径
        modelPath = SdkConfig.modelDirPath;
        sdcardPath = SdkConfig.sdcardPath;
        return;
    }

    @Override
    public final String toString() {
        // Example with preset 1: total_actions 3 and candidate_action_list [53,51,52,1,3], then
        // session_validator with min_pass 3, max_fail 1, max_actions 3 and timeout_ms 10000.
        JSONObject object = new JSONObject();
        JSONObject actionGeneratorConfig = new JSONObject();
        JSONObject sessionValidatorConfig = new JSONObject();
        JSONObject faicalActionVerifierConfig = new JSONObject();

        JSONArray candidate = new JSONArray();
        JSONArray sequence = new JSONArray();
        if ( actionListEnabled ) {
            for (int i = 0; i < actionList.size(); i++ ) {
                sequence.put(actionList.get(i));
            }
        } else {
            for (int i = 0; i < candidateActions.size(); i++ ) {
                candidate.put(candidateActions.get(i));
            }
        }

        // If a put fails, the error is logged and the keys added before it are still returned.
        try {
            actionGeneratorConfig.put("total_actions", totalActions);
            actionGeneratorConfig.put("candidate_action_list", candidate);
            if ( actionListEnabled ) {
                actionGeneratorConfig.put("action_list", sequence);
            }

            sessionValidatorConfig.put("min_pass", minPass);
            sessionValidatorConfig.put("max_fail", maxFail);
            sessionValidatorConfig.put("max_actions", totalActions);
            sessionValidatorConfig.put("timeout_ms", timeoutMs);
            faicalActionVerifierConfig.put("model_path", modelPath);

            object.put("action_generator", actionGeneratorConfig);
            object.put("session_validator", sessionValidatorConfig);
            object.put("facial_action_verifier", faicalActionVerifierConfig);
            object.put("sdcard_path", sdcardPath);
        } catch (JSONException e) {
            Logger.exception(
                    "LivenessDetectorConfig",
                    "JSONException at LivenessDetector::init",
                    e);
        }

        return object.toString();
    }

    /**
     * 预设参数
     */
    public final void applyPreset(int connfigNumb) {
        // Every preset sets minPass equal to totalActions, so all actions must pass; only preset 1
        // allows one failed action.
        switch (connfigNumb) {
            case 1:
                totalActions = 3; // 活检动作总数
                candidateActions = Arrays.asList(53, 51, 52, 1, 3);
                initialState = 0; // 默认的初始动作类型
                minPass = totalActions; // 至少需要通过的动作数
                maxFail = 1; // 最多容许FAIL的动作数
                timeoutMs = 10000; // 活检超时设定
                break;
            case 2:
                totalActions = 2; // 活检动作总数
                candidateActions = Arrays.asList(53, 51, 52, 1, 3);
                initialState = 0; // 默认的初始动作类型
                minPass = totalActions; // 至少需要通过的动作数
                maxFail = 0; // 最多容许FAIL的动作数
                timeoutMs = 10000; // 活检超时设定
                break;
            case 3: // 一个动作
                totalActions = 1; // 活检动作总数
                candidateActions = Arrays.asList(53, 51, 52, 1, 3);
                initialState = 0; // 默认的初始动作类型
                minPass = totalActions; // 至少需要通过的动作数
                maxFail = 0; // 最多容许FAIL的动作数
                timeoutMs = 10000; // 活检超时设定
                break;
            // Preset 4 uses the single fixed action 50 and Integer.MAX_VALUE as the timeout.
            case 4: // 使用固定的动作列表
                actionListEnabled = true;
                totalActions = 1;
                actionList = Arrays.asList(50);
                initialState = 0;
                minPass = totalActions;
                maxFail = 0;
                timeoutMs = Integer.MAX_VALUE;
                break;
            // Any number other than 1 to 4 falls back here: three actions drawn from 53, 60, 1 and
            // 3, no failure allowed and a 10 s timeout.
            case 0: // 默认活检动作配置
            default:
                totalActions = 3;
                candidateActions = Arrays.asList(53, 60, 1, 3);
                initialState = 0;
                minPass = totalActions;
                maxFail = 0;
                timeoutMs = 10000;
                break;
        }
    }

}
