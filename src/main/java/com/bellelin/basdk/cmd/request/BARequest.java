/*
 * Base class for outgoing commands. Each instance takes a sequence number from a static counter
 * shared by all subclasses. When built with a params object, the subclass's createCmd immediately
 * sets the command code and fields. A status field tracks the send state using the CMD_ constants.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.BABaseCommand;

public abstract class BARequest extends BABaseCommand {

    public static final int CMD_SENDING = 1;

    public static final int CMD_SENDOK = 2;

    public static final int CMD_SENDFAILED = 3;

    public static final int CMD_RESPOSED = 4;

    public static final int CMD_DEFAULT = 0;

    public static final String TAG = "BACommandRequest";

    /**
     * Starts at 0, which equals CMD_DEFAULT; setStatus accepts any int without checking it against
     * the constants.
     */
    private int status = 0;

    private static int cmdOrder = 0;

    /**
     * Returns values from 0 to Integer.MAX_VALUE - 1. After MAX_VALUE - 1 is returned the counter
     * holds MAX_VALUE, so the next call resets it and returns 0 rather than overflowing to a
     * negative number.
     */
    private static int createCmdOrder()
    {
        if (cmdOrder >= Integer.MAX_VALUE)
        {
            cmdOrder = 0;
        }
        return cmdOrder++;
    }

    public BARequest()
    {
        super();
        setCmdOrder(createCmdOrder());
    }

    public BARequest(Object params)
    {
        super();
        setCmdOrder(createCmdOrder());
        // createCmd runs inside this constructor, before subclass instance initializers, so
        // implementations can rely only on the argument and on static constants.
        createCmd(params);
    }

    public abstract void createCmd(Object params);

    @Override
    public byte[] toBytes()
    {
        return super.toBytes();
    }

    @Override
    public String toString()
    {
        return super.toString();
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

}
