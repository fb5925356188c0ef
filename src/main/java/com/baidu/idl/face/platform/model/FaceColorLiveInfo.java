/*
 * Carries one color-liveness sample: a bitmap, a float array and a color type that the setter maps
 * from an int index. The class only converts index to enum and holds the rest as given.
 */
package com.baidu.idl.face.platform.model;

import android.graphics.Bitmap;

import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon.BDFaceFaceColorLiveType;

public class FaceColorLiveInfo {
    private Bitmap bitmap;
    /**
     * Stays null until setFaceColorLiveType gets an index from 0 to 6.
     */
    private BDFaceFaceColorLiveType faceColorLiveType;
    /**
     * The array is stored and returned by reference, so later changes by the caller show through
     * getFloatValues.
     */
    private float[] floatValues;

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    // Maps a color index (0-6) to the SDK's color liveness type; other values leave it unchanged.
    public void setFaceColorLiveType(int colorIndex) {
        BDFaceFaceColorLiveType bDFaceFaceColorLiveType;
        if (colorIndex == 0) {
            bDFaceFaceColorLiveType = BDFaceFaceColorLiveType.BDFACE_FACE_COLOR_LIVE_TYPE_WHITE;
        } else if (colorIndex == 1) {
            bDFaceFaceColorLiveType = BDFaceFaceColorLiveType.BDFACE_FACE_COLOR_LIVE_TYPE_RED;
        } else if (colorIndex == 2) {
            bDFaceFaceColorLiveType = BDFaceFaceColorLiveType.BDFACE_FACE_COLOR_LIVE_TYPE_GREEN;
        } else if (colorIndex == 3) {
            bDFaceFaceColorLiveType = BDFaceFaceColorLiveType.BDFACE_FACE_COLOR_LIVE_TYPE_BLUE;
        } else if (colorIndex == 4) {
            bDFaceFaceColorLiveType = BDFaceFaceColorLiveType.BDFACE_FACE_COLOR_LIVE_TYPE_YELLOW;
        } else if (colorIndex == 5) {
            bDFaceFaceColorLiveType = BDFaceFaceColorLiveType.BDFACE_FACE_COLOR_LIVE_TYPE_FUNCHSIA;
        } else if (colorIndex == 6) {
            bDFaceFaceColorLiveType = BDFaceFaceColorLiveType.BDFACE_FACE_COLOR_LIVE_TYPE_AQUA;
        } else {
            return;
        }
        // The field is assigned once here, after the chain, so only a matched index reaches this
        // line.
        this.faceColorLiveType = bDFaceFaceColorLiveType;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFloatValues(float[] floatValues) {
        this.floatValues = floatValues;
    }

    public BDFaceFaceColorLiveType getFaceColorLiveType() {
        return this.faceColorLiveType;
    }

    public float[] getFloatValues() {
        return this.floatValues;
    }
}
