/*
 * Outgoing side of the link: connect to a server, then send requests over it.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.data.BAServerInfo;

public interface BISendCmd {
    void connectServer(BAServerInfo serverInfo);

    void sendRequest(BARequest request);
}
