/**
 * Stand-in for the Baidu face SDK (not served): the settings a caller gives a face collection. Actions are asked,
 * colours are not flashed, the result pages and the timeout dialog are shown, in Chinese, with sound, on the front
 * camera, until the caller sets otherwise.
 */
package com.baidu.idl.facelive.api.entity;

import com.baidu.idl.face.platform.FaceConfig;

public class FaceLiveConfig extends FaceConfig {
    private String livenessLanguage = "ZH_CN";
    private boolean openActionLive = true;
    private boolean openColorLive;
    private LivenessValueModel livenessValueModel = new LivenessValueModel();

    /** "ZH_CN" or "EN". */
    public String isLivenessLanguage() {
        return livenessLanguage;
    }

    public void setLivenessLanguage(String livenessLanguage) {
        this.livenessLanguage = livenessLanguage;
    }

    public boolean isOpenBackCamera() {
        return false;
    }

    public boolean isShowResultView() {
        return true;
    }

    public boolean isShowTimeoutDialog() {
        return true;
    }

    public boolean isShowLanguageSwitch() {
        return false;
    }

    public boolean isSound() {
        return true;
    }

    public boolean isOpenActionLive() {
        return openActionLive;
    }

    public void setIsOpenActionLive(boolean openActionLive) {
        this.openActionLive = openActionLive;
    }

    public boolean isOpenColorLive() {
        return openColorLive;
    }

    public void setIsOpenColorLive(boolean openColorLive) {
        this.openColorLive = openColorLive;
    }

    /** The name and ID card number the screens show of the person checked: none given. */
    public String getName() {
        return null;
    }

    public String getIdcardNumber() {
        return null;
    }

    public LivenessValueModel getLivenessValueModel() {
        return livenessValueModel;
    }

    public void setLivenessValueModel(LivenessValueModel livenessValueModel) {
        this.livenessValueModel = livenessValueModel;
    }
}
