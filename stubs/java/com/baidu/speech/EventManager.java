/** Stand-in for the Baidu speech SDK (not served): sends commands to the recogniser. */
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
