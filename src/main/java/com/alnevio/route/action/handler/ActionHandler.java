package com.alnevio.route.action.handler;

/**
 * actionId is the first field of the call string, and param is the second field or null.
 */
public interface ActionHandler {

    /**
     * dispatch the action
     * 
     * @param actionId
     *            the action id
     */
    public void dispatch(int actionId, String param);
}
