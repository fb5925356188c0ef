package com.baidu.idl.face.platform.ui;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.util.Base64;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.sp.appplatform.TestSupport;
import com.sp.baselibrary.activity.FaceCollectionActivity;
import com.sp.baselibrary.tools.FaceCollectionManagement;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextureView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The face liveness screens, started by the face library's public call (FaceCollectionManagement.startFaceLiveness)
 * as a calling program would, or by the face SDK's own call with colour liveness on. The SDK's licence is refused
 * (its stand-in verifies none), so the checks begin behind it: the test creates the screen the SDK started as it
 * starts it after a passed licence. The test is the device: a front camera and what its preview shows, and the
 * person in front of it (the system property stub.face.pose that the SDK's stand-in reads).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceLivenessTest.CameraPicture.class)
public class FaceLivenessTest {
    /** The camera's preview on a TextureView: its surface, made once the view is on the screen, and its picture. */
    @Implements(TextureView.class)
    public static class CameraPicture extends ShadowTextureView {
        @RealObject
        private TextureView view;
        private SurfaceTexture texture;

        @Implementation
        protected SurfaceTexture getSurfaceTexture() {
            if (texture == null && view.isAttachedToWindow()) {
                texture = new SurfaceTexture(0);
            }
            return texture;
        }

        @Implementation
        protected Bitmap getBitmap() {
            return Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        }
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();
    /** What the caller was answered: the code and the map, or "cancel". */
    private final List<Object> answers = new ArrayList<>();
    private final FaceServiceCallbck caller = new FaceServiceCallbck() {
        @Override
        public void onCallback(int resultCode, Map<String, Object> resultMap) {
            answers.add(resultCode);
            answers.add(resultMap);
        }

        @Override
        public void onCancel() {
            answers.add("cancel");
        }
    };

    @Before
    public void setUp() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.face.pose");
        FaceLiveManager.getInstance().getFaceConfig().setIsOpenColorLive(false);
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy(); // ends a liveness screen's frame thread
        }
    }

    @Test
    public void theRefusedLicenceStopsTheCheck() {
        FaceCollectionManagement.startFaceLiveness(RuntimeEnvironment.getApplication(), caller);
        FaceActionLivenessVideoActivity live = screen(FaceActionLivenessVideoActivity.class, nextStarted());
        assertEquals("验证失败，请重试", tip(live));
        live.findViewById(R.id.liveness_close).performClick();
        assertEquals(List.of("cancel"), answers);
    }

    @Test
    public void theAskedActionLeadsToTheSuccessPageAndTheImages() throws Exception {
        FaceActionLivenessVideoActivity live = startBehindLicence(FaceActionLivenessVideoActivity.class);
        frame(live);
        assertEquals("请把脸移入框内", tip(live));
        pose("Front", live);
        pose(asked(tip(live)), live);
        frame(live);
        CollectionSuccessActivity success = screen(CollectionSuccessActivity.class, nextStarted());
        assertTrue(showsText(success, "采集成功"));
        success.findViewById(R.id.btn_return_home).performClick();
        assertTrue(live.isFinishing());
        assertEquals(0, answers.get(0));
        JSONObject data = (JSONObject) ((Map<?, ?>) answers.get(1)).get("data");
        assertEquals(1, data.getJSONArray("imageData").length());
    }

    @Test
    public void anotherActionLeadsToTheFailurePage() {
        FaceActionLivenessVideoActivity live = startBehindLicence(FaceActionLivenessVideoActivity.class);
        pose("Front", live);
        pose(asked(tip(live)).equals("HeadUp") ? "HeadDown" : "HeadUp", live);
        CollectFailureActivity failure = screen(CollectFailureActivity.class, nextStarted());
        assertTrue(showsText(failure, "采集失败"));
        assertTrue(showsText(failure, "请按提示完成动作"));
        failure.findViewById(R.id.btn_return_home_failure).performClick();
        assertEquals(FaceStatusNewEnum.FaceLivenessActionCodeNotMatch.ordinal(), answers.get(0));
    }

    @Test
    public void theTimeRunningOutEndsTheCheck() {
        FaceActionLivenessVideoActivity live = startBehindLicence(FaceActionLivenessVideoActivity.class);
        pose("Front", live);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        frame(live);
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(showsText(timeout.getWindow().getDecorView(), "检测超时"));
        timeout.findViewById(R.id.btn_dialog_return).performClick();
        assertTrue(live.isFinishing());
        assertEquals(FaceStatusNewEnum.DetectRemindCodeTimeout.ordinal(), answers.get(0));
    }

    /** Colour liveness (the SDK's caller turns it on): the screen flashes colours a face looking at it gives back. */
    @Test
    public void theColoursGivenBackLeadToTheSuccessPage() {
        FaceColorLivenessVideoActivity live = startColours(FaceColorLivenessVideoActivity.class);
        pose("Front", live);
        assertEquals("屏幕即将闪烁，请保持正脸", tip(live));
        for (int flash = 0; flash < 3; flash++) {
            frame(live);
            assertEquals(View.VISIBLE, live.findViewById(R.id.detect_aura).getVisibility());
        }
        frame(live);
        screen(CollectionSuccessActivity.class, nextStarted()).findViewById(R.id.btn_return_home).performClick();
        assertEquals(0, answers.get(0));
    }

    /** The older colour screen, on the camera's preview frames: a face turned away does not give the colours back. */
    @Test
    public void aFaceTurnedAwayFailsTheColours() {
        FaceColorLivenessActivity live = startColours(FaceColorLivenessActivity.class);
        pose("Front", live);
        pose("HeadLeft", live);
        CollectFailureActivity failure = screen(CollectFailureActivity.class, nextStarted());
        assertTrue(showsText(failure, "请确保光线充足，正对手机"));
        failure.findViewById(R.id.btn_return_home_failure).performClick();
        assertEquals(FaceStatusNewEnum.AuraColorError.ordinal(), answers.get(0));
    }

    /** The older colour screen hands the camera's last picture (NV21: the Y plane, then V and U) over in its colours. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePictureKeepsTheCameraColours() throws Exception {
        FaceColorLivenessActivity live = startColours(FaceColorLivenessActivity.class);
        pose("Front", live);
        for (int flash = 0; flash < 3; flash++) {
            frame(live);
        }
        int size = live.mPreviewWidth * live.mPreviewHight;
        byte[] orange = new byte[size * 3 / 2];
        Arrays.fill(orange, 0, size, (byte) 128);
        for (int i = size; i < orange.length; i += 2) {
            orange[i] = (byte) 255; // V, then U stays 0
        }
        live.onPreviewFrame(orange, live.mCamera);
        shadowOf(Looper.getMainLooper()).idle();
        screen(CollectionSuccessActivity.class, nextStarted()).findViewById(R.id.btn_return_home).performClick();
        JSONObject data = (JSONObject) ((Map<?, ?>) answers.get(1)).get("data");
        byte[] jpeg = Base64.decode(data.getJSONArray("imageData").optString(0), Base64.DEFAULT);
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 230 && Math.abs(Color.green(pixel) - 77) < 20 && Color.blue(pixel) < 30);
    }

    /** The face collection screen registers the collected face with the face server, here the stand-in server. */
    @Test
    public void aRegisteredFaceIsKeptByTheFaceServer() {
        StubServer server = TestSupport.server();
        int kept = server.store.list("faces").size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FaceCollectionActivity collection = screen(FaceCollectionActivity.class, null);
        collection.findViewById(com.sp.baselibrary.R.id.button2).performClick();
        FaceActionLivenessVideoActivity live = behindLicence(FaceActionLivenessVideoActivity.class);
        pose("Front", live);
        pose(asked(tip(live)), live);
        frame(live);
        screen(CollectionSuccessActivity.class, nextStarted()).findViewById(R.id.btn_return_home).performClick();
        waitFor("the registered face", () -> server.store.list("faces").size() == kept + 1);
        assertEquals("李四", server.store.list("faces").getJSONObject(kept).getString("img_name"));
    }

    private <T extends BaseCameraActivity> T startBehindLicence(Class<T> kind) {
        FaceCollectionManagement.startFaceLiveness(RuntimeEnvironment.getApplication(), caller);
        return behindLicence(kind);
    }

    private <T extends BaseCameraActivity> T startColours(Class<T> kind) {
        FaceLiveConfig config = FaceLiveManager.getInstance().getFaceConfig();
        config.setIsOpenColorLive(true);
        config.getLivenessValueModel().actionList.clear();
        FaceServiceManager.getInstance().startFaceCollect(RuntimeEnvironment.getApplication(), caller);
        return behindLicence(kind);
    }

    /** Creates the liveness screen the SDK started (as a screen of that kind), as it starts it after a passed licence. */
    private <T extends BaseCameraActivity> T behindLicence(Class<T> kind) {
        Intent started = nextStarted();
        T live = screen(kind, started.setClass(RuntimeEnvironment.getApplication(), kind).putExtra("initSuccess", true));
        waitFor("the camera", () -> live.mPreviewHight > 0);
        frame(live);
        return live;
    }

    private <T extends Activity> T screen(Class<T> kind, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(kind, intent).setup();
        screens.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The person in front of the camera does this, and the camera shows the next frame. */
    private static void pose(String pose, BaseCameraActivity live) {
        System.setProperty("stub.face.pose", pose);
        frame(live);
    }

    /** The camera shows the next frame, and the screen has handled it. */
    private static void frame(BaseCameraActivity live) {
        if (live instanceof FaceColorLivenessActivity) {
            live.onPreviewFrame(new byte[live.mPreviewWidth * live.mPreviewHight * 3 / 2], live.mCamera);
        } else if (live instanceof FaceColorLivenessVideoActivity) {
            FaceColorLivenessVideoActivity video = (FaceColorLivenessVideoActivity) live;
            video.onSurfaceTextureUpdated(null);
            waitFor("the frame", () -> video.mFrameStackCounter == 0);
        } else {
            FaceActionLivenessVideoActivity video = (FaceActionLivenessVideoActivity) live;
            video.onSurfaceTextureUpdated(null);
            waitFor("the frame", () -> video.mFrameStackCounter == 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tip(BaseCameraActivity live) {
        return ((TextView) live.findViewById(R.id.liveness_face_round)).getText().toString();
    }

    /** The action a prompt asks for. */
    private static String asked(String prompt) {
        switch (prompt) {
            case "缓慢抬头":
                return "HeadUp";
            case "缓慢低头":
                return "HeadDown";
            case "向左缓慢转头":
                return "HeadLeft";
            case "向右缓慢转头":
                return "HeadRight";
            default:
                throw new AssertionError("no action asked: " + prompt);
        }
    }
}
