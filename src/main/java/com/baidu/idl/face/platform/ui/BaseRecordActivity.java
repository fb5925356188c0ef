package com.baidu.idl.face.platform.ui;

import android.media.MediaRecorder;
import android.view.TextureView;

import com.baidu.idl.face.platform.ui.task.MediaPrepareTask;
import com.baidu.idl.face.platform.ui.utils.CameraUtils;

import java.io.File;
import java.io.IOException;

/**
 * A liveness screen that records a video of the check: the camera's preview goes to a TextureView (whose frames the
 * screen hands to the check) and to a video file in the app's cache.
 */
public abstract class BaseRecordActivity extends BaseCameraActivity
        implements TextureView.SurfaceTextureListener, MediaPrepareTask.Callback {

    protected MediaRecorder mMediaRecorder;
    // 当前视频文件，开始录制前为 null
    protected String currentSaveName;

    /** Opens the camera onto the view and prepares the recorder (run off the main thread); false if either fails. */
    public boolean startPreview(TextureView textureView) {
        textureView.setSurfaceTextureListener(this);
        // opens the camera with its preview size and turn, then moves its preview onto the view
        startPreview(null, null);
        if (mCamera == null) {
            return false;
        }
        try {
            mCamera.stopPreview();
            mCamera.setPreviewTexture(textureView.getSurfaceTexture());
            mCamera.startPreview();
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setVideoSize(mPreviewWidth, mPreviewHight);
            mMediaRecorder.setOrientationHint(mPreviewDegree);
            currentSaveName = new File(getCacheDir(), "liveness_" + System.currentTimeMillis() + ".mp4").getPath();
            mMediaRecorder.setOutputFile(currentSaveName);
            mMediaRecorder.prepare();
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void stopPreview() {
        if (mCamera != null) {
            try {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                CameraUtils.releaseCamera(mCamera);
                mCamera = null;
            }
        }
    }

    /** Ends the recording (the file stays) and gives the camera back to the screen. */
    public void releaseMediaRecorder() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stopped before it recorded anything: no video
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (mCamera != null) {
                mCamera.lock();
            }
        }
    }

    public void deleteVideo() {
        if (currentSaveName != null) {
            new File(currentSaveName).delete();
        }
    }
}
