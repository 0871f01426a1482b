/*
 * Registers and unregisters subscribers on the default EventBus, checking isRegistered first so a
 * repeat call is skipped instead of raising EventBus's already-registered error; any exception,
 * such as for a subscriber with no event methods, is printed, not thrown.
 */
package com.alnevio.rptheme.helper;

import de.greenrobot.event.EventBus;

public final class EventBusHelper {

    /**
     * register
     *
     * @param subscriber obj
     */
    public static void register(Object subscriber) {
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * unregister
     *
     * @param subscriber obj
     */
    public static void unregister(Object subscriber) {
        try {
            if (EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
