/*
 * Registers string resource ids for sixteen face SDK statuses on the FaceSDKManager singleton
 * through setTip, one call per status; the class keeps no state of its own, so initializeResId is
 * all of its work.
 */
package com.baidu.idl.face.platform.ui;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;

/**
 * Gives the face SDK the texts the liveness screens show for its statuses (read in the language set when shown).
 */
public class FaceSDKResSettings {

    public static void initializeResId() {
        FaceSDKManager sdk = FaceSDKManager.getInstance();
        // Only resource ids are handed over, one per status; a status missing from this list gets
        // no text from this method.
        sdk.setTip(FaceStatusNewEnum.DetectRemindCodeNoFaceDetected, R.string.faceLivenessMovetoFrameText);
        sdk.setTip(FaceStatusNewEnum.DetectRemindCodeTimeout, R.string.faceLivenessDetectTimeoutText);
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionTypeLiveEye, R.string.faceLivenessActionEyeText);
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionTypeLiveMouth, R.string.faceLivenessActionMouthText);
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionTypeLivePitchUp, R.string.faceLivenessActionHeadUpText);
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionTypeLivePitchDown, R.string.faceLivenessActionHeadDownText);
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionTypeLiveYawLeft, R.string.faceLivenessActionHeadLeftText);
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionTypeLiveYawRight, R.string.faceLivenessActionHeadRightText);
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionTypeLiveYaw, R.string.faceLivenessActionYawText);
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionTypeLivePitch, R.string.faceLivenessActionPitchText);
        // The completed action and the OK status share faceLivenessCompletionText, so both show
        // the same words.
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionComplete, R.string.faceLivenessCompletionText);
        // A mismatched action code reuses collect_tips_3 rather than one of the faceLiveness
        // texts.
        sdk.setTip(FaceStatusNewEnum.FaceLivenessActionCodeNotMatch, R.string.collect_tips_3);
        sdk.setTip(FaceStatusNewEnum.OK, R.string.faceLivenessCompletionText);
        // These three statuses cover the colour-flash check: its start, each colour change and a
        // colour error.
        sdk.setTip(FaceStatusNewEnum.AuraStart, R.string.faceLivenessScreenWillFlash);
        sdk.setTip(FaceStatusNewEnum.AuraColorChange, R.string.faceLivenessScreenColorChanging);
        sdk.setTip(FaceStatusNewEnum.AuraColorError, R.string.faceLivenessColorError);
    }
}
