/** Stand-in for the Baidu face SDK (not served): what a liveness strategy tells the screen beside the statuses. */
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ActionLiveInfo;
import com.baidu.idl.face.platform.model.FaceExtInfo;

public interface ILivenessViewCallback {
    void setCurrentLiveType(LivenessTypeEnum type);

    void viewReset();

    void animStop();

    /** type: -1 no colour, 0 the starting white, 1 to 6 a colour flash, 7 the end; index: the colour shown. */
    void setBackgroundColor(int type, int index);

    void setFaceInfo(FaceExtInfo faceInfo);

    void setActionCountDown(long countDown);

    /** The milliseconds since the check began. */
    void setTimeDistance(long time);

    void setQualityInfo(String qualityRemind, float currentValue, float thresholdValue);

    void setActionInfo(ActionLiveInfo info);

    void setLiveScore(float score);

    void setCurrentDistanceType(int type);

    void startRecordVideo(boolean isStart);
}
