/** Stand-in for the Baidu face SDK (not served): how a check ended, with its images (key, Base64 image). */
package com.baidu.idl.facelive.api.entity;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.ArrayList;
import java.util.Map;

public class LivenessResult {
    private FaceStatusNewEnum status;
    private String message;
    private ArrayList<Map.Entry<String, ImageInfo>> imageData = new ArrayList<>();

    public FaceStatusNewEnum getStatus() {
        return status;
    }

    public void setStatus(FaceStatusNewEnum status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Map.Entry<String, ImageInfo>> getImageData() {
        return imageData;
    }

    public void setImageData(ArrayList<Map.Entry<String, ImageInfo>> imageData) {
        this.imageData = imageData;
    }
}
