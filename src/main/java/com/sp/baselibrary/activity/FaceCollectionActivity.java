/*
 * Captures a face with a liveness check and sends it to the app's server to register it or search
 * for it. Each button calls collectFace with a type; collectFace asks for camera and audio
 * permissions and starts FaceCollectionManagement.startFaceLiveness. On a zero result code it
 * pulls base64 images out of the callback map. Type 1 posts the first image to the "register" path
 * and type 2 to "search", and the server's answer is only logged.
 */
package com.sp.baselibrary.activity;

import android.Manifest;
import android.view.View;

import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.luck.picture.lib.tools.ToastUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.FaceCollectionManagement;
import com.sp.uhfg.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceCollectionActivity extends BaseActivity {

    private static final String TAG = "FaceCollectionActivity";

    @Override
    protected int getContentView() {
        return R.layout.activity_face_collection;
    }

    @Override
    protected void init() {
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectFace(0);
            }
        });

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectFace(1);
            }
        });

        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectFace(2);
            }
        });

    }

    /**
     * type selects what happens after capture: 1 registers, 2 searches, and any other value, such
     * as 0 from the first button, stops once the images are parsed.
     */
    private void collectFace(final int type) {
        final String[] permissionList = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        // The liveness capture starts only from superPermission, the callback reached once the
        // permissions are granted.
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                FaceCollectionManagement.startFaceLiveness(acty, new FaceServiceCallbck() {
                    @Override
                    public void onCallback(int resultCode, Map<String, Object> map) {
                        // A non-zero result code shows a failure toast. A zero code that yields no
                        // images does nothing further, apart from the toast
                        // parseImagesFromCallback shows when data is missing.
                        if (resultCode==0){
                            List<String> strings = parseImagesFromCallback(map);
                            if (!strings.isEmpty()){
                                switch (type){
                                    case 1:{
                                        String url=faceServer("register");
                                        uploadImagesToServer(url,strings,1);
                                    }break;

                                    case 2:{
                                        String url=faceServer("search");
                                        uploadImagesToServer(url,strings,2);
                                    }
                                }
                            }
                        }else {
                            ToastUtils.s(acty,"失败");
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.e(TAG, "onCancel()");
                    }
                });

            }
        }, R.string.ask_again, permissionList);
    }

    /** The face server's address: this machine's server, as the app's settings name it (protocol, id_address, port). */
    private static String faceServer(String action) {
        return String.format(Locale.CHINA, "%s://%s:%d/%s", RuntimeParams.getServerProtocol(),
                RuntimeParams.getServerIp(), RuntimeParams.getServerPort(), action);
    }

    /**
     * Reads the "data" entry as a JSONObject and copies each string of its "imageData" array in
     * order. A null data entry shows a toast and returns an empty list. If reading fails midway,
     * the exception is logged and the images read so far are returned, so callers only need to
     * check for an empty list.
     */
    public List<String> parseImagesFromCallback(Map<String, Object> resultMap) {
        String resultMsg = (String) resultMap.get("resultMsg");
        JSONObject jsonObject = (JSONObject) resultMap.get("data");

        if (jsonObject == null) {
            ToastUtils.s(acty, "人脸数据为空");
            return new ArrayList<>();
        }

        List<String> imageList = new ArrayList<>();
        try {
            JSONArray imageData = jsonObject.getJSONArray("imageData");
            for (int i = 0; i < imageData.length(); i++) {
                String image = imageData.getString(i);
                imageList.add(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "ss==" + e.getMessage());
        }
        return imageList;
    }

    /**
     * 将List<String>集合中的图片数据发送到后台接口并处理返回值
     *
     * @param url             后台接口的URL
     * @param imageBase64List 包含图片Base64编码数据的List
     */
    public void uploadImagesToServer(String url,
                                     List<String> imageBase64List, int type) {
        if (StringUtils.isEmpty(url)) {
            ToastUtils.s(acty, "url 不能为空");
            LogUtil.e(TAG, "url 不能为空");
            return;
        }

        if (imageBase64List == null || imageBase64List.isEmpty()) {
            ToastUtils.s(acty, "图片列表为空");
            LogUtil.e(TAG, "图片列表为空");
            return;
        }

        // Only the first image is sent, prefixed as a PNG data URI. The body is a JSON object with
        // the model, detector and anti-spoofing settings, plus, for type 1, the name to register
        // the face under.
        Map<String, Object> queryCriteria = new HashMap<>();
        queryCriteria.put("img", "data:image/png;base64," + imageBase64List.get(0));
        queryCriteria.put("model_name", "ArcFace");
        queryCriteria.put("detector_backend", "retinaface");
        queryCriteria.put("anti_spoofing", true);
        if(type==1){
            queryCriteria.put("img_name","李四");
        }

        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJsonString(queryCriteria));
        Request request = new Request.Builder().url(url).post(body).build();
        // enqueue runs the call off the main thread, and both callbacks run on an OkHttp
        // background thread and only log. string() reads and consumes the body, so it is called
        // once per response.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                LogUtil.e(TAG, "上传失败: " + e.getMessage());
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                if (response.isSuccessful()) {
                    LogUtil.e(TAG, "上传成功: " + responseBody.string());
                } else {
                    LogUtil.e(TAG, "上传失败: " + response.code() + "," + responseBody.string());
                }
            }
        });
    }
}
