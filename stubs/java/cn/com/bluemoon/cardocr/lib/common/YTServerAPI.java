/**
 * Stand-in for the bluemoon card OCR library (not served): there is no OCR server, so every request reports onFailure(404), which the app shows as
 * its configuration error.
 */
package cn.com.bluemoon.cardocr.lib.common;

import android.content.Context;

public class YTServerAPI {

    private OnRequestListener listener;

    public interface OnRequestListener {
        void onSuccess(int statusCode, String responseBody);

        void onFailure(int statusCode);
    }

    public YTServerAPI(Context context) {
    }

    public void setRequestListener(OnRequestListener listener) {
        this.listener = listener;
    }

    public void bankCardOcr(String imageBase64) {
        notAvailable();
    }

    public void idCardOcr(String imageBase64, int cardType) {
        notAvailable();
    }

    public void drivingLicenseOcr(String imageBase64, int type) {
        notAvailable();
    }

    public void bcOcr(String imageBase64) {
        notAvailable();
    }

    public void generalOcr(String imageBase64) {
        notAvailable();
    }

    private void notAvailable() {
        if (listener != null) {
            listener.onFailure(404);
        }
    }
}
