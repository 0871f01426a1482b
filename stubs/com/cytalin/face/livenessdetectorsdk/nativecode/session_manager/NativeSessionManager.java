/*
 * Stand-in for the native face engine (libfacial_action and its JNI session manager), which can't
 * be had. It keeps a session as the engine does: it reads the config, checks that the model was
 * extracted, draws the actions, times each action out, and keeps a frame for every passed action to
 * pack into the result. It finds no face in a frame, so no action passes and the session fails when
 * an action's time runs out, unless a test hands it a face with handFace(true): then the face does
 * what each action asks, and each frame passes one action.
 */
package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NativeSessionManager {
    private static final String LIBRARY = "facial_action";

    // session states as the engine reports them
    private static final int SESSION_RUNNING = 1;
    private static final int SESSION_PASSED = 2;
    private static final int SESSION_FAILED = 3;

    // action states
    private static final int ACTION_PENDING = 0;
    private static final int ACTION_PASSED = 1;
    private static final int ACTION_FAILED = 2;

    private static volatile boolean loaded;
    private static volatile boolean faceHanded;

    private final List<Integer> actionTypes = new ArrayList<Integer>();
    private final List<Integer> actionResults = new ArrayList<Integer>();
    private final List<NativeFrame> frames = new ArrayList<NativeFrame>();
    private int minPass;
    private int maxFail;
    private long timeoutMs;
    private String sdcardPath;
    private int sessionState;
    private int actionIndex;
    private long actionStart = -1;
    private int passed;
    private int failed;

    /** Stands in for System.loadLibrary: only the engine's own library can be loaded. */
    public static void loadLibrary(String name) {
        if (!LIBRARY.equals(name)) {
            throw new UnsatisfiedLinkError("no " + name + " in java.library.path");
        }
        loaded = true;
    }

    /** For tests: whether a face doing what it is asked stands before the camera. */
    public static void handFace(boolean found) {
        faceHanded = found;
    }

    /**
     * Starts a session from the config json (LivenessConfig.toString()).
     *
     * @return 0 when ready, -1 when the config can't be read, -2 when the model is missing
     */
    public synchronized int init(String config) {
        if (!loaded) {
            throw new UnsatisfiedLinkError(LIBRARY + " not loaded");
        }
        try {
            JSONObject json = new JSONObject(config);
            JSONObject generator = json.getJSONObject("action_generator");
            JSONObject validator = json.getJSONObject("session_validator");
            if (!new File(json.getJSONObject("facial_action_verifier").getString("model_path")).isDirectory()) {
                return -2;
            }
            sdcardPath = json.getString("sdcard_path");
            minPass = validator.getInt("min_pass");
            maxFail = validator.getInt("max_fail");
            timeoutMs = validator.getLong("timeout_ms");
            actionTypes.clear();
            JSONArray list = generator.optJSONArray("action_list");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    actionTypes.add(list.getInt(i));
                }
            } else {
                JSONArray candidates = generator.getJSONArray("candidate_action_list");
                List<Integer> drawn = new ArrayList<Integer>();
                for (int i = 0; i < candidates.length(); i++) {
                    drawn.add(candidates.getInt(i));
                }
                Collections.shuffle(drawn);
                actionTypes.addAll(drawn.subList(0, Math.min(generator.getInt("total_actions"), drawn.size())));
            }
        } catch (JSONException e) {
            return -1;
        }
        actionResults.clear();
        actionResults.add(ACTION_PENDING);
        actionIndex = 0;
        actionStart = -1;
        passed = 0;
        failed = 0;
        sessionState = actionTypes.isEmpty() ? SESSION_FAILED : SESSION_RUNNING;
        return 0;
    }

    /**
     * Checks one NV21 frame against the current action.
     *
     * @return the frame result json that LivenessFrameResult reads
     */
    public synchronized String appendFrame(byte[] yuv, NativeSessionConfig config, int frameId, long timestamp, boolean saveFrame) {
        if (sessionState == 0) {
            throw new IllegalStateException("session released");
        }
        boolean changed = false;
        if (sessionState == SESSION_RUNNING) {
            if (actionStart < 0) {
                actionStart = timestamp;
            }
            int width = config.getWidth();
            int height = config.getHeight();
            boolean face = faceHanded && width > 0 && height > 0 && yuv != null && yuv.length >= width * height;
            int result = ACTION_PENDING;
            if (face) {
                result = ACTION_PASSED;
                passed++;
                frames.add(greyFrame(yuv, width, height));
            } else if (timestamp - actionStart >= timeoutMs) {
                result = ACTION_FAILED;
                failed++;
            }
            if (result != ACTION_PENDING) {
                actionResults.set(actionIndex, result);
                if (passed >= minPass) {
                    sessionState = SESSION_PASSED;
                } else if (failed > maxFail || actionIndex + 1 >= actionTypes.size()) {
                    sessionState = SESSION_FAILED;
                } else {
                    actionIndex++;
                    actionResults.add(ACTION_PENDING);
                    actionStart = timestamp;
                    changed = true;
                }
            }
        }
        long remain = Math.max(0, timeoutMs - (timestamp - actionStart));
        try {
            JSONObject json = new JSONObject();
            json.put("rtn", 0);
            json.put("sessionState", sessionState);
            json.put("isActionChanged", changed);
            json.put("currentActionIndex", actionIndex);
            json.put("remainTimeoutMilliSecond", (int) Math.min(Integer.MAX_VALUE, remain));
            json.put("actionTypes", new JSONArray(actionTypes));
            JSONArray results = new JSONArray();
            for (int state : actionResults) {
                results.put(new JSONObject().put("state", state));
            }
            json.put("actionResults", results);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The frames kept for the passed actions. */
    public synchronized int getFrameCount() {
        return frames.size();
    }

    public synchronized NativeFrame getFrame(int index) {
        return frames.get(index);
    }

    /**
     * Packs the request's jpeg_list with the session id into the verification package.
     *
     * @return the package, Base64 (NO_WRAP)
     */
    public String processJpegList(String sessionId, String request) {
        try {
            JSONObject pack = new JSONObject(request);
            pack.put("session_id", sessionId);
            return Base64.encodeToString(pack.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (JSONException e) {
            return "";
        }
    }

    /** Writes the raw frame to sdcard_path/savePath/frameId_timestamp.nv21. */
    public void saveFrame(byte[] yuv, NativeSessionConfig config, int frameId, long timestamp, String savePath) throws IOException {
        File dir = new File(sdcardPath, savePath);
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, frameId + "_" + timestamp + ".nv21"));
        try {
            out.write(yuv);
        } finally {
            out.close();
        }
    }

    public synchronized void release() {
        for (NativeFrame frame : frames) {
            frame.release();
        }
        frames.clear();
        sessionState = 0;
    }

    /** The luminance plane of an NV21 frame as grey ARGB pixels. */
    private static NativeFrame greyFrame(byte[] yuv, int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int y = yuv[i] & 0xff;
            pixels[i] = 0xff000000 | (y << 16) | (y << 8) | y;
        }
        return new NativeFrame(width, height, pixels);
    }
}
