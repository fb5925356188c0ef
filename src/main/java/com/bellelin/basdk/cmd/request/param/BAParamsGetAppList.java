/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGetAppList {

}
