/*
 * Wraps a speech recognition EventManager in one cached instance per process. Construction builds
 * the engine with credentials from AuthUtil and attaches the internal eventListener.
 * startSpeechRecognition sends the start command, and recognition events then arrive
 * asynchronously at eventListener. It turns them into SpeechRecognitionEntity objects for the
 * single OnSpeechRecognitionListener: final results carry result "1", and failed finishes carry
 * "0" with a message picked by sub-error code. The registered flag lets unregister followed by
 * start reattach the listener on the same instance.
 */
package com.baidu.aip.asrwakeup3.core.mini;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.baidu.aip.asrwakeup3.core.util.AuthUtil;
import com.baidu.aipe.asr.AipeEventManagerFactory;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class SpeechRecognitionManager {
    private EventManager asr;
    //离线命令词开关
    private boolean enableOffline = false;
    private OnSpeechRecognitionListener listener;
    private Context context;
    /**
     * Only the Context passed to the first getInstance call is kept; later arguments are ignored.
     */
    private static SpeechRecognitionManager instance;
    /**
     * True while eventListener is attached to asr; cleared by unregister so the next start knows
     * to register again.
     */
    private boolean registered;

    public interface OnSpeechRecognitionListener {
        void speechRecordingReceive(SpeechRecognitionEntity data);
    }

    private SpeechRecognitionManager(Context context) {
        this.context = context;
        initEventManager();
    }

    public static SpeechRecognitionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechRecognitionManager(context);
        }
        return instance;
    }

    /**
     * Replaces any earlier listener; while it is null, eventListener builds entities but delivers
     * nothing.
     */
    public void setOnSpeechRecognitionListener(OnSpeechRecognitionListener listener) {
        this.listener = listener;
    }

    private void initEventManager() {
        AipeEventManagerFactory factory = new AipeEventManagerFactory();
        factory.setAkSk(AuthUtil.getInstance().getAppId(), AuthUtil.getInstance().getAk(), AuthUtil.getInstance().getSk());
        // Creates the engine only after credentials are set on the factory, and the listener is
        // registered right away so no early event is missed.
        asr = factory.create(context, "asr");
        asr.registerListener(eventListener); //  EventListener 中 onEvent方法
        registered = true;
        if (enableOffline) {
            loadOfflineEngine();
        }
    }

    public void loadOfflineEngine() {
        // Insertion order is kept in the JSON sent to the engine; the grammar file is read from
        // the app's assets.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("decoder", 2);
        String grammerPath = "assets://baidu_speech_grammar.bsg";
        map.put("grammar", grammerPath);
        asr.send("asr.kws.load", new JSONObject(map).toString(), null, 0, 0);
    }

    /**
     * Codes that share a meaning fall through to one message, e.g. 3011 and 3012 both give the
     * network message; any unlisted code gives the generic "recognition failed" text.
     */
    private String getErrorStr(int subErrorCode) {
        String msg = "";
        switch (subErrorCode) {
            case 3014:
                msg = "用户取消";
                break;
            case 3004:
                msg = "鉴权失败，没有权限调用接口";
                break;
            case 3013:
            case 3003:
                msg = "服务后端异常";
                break;
            case 3006:
                msg = "服务后端VAD异常";
                break;
            case 3008:
                msg = "开始参数帧参数错误，包括漏写";
                break;
            case 3005:
                msg = "音频质量问题，无效音频";
                break;
            case 3012:
            case 3011:
                msg = "网络异常";
                break;
            case 3101:
                msg = "检测到您长时间没有说话，已自动取消语音识别";
                break;
            case 3001:
                msg = "后端从SDK读数据失败，可能是sdk检测到后端超时，断开了连接";
                break;
            default:
                msg = "识别失败，请确保说话清晰";
                break;
        }
        return msg;
    }

    public void startSpeechRecognition() {
        // Reattaches the listener after unregister, loading the offline engine again when
        // enableOffline is set, before asr.start is sent.
        if (!registered) {
            asr.registerListener(eventListener);
            registered = true;
            if (enableOffline) {
                loadOfflineEngine();
            }
        }
        Map<String, Object> params = new LinkedHashMap<>();
        if (enableOffline) {
            params.put("decoder", 2);
        }
        // Volume events are turned off, so only result and finish events matter to eventListener.
        params.put("accept-audio-volume", false);
        String json = new JSONObject(params).toString(); // 上面参数拼json
        asr.send("asr.start", json, null, 0, 0);

        // 自动检测常规错误
        AutoCheck autoCheck = new AutoCheck(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        autoCheck.obtainErrorMessage();
                    }
                }
            }
        }, enableOffline);
        autoCheck.checkAsr(params);
    }

    public void stopSpeechRecognition() {
        if (asr == null) {
            return;
        }
        // Asks the engine to stop listening; a null engine makes this a no-op.
        asr.send("asr.stop", null, null, 0, 0);
    }

    public void unloadOfflineEngine() {
        asr.send("asr.kws.unload", null, null, 0, 0);
    }

    /**
     * Cancel first, then unload the offline engine, then drop the listener. The next
     * startSpeechRecognition on this cached instance registers the listener again.
     */
    public void unregister() {
        // Cancel with an empty JSON object ends any session in progress before unloading and
        // unregistering.
        asr.send("asr.cancel", "{}", null, 0, 0);
        if (enableOffline) {
            unloadOfflineEngine();
        }
        // 必须与registerListener成对出现
        asr.unregisterListener(this.eventListener);
        registered = false;
    }

    EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            // asr.partial carries both partial and final results; only final ones reach the
            // listener.
            if (name.equals("asr.partial")) {
                // 识别相关的结果
                RecogResult result = RecogResult.parseJson(params);
                String[] results_recognition = result.getResultsRecognition();

                if (result.isFinalResult()) {
                    // The candidate phrases are joined with commas, e.g. ["hello", "hallo"]
                    // becomes "hello,hallo".
                    String recognition = String.join(",", results_recognition);
                    SpeechRecognitionEntity entity = new SpeechRecognitionEntity();
                    entity.setResult("1");
                    entity.setMsg("识别成功");
                    entity.setData(recognition);
                    if (listener != null) {
                        listener.speechRecordingReceive(entity);
                    }
                } else if (!result.isPartialResult()) {
                    // 语义结果
                    result.isNluResult();
                }
            } else if (name.equals("asr.finish")) {
                // A finish event is reported only when it has an error, with the sub-error code's
                // message replacing "识别结束"; a clean finish sends nothing.
                SpeechRecognitionEntity entity = new SpeechRecognitionEntity();
                entity.setResult("0");
                entity.setMsg("识别结束");
                RecogResult result = RecogResult.parseJson(params);
                if (result.hasError()) {
                    int subErrorCode = result.getSubError();
                    entity.setMsg(getErrorStr(subErrorCode));
                    if (listener != null) {
                        listener.speechRecordingReceive(entity);
                    }
                }
            }
        }
    };


}
