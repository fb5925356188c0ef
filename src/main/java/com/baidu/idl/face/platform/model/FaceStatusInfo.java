/*
 * Bundles a face status enum, a timestamp and an array of FaceExtInfo, kept by reference, set and
 * read as given.
 */
package com.baidu.idl.face.platform.model;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

public class FaceStatusInfo {
    private FaceExtInfo[] faceExtInfos;
    private FaceStatusNewEnum status;
    /**
     * Written by setTimeStamp, but no getter reads it back.
     */
    private long timeStamp;

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setStatus(FaceStatusNewEnum faceStatusNewEnum) {
        this.status = faceStatusNewEnum;
    }

    public void setFaceExtInfos(FaceExtInfo[] faceExtInfos) {
        this.faceExtInfos = faceExtInfos;
    }

    public FaceExtInfo[] getFaceExtInfos() {
        return this.faceExtInfos;
    }

    public FaceStatusNewEnum getStatus() {
        return this.status;
    }
}
