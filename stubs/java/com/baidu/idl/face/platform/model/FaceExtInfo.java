/** Stand-in for the Baidu face SDK (not served): a found face's details (the stand-in detector hands on none). */
package com.baidu.idl.face.platform.model;

public class FaceExtInfo {
}
