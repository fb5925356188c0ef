package cn.norvavio.moffice.agent;

/**
 * Told when the office agent's connection to the client program comes up or goes down.
 */
public interface IConnectNofiy {
    void onConnectChanged(boolean connected);
}
