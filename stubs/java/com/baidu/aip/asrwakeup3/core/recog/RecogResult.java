/**
 * Stand-in for the Baidu speech demo helper RecogResult (not served): reads a recogniser event's
 * JSON (result_type, results_recognition, error, sub_error).
 */
package com.baidu.aip.asrwakeup3.core.recog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecogResult {

    private String resultType;
    private String[] resultsRecognition = new String[0];
    private int error;
    private int subError = -1;

    public static RecogResult parseJson(String jsonStr) {
        RecogResult result = new RecogResult();
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.error = json.optInt("error", 0);
            result.subError = json.optInt("sub_error", -1);
            result.resultType = json.optString("result_type", null);
            JSONArray arr = json.optJSONArray("results_recognition");
            if (arr != null) {
                result.resultsRecognition = new String[arr.length()];
                for (int i = 0; i < arr.length(); i++) {
                    result.resultsRecognition[i] = arr.getString(i);
                }
            }
        } catch (JSONException e) {
            result.error = -1;
        }
        return result;
    }

    /** error 0 (or no "error" key) means no error; unreadable JSON counts as an error. */
    public boolean hasError() {
        return error != 0;
    }

    public int getSubError() {
        return subError;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public boolean isFinalResult() {
        return "final_result".equals(resultType);
    }

    public boolean isPartialResult() {
        return "partial_result".equals(resultType);
    }

    public boolean isNluResult() {
        return "nlu_result".equals(resultType);
    }
}
