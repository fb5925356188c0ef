/** Stand-in for the Baidu face SDK (not served): the actions a liveness check asks for. */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadUp, HeadDown, HeadLeft, HeadRight, HeadShake, HeadUpDown
}
