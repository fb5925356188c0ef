/** Stand-in for the Baidu face SDK (not served): what a liveness strategy reports of a frame. */
package com.baidu.idl.face.platform;

/**
 * This stub has only these statuses. The Baidu SDK's enum also has quality reminders such as
 * DetectRemindCodePoorIllumination and DetectRemindCodeImageBlured.
 */
public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeNoFaceDetected,
    DetectRemindCodeBeyondPreviewFrame,
    DetectRemindCodePitchOutofUpRange,
    DetectRemindCodePitchOutofDownRange,
    DetectRemindCodeYawOutofLeftRange,
    DetectRemindCodeYawOutofRightRange,
    DetectRemindCodeFaceMoreThanOne,
    DetectRemindCodeTooFar,
    DetectRemindCodeTooClose,
    DetectRemindCodeTimeout,
    FaceLivenessActionTypeLiveEye,
    FaceLivenessActionTypeLiveMouth,
    FaceLivenessActionTypeLivePitchUp,
    FaceLivenessActionTypeLivePitchDown,
    FaceLivenessActionTypeLiveYawLeft,
    FaceLivenessActionTypeLiveYawRight,
    FaceLivenessActionTypeLiveYaw,
    FaceLivenessActionTypeLivePitch,
    FaceLivenessActionComplete,
    FaceLivenessActionCodeTimeout,
    FaceLivenessActionCodeNotMatch,
    AuraStart,
    AuraColorChange,
    AuraColorError
}
