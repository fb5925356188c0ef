/** Stand-in for the iAppOffice SDK's licence constants (not served): AppRegister names none of them. */
package com.almetix.commonrequestauthority;

public interface AlmetixConstant {
}
