/** Stand-in for the Baidu face SDK (not served): a face the detector found (the stand-in detector finds none). */
package com.baidu.idl.main.facesdk;

public class FaceInfo {
}
