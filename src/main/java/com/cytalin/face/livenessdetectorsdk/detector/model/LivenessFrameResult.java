/*
 * Parses the per-frame JSON reply from the native side into public fields for the worker thread;
 * parseFromJson fills the fields in place, and toString prints the session state and action lists
 * for logging.
 */
package com.cytalin.face.livenessdetectorsdk.detector.model;

import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LivenessFrameResult {
    public int returnCode;
    public int sessionState;
    public boolean actionChanged;
    public int currentActionIndex;
    public int remainTimeoutMs;
    /**
     * Parsing appends to both lists without clearing them, so each instance should parse only one
     * reply.
     */
    public ArrayList<Integer> actionTypes = new ArrayList<Integer>();
    public ArrayList<Integer> actionResults = new ArrayList<Integer>();

    /**
     * Expects rtn, sessionState, isActionChanged, currentActionIndex, remainTimeoutMilliSecond, an
     * actionTypes array of ints and an actionResults array of objects each holding a state. A
     * missing key or wrong type returns false, and fields read before it keep their new values.
     */
    public final boolean parseFromJson(String json) {
        try {
            Logger.debug("LivenessFrameResult", "Read LivenessFrameResult from String: " + json);
            JSONObject LfrJson = new JSONObject(json);

            this.returnCode = LfrJson.getInt("rtn");
            this.sessionState = LfrJson.getInt("sessionState");
            this.actionChanged = LfrJson.getBoolean("isActionChanged");
            this.currentActionIndex = LfrJson.getInt("currentActionIndex");
            this.remainTimeoutMs = LfrJson.getInt("remainTimeoutMilliSecond");

            JSONArray actionTypesJson = LfrJson.getJSONArray("actionTypes");
            for (int i = 0; i < actionTypesJson.length(); i++) {
                this.actionTypes.add(actionTypesJson.getInt(i));
            }

            JSONArray actionResultsJson = LfrJson.getJSONArray("actionResults");
            for (int i = 0; i < actionResultsJson.length(); i++) {
                // Example: [{"state":1},{"state":0}] yields actionResults [1, 0].
                JSONObject result = actionResultsJson.getJSONObject(i);
                this.actionResults.add(result.getInt("state"));
            }
            return true;
        } catch (JSONException e) {
            Logger.exception(
                    "LivenessFrameResult",
                    "JSONException at LivenessFrameResult::fromString",
                    e);
            return false;
        }
    }

    @Override
    public final String toString() {
        return "SessionState: " + sessionState
                + ", actionTypes: " + actionTypes.toString()
                + ", actionResults: " + actionResults.toString();
    }
}
