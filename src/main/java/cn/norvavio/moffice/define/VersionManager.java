package cn.norvavio.moffice.define;

/**
 * Which edition of the office program this is: the enterprise edition, whose service answers
 * OfficeService (not the OEM players' AppService), without the eSDK clipboard.
 */
public class VersionManager {
    private static final VersionManager sInstance = new VersionManager();

    public static VersionManager instance() {
        return sInstance;
    }

    public static boolean isSupportExternalAidlCall() {
        return false;
    }

    public boolean isHuaweiEsdk() {
        return false;
    }
}
