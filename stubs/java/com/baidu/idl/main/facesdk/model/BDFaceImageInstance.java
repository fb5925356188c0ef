/** Stand-in for the Baidu face SDK (not served): an image buffer of the native face engine. */
package com.baidu.idl.main.facesdk.model;

public class BDFaceImageInstance {
    public byte[] data;
    public int width;
    public int height;
    public BDFaceSDKCommon.BDFaceImageType imageType;
}
