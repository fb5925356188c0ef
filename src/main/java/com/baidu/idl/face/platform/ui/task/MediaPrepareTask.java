package com.baidu.idl.face.platform.ui.task;

import android.os.AsyncTask;

/** Starts the camera and the video recorder away from the main thread; the screen does the work. */
public class MediaPrepareTask extends AsyncTask<Boolean, Void, Integer> {

    public interface Callback {
        /** 0 when recording started, -1 when the camera could not. */
        int doInBackground(boolean isRelease);

        void onPostExecute(Integer result);
    }

    private final Callback callback;

    public MediaPrepareTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Boolean... params) {
        return callback.doInBackground(params[0]);
    }

    @Override
    protected void onPostExecute(Integer result) {
        callback.onPostExecute(result);
    }
}
