/** Stand-in for the Baidu face SDK (not served): the actions a check may ask, and how many of them it draws. */
package com.baidu.idl.facelive.api.entity;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class LivenessValueModel {
    public List<LivenessTypeEnum> actionList = new ArrayList<>();
    public int actionRandomNumber;
    public int localActionRandomNumber;
    public int globalActionRandomNumber;
}
