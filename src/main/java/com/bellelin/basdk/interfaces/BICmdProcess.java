package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.BABaseCommand;

/**
 * Handles a command; true when it was consumed, so later processors do not see it.
 */
public interface BICmdProcess {
    boolean process(BABaseCommand cmd);
}
