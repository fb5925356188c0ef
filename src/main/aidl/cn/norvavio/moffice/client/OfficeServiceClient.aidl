package cn.norvavio.moffice.client;

import cn.norvavio.moffice.client.OfficeEventListener;

/** A client program that governs the office program's files and commands (bound by AgentConnectionManager). */
interface OfficeServiceClient {
    OfficeEventListener getOfficeEventListener();
}
