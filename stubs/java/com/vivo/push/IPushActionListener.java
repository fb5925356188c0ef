/** Stand-in for the vivo push SDK (not served): push switch callback. */
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
