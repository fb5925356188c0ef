/*
 * Pairs a caller-supplied integer error code with the "code" string parsed from a JSON body;
 * construction throws JSONException when that field is absent.
 */
package com.alibaba.sdk.android.httpdns;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorResponse {
    private int errorCode;
    private String code;

    ErrorResponse(int errorCode, String data) throws JSONException {
        this.errorCode = errorCode;
        JSONObject jsonObject = new JSONObject(data);
        this.code = jsonObject.getString("code");
    }

    public String getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
