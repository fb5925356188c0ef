/*
 * Tracks one user's state in a group call: whether they have entered, when they were invited, and
 * whether they are muted or speaking.
 */
package com.bellelin.basdk.data;

public class BAGroupCallUser {
    /**
     * Neither constructor checks this for null.
     */
    private BAUser baUser;
    private boolean isEnter;
    private long inviteTime;
    private boolean isMute;
    private boolean isSpeak;

    public boolean isSpeak() {
        return isSpeak;
    }

    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public BAUser getBaUser() {
        return baUser;
    }

    public void setBaUser(BAUser baUser) {
        this.baUser = baUser;
    }

    public boolean isEnter() {
        return isEnter;
    }

    public void setEnter(boolean enter) {
        isEnter = enter;
    }

    /**
     * Leaves inviteTime at 0. Both constructors start with isMute and isSpeak false, and the
     * three-argument form also records the invite time.
     */
    public BAGroupCallUser(BAUser baUser, boolean isEnter) {
        this.baUser = baUser;
        this.isEnter = isEnter;
    }

    public BAGroupCallUser(BAUser baUser, boolean isEnter, long inviteTime) {
        this.baUser = baUser;
        this.isEnter = isEnter;
        this.inviteTime = inviteTime;
    }
}
