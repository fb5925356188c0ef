package cn.norvavio.moffice.agent;

/**
 * The client program refused or failed a request of the office agent (its error code: 1 or -1).
 */
public class AgentException extends RuntimeException {
    public AgentException(int errorCode) {
        this(errorCode, null);
    }

    public AgentException(int errorCode, String message) {
        super("client error " + errorCode + (message != null ? ": " + message : ""));
    }
}
