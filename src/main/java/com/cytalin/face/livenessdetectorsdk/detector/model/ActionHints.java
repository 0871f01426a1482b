/*
 * Turns action type codes into string keys for step hints; getHintSequence builds the ordered keys
 * for one action by calling getStepHintKey, always putting the neutral key first, and both methods
 * are static with no shared state.
 */
package com.cytalin.face.livenessdetectorsdk.detector.model;

import java.util.ArrayList;
import java.util.List;

public final class ActionHints {
    private static String actionTypeTag = "FacialActionType";

    /**
     * Each known code appends its suffix to the shared hint prefix; code 0 and any unknown code,
     * such as 50, give the "normal" key.
     */
    public static String getStepHintKey(int actionType) {
        String stepKey = "";
        switch (actionType) {
            case 1:
                stepKey += "cytalin_step_hint_" + "mouthopen";
                break;
            case 3:
                stepKey += "cytalin_step_hint_" + "eyeclose";
                break;
            case 51:
                stepKey += "cytalin_step_hint_" + "headleft";
                break;
            case 52:
                stepKey += "cytalin_step_hint_" + "headright";
                break;
            case 53:
                stepKey += "cytalin_step_hint_" + "headup";
                break;
            case 54:
                stepKey += "cytalin_step_hint_" + "headdown";
                break;
            case 60:
                stepKey += "cytalin_step_hint_" + "headshake";
                break;
            case 0:
            default:
                stepKey += "cytalin_step_hint_" + "normal";
                break;
        }
        return stepKey;
    }

    /**
     * Codes 1, 3 and 51 to 54 add one key after "normal"; code 60 expands to left, normal, right,
     * giving four keys: normal, headleft, normal, headright. Any other code leaves only the
     * "normal" key.
     */
    public static List<String> getHintSequence(int actionType) {
        final List<String> sequence = new ArrayList<String>();

        sequence.add(getStepHintKey(0));

        switch (actionType) {
            case 1:
                sequence.add(getStepHintKey(1));
                break;
            case 3:
                sequence.add(getStepHintKey(3));
                break;
            case 51:
                sequence.add(getStepHintKey(51));
                break;
            case 52:
                sequence.add(getStepHintKey(52));
                break;
            case 53:
                sequence.add(getStepHintKey(53));
                break;
            case 54:
                sequence.add(getStepHintKey(54));
                break;
            case 60:
                sequence.add(getStepHintKey(51));
                sequence.add(getStepHintKey(0));
                sequence.add(getStepHintKey(52));
                break;
        }

        return sequence;
    }
}
