/*
 * Thin wrappers over the default greenrobot EventBus. register and unregister check isRegistered
 * first, so a repeated register does not throw. sendEvent posts a BaseEvent to every registered
 * subscriber.
 */
package com.galnelor.doc.util;

import com.galnelor.doc.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(BaseEvent<?> event) {
        EventBus.getDefault().post(event);
    }
}
