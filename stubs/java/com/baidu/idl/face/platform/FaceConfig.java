/**
 * Stand-in for the Baidu face SDK (not served): the liveness check's settings. The settings a caller gives the SDK
 * (FaceLiveManager's FaceLiveConfig) are this same object: FaceSDKManager hands it out too.
 */
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceConfig {
    private long timeDetectModule = 30 * 1000L;

    /** The milliseconds a check may last. */
    public long getTimeDetectModule() {
        return timeDetectModule;
    }

    public void setTimeDetectModule(long timeDetectModule) {
        this.timeDetectModule = timeDetectModule;
    }

    /** The video is recorded for as long as the check may last. */
    public long getRecordVideoTime() {
        return timeDetectModule;
    }

    /** 0: the result's images are the frames taken (1 would be the detector's face crops, which it has none of). */
    public int getOutputImageType() {
        return 0;
    }

    public boolean isOpenDistanceLive() {
        return false;
    }

    public boolean isOpenLocalGlobalActionLive() {
        return false;
    }

    /** randomCount of the actions, drawn at random; all of them, in their order, when it is 0 or more than there are. */
    public List<LivenessTypeEnum> getLivenessTypeList(List<LivenessTypeEnum> actions, int randomCount) {
        if (randomCount <= 0 || randomCount >= actions.size()) {
            return actions;
        }
        List<LivenessTypeEnum> drawn = new ArrayList<>(actions);
        Collections.shuffle(drawn);
        return drawn.subList(0, randomCount);
    }

    public List<LivenessTypeEnum> getLocalGlobalLivenessTypeList(List<LivenessTypeEnum> actions, int localCount,
                                                                 int globalCount) {
        return getLivenessTypeList(actions, localCount + globalCount);
    }
}
