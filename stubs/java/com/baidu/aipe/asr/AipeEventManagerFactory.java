/**
 * Stand-in for the Baidu speech (aipe) SDK (not served): there is no recognition engine, so
 * "asr.start" is answered at once with an "asr.finish" event carrying an error
 * ({"error":-1,"sub_error":-1,"desc":"speech recognition not available"}); other commands do nothing.
 */
package com.baidu.aipe.asr;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;

import java.util.ArrayList;
import java.util.List;

public class AipeEventManagerFactory {

    public void setAkSk(String appId, String ak, String sk) {
    }

    public EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new ArrayList<EventListener>();

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(EventListener listener) {
                listeners.remove(listener);
            }

            @Override
            public void send(String name, String params, byte[] data, int offset, int length) {
                if ("asr.start".equals(name)) {
                    String error = "{\"error\":-1,\"sub_error\":-1,\"desc\":\"speech recognition not available\"}";
                    for (EventListener listener : new ArrayList<EventListener>(listeners)) {
                        listener.onEvent("asr.finish", error, null, 0, 0);
                    }
                }
            }
        };
    }
}
