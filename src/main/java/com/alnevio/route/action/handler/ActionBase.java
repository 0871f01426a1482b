/*
 * Base for actions encoded as "actionId|param|extra". The constructor splits the string and parses
 * the id, and execute passes id and param to the subclass's dispatch. Missing parts leave fields
 * at their defaults: 0 for the id, null for param and extra.
 */
package com.alnevio.route.action.handler;

import android.content.Context;
import android.text.TextUtils;

public abstract class ActionBase implements ActionHandler {

    protected int actionId;

    protected String param;

    protected String extra;

    protected Context context;

    /**
     * @param callToValue "actionId|param|extra"
     */
    public ActionBase(Context context, String callToValue) {
        this.context = context;
        if (TextUtils.isEmpty(callToValue)) {
            return;
        }

        // split takes a regex, so the pipe must be escaped; trailing empty parts are dropped, so
        // "6|" gives one part and param stays null.
        String[] callTo = callToValue.split("\\|");
        if (callTo == null || callTo.length <= 0) {
            return;
        }

        actionId = 0;
        try {
            // A non-numeric id such as in "abc|x" leaves actionId at 0 after the stack trace,
            // while param is still set to "x".
            actionId = Integer.parseInt(callTo[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callTo.length >= 2) {
            param = callTo[1];
            if (callTo.length >= 3) {
                extra = callTo[2];
            }
        }
    }

    /**
     * @return the action id
     */
    public final int getActionId() {
        return actionId;
    }

    /**
     * @return the action param
     */
    public final String getParam() {
        return param;
    }

    /**
     * execute the action
     */
    public final void execute() {
        dispatch(actionId, param);
    }

}
