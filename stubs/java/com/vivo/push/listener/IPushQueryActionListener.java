/** Stand-in for the vivo push SDK (not served): query callback. */
package com.vivo.push.listener;

public interface IPushQueryActionListener {

    void onSuccess(String result);

    void onFail(Integer errorCode);
}
