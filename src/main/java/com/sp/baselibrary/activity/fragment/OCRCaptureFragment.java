/*
 * Shows a back-camera preview, takes one photo when the button is pressed, sends it Base64-encoded
 * to the OCR request that matches the card type passed in the arguments, and returns the parsed
 * result to the host activity. The surface callbacks and the fragment lifecycle open and release
 * the camera, and openCamera releases any open camera before doAction opens a new one. A capture
 * runs the upload on a new thread. The listener set in initSurfaceView parses the reply on
 * mHandler with the handle*Data method for that card type. It then either finishes the activity
 * with RESULT_OK or calls certFail, which shows a toast and reopens the camera so the preview
 * resumes.
 */
package com.sp.baselibrary.activity.fragment;

import Decoder.BASE64Encoder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.bluemoon.cardocr.lib.bean.BankCardBean;
import cn.com.bluemoon.cardocr.lib.bean.BankInfo;
import cn.com.bluemoon.cardocr.lib.bean.BusinessCardInfo;
import cn.com.bluemoon.cardocr.lib.bean.DrivingLicenseBean;
import cn.com.bluemoon.cardocr.lib.bean.DrivingLicenseInfo;
import cn.com.bluemoon.cardocr.lib.bean.GeneralBean;
import cn.com.bluemoon.cardocr.lib.bean.IDCardBackBean;
import cn.com.bluemoon.cardocr.lib.bean.IDCardFrontBean;
import cn.com.bluemoon.cardocr.lib.bean.IdCardInfo;
import cn.com.bluemoon.cardocr.lib.common.CardType;
import cn.com.bluemoon.cardocr.lib.common.YTServerAPI;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;

import java.io.IOException;
import java.util.List;

import static cn.com.bluemoon.cardocr.lib.common.CardType.TYPE_BANK;
import static cn.com.bluemoon.cardocr.lib.common.CardType.TYPE_BUSINESS_CARD;
import static cn.com.bluemoon.cardocr.lib.common.CardType.TYPE_DRIVING_LICENSE_JIASHI;
import static cn.com.bluemoon.cardocr.lib.common.CardType.TYPE_DRIVING_LICENSE_XINGSHI;
import static cn.com.bluemoon.cardocr.lib.common.CardType.TYPE_ID_CARD_BACK;
import static cn.com.bluemoon.cardocr.lib.common.CardType.TYPE_ID_CARD_FRONT;

public class OCRCaptureFragment extends BaseFragment implements SurfaceHolder.Callback{
    /**
     * Keys shared with the caller: CARD_TYPE is read from the arguments in init, while BUNDLE_DATA
     * and ARG_CUSTOM_ARGUMENTS name extras in the result intent.
     */
    public static final String ARG_CUSTOM_ARGUMENTS = "customArguments";
    public static final String CARD_TYPE = "cardType";
    public static final String BUNDLE_DATA = "bean";
    /**
     * Set by onPause, onDestroy and surfaceDestroyed. onResume reopens the camera only when it is
     * true, and certFail does not reopen the camera while it is true.
     */
    private boolean isPause;
    /**
     * Passed back unchanged in the result intent under ARG_CUSTOM_ARGUMENTS.
     */
    private Bundle customArguments;
    /**
     * 卡片类型，用以区分到底是识别身份证、行驶证、驾驶证或其他
     */
    protected CardType cardType;
    @BindView(R.id.btnTakePicture)
    View btnTakePicture;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.camera_surfaceView)
    SurfaceView mSurfaceView;
    /**设备摄像头*/
    private Camera mCamera;
    private boolean isControl = false;//相机控制,防止重复点击导致程序崩溃;
    /**
     * Recorded by surfaceCreated and surfaceChanged and handed to setPreviewDisplay in doAction,
     * so the preview can show only after a surface has been created.
     */
    private SurfaceHolder mSurfaceHolder;
    private YTServerAPI mServer;
    /**
     * Built on the thread that runs init. The success callback posts its parsing here, so the
     * result handling and the activity finish run on that thread rather than on the thread that
     * calls the listener.
     */
    private Handler mHandler;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ocr_capture, container, false);
    }

    @Override
    protected void init() {
        // getArguments() must be non-null. If no CardType is stored under CARD_TYPE, cardType is
        // null, and both identification and the reply parsing then take the general OCR path.
        cardType = (CardType) getArguments().getSerializable(CARD_TYPE);
        initSurfaceView();
        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                identification();
            }
        });

    }
    /**
     * Must run before any capture, because identification calls mServer. Adding the callback makes
     * surfaceCreated and surfaceDestroyed drive the opening and release of the camera.
     */
    private void initSurfaceView(){
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        holder.addCallback(this);
        mServer = new YTServerAPI(acty);
        mHandler = new Handler();
        mServer.setRequestListener(new YTServerAPI.OnRequestListener() {
            @Override
            public void onSuccess(final int statusCode, final String responseBody) {
                // The dialog is dismissed before parsing, so it closes whether the reply parses,
                // fails or throws.
                dismissLoadingDialog();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each handler receives false and returns the updated flag. They all
                            // write into this bundle, which becomes the result extras only when
                            // the flag ends up true.
                            boolean isSuccess = false;
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // A null or unlisted cardType falls through to the general OCR parser.
                            if (cardType == CardType.TYPE_BANK) {
                                isSuccess = handleBankCardData(isSuccess, bundle, responseBody);
                            } else if (cardType == TYPE_ID_CARD_FRONT || cardType == TYPE_ID_CARD_BACK) {
                                isSuccess = handleIdCardData(isSuccess, bundle, responseBody);
                            } else if(cardType == TYPE_DRIVING_LICENSE_JIASHI || cardType == TYPE_DRIVING_LICENSE_XINGSHI){
                                isSuccess = handleDrivingLicenseData(isSuccess, bundle, responseBody);
                            } else if (cardType == TYPE_BUSINESS_CARD) {
                                isSuccess = handleBusinessCardData(isSuccess, bundle, responseBody);
                            } else {
                                isSuccess = handleGeneralData(isSuccess, bundle, responseBody);
                            }
                            if (isSuccess) {
                                intent.putExtras(bundle);
                                intent.putExtra(ARG_CUSTOM_ARGUMENTS, customArguments);
                                intent.putExtra("type",2);
                                // setResult comes before finish so the caller receives these
                                // extras.
                                acty.setResult(Activity.RESULT_OK, intent);
                                acty.finish();
                            } else {
                                certFail(statusCode);
                            }
                        } catch (Exception e) {
                            // Any parse exception, including a null parse result whose errorcode
                            // is read, is reported with the original status code, so a 200 reply
                            // that cannot be parsed shows the recognition-failed message.
                            certFail(statusCode);
                            LogUtils.e("", e);
                        }
                    }
                });
            }
            @Override
            public void onFailure(int statusCode) {
                dismissLoadingDialog();
                certFail(statusCode);
            }
        });
    }
    /**
     * Opens the back camera and configures it for the current surface: a 90-degree display
     * rotation, a preview size, a picture size no wider than 1280 where one exists, and
     * continuous-picture focus when supported. openCamera calls it after releasing any earlier
     * instance, since the camera can be held only once.
     */
    protected void doAction(){
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        holder.addCallback(this);

        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                identification();
            }
        });
        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        mCamera.stopPreview();
        try {
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceHolder);
        } catch (IOException e) {
            // The failure is only logged, and configuration and startPreview still go ahead.
            LogUtils.e("",e);
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // A width of 0 means no width limit, so this yields 1280x720 if listed, otherwise the
        // first supported preview size.
        Camera.Size size = getSupportedSize(
                parameters.getSupportedPreviewSizes(), 0);
        if (size != null){
            parameters.setPreviewSize(size.width, size.height);
        }
        size = getSupportedSize(parameters.getSupportedPictureSizes(), 1280);
        if (size != null){
            parameters.setPictureSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
        mCamera.startPreview();
    }
    /**
     * 优先返回1280x720；否则在width大于0时返回第一个宽度不超过width的尺寸（都不满足时取最后一个），否则返回第一个
     */
    private Camera.Size getSupportedSize(List<Camera.Size> sizes,int width){
        // Returns null for a null or empty list; callers then keep the camera's current size.
        if (sizes == null || sizes.size() == 0)return null;
        for (Camera.Size size:sizes){
            if (size.width == 1280 && size.height == 720){
                return size;
            }
        }
        // i stays 0 when width is 0. With width 1280 and sizes [1920x1080, 1280x960, 640x480],
        // index 0 fails 1280 >= 1920 and index 1 passes, so 1280x960 is returned.
        int i = 0;
        if (width > 0){
            int len = sizes.size();
            for (;i < len;i++){
                if (width >= sizes.get(i).width){
                    break;
                }
            }
            if (i == len){
                i--;
            }
        }
        return sizes.get(i);
    }
    /**
     * Called from surfaceCreated, onResume and certFail. Releasing first means a second
     * Camera.open never runs while this fragment still holds the camera.
     */
    private void openCamera() {
        if (mCamera != null) {
            releaseCamera();
        }
        doAction();
    }

    /**
     * Resetting isControl lets the next camera accept a capture even if the previous picture
     * callback never arrived.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
            isControl = false;
        }
    }

    /**
     * Front and back use different response beans. The IdCardInfo is put in the bundle even when
     * errorcode is non-zero, but onSuccess uses the bundle only when this returns true. A null
     * parse result throws on the errorcode read, and the catch in onSuccess handles it.
     */
    protected boolean handleIdCardData(boolean isSuccess, Bundle bundle, String responseBody) {
        IdCardInfo idCardInfo = new IdCardInfo();
        if (cardType == TYPE_ID_CARD_FRONT) {
            IDCardFrontBean idCardFrontBean = JSON.parseObject(responseBody, IDCardFrontBean.class);
            if (idCardFrontBean.errorcode == 0) {
                idCardInfo.setName(idCardFrontBean.name);
                idCardInfo.setId(idCardFrontBean.id);
                idCardInfo.setSex(idCardFrontBean.sex);
                idCardInfo.setNation(idCardFrontBean.nation);
                idCardInfo.setAddress(idCardFrontBean.address);
                idCardInfo.setBirth(idCardFrontBean.birth);
                String frontimage = idCardFrontBean.frontimage;
                isSuccess = true;
            }
        } else {
            IDCardBackBean idCardBackBean = JSON.parseObject(responseBody, IDCardBackBean.class);
            if (idCardBackBean.errorcode == 0) {
                idCardInfo.setAuthority(idCardBackBean.authority);
                idCardInfo.setValidDate(idCardBackBean.valid_date);

                String backimage = idCardBackBean.backimage;
                isSuccess = true;
            }
        }
        bundle.putSerializable(BUNDLE_DATA, idCardInfo);
        return isSuccess;
    }

    /**
     * Item labels are compared with the OCR library's string resources. Success needs a
     * card-number or bank-info item; card name and card type alone do not count. A later item with
     * the same label overwrites an earlier one. The bundle is written only when errorcode is 0.
     */
    protected boolean handleBankCardData(boolean isSuccess, Bundle bundle, String responseBody) {
        BankCardBean bankCardBean = JSON.parseObject(responseBody, BankCardBean.class);
        BankInfo bankInfo = new BankInfo();
        if (bankCardBean.errorcode == 0) {
            List<BankCardBean.ItemsBean> items = bankCardBean.items;
            if (items != null && items.size() > 0) {
                for (BankCardBean.ItemsBean item : items) {
                    if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_card_number).equals(item.item)) {
                        bankInfo.setCardNumber(item.itemstring);
                        isSuccess = true;
                    } else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_bank_info).equals(item.item)) {
                        String bankName = item.itemstring;
                        // Keeps the text before the first parenthesis, so "ABC(0102)" becomes
                        // "ABC".
                        if (bankName.contains("(")){
                            bankName = bankName.split("\\(")[0];
                        }
                        bankInfo.setBankName(bankName);
                        isSuccess = true;
                    } else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_card_name).equals(item.item)) {
                        bankInfo.setCardName(item.itemstring);
                    } else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_card_type).equals(item.item)){
                        bankInfo.setCardType(item.itemstring);
                    }
                }
            }
            bundle.putSerializable(BUNDLE_DATA, bankInfo);
        }
        return isSuccess;
    }

    /**
     * A license-number item or a certificate-number item marks success. Other fields are collected
     * only once one of those numbers has been set, so items listed before the number in the
     * response are ignored. While the license number is set, the certificate branch is never
     * taken. Both branches accept the shared address label, and both fill the opening date, each
     * from its own label.
     */
    protected boolean handleDrivingLicenseData(boolean isSuccess,Bundle bundle,String responseBody){
        DrivingLicenseBean drivingLicenseBean = JSON.parseObject(responseBody, DrivingLicenseBean.class);
        DrivingLicenseInfo drivingLicenseInfo = new DrivingLicenseInfo();
        if (drivingLicenseBean.errorcode == 0) {
            List<DrivingLicenseBean.Item> items = drivingLicenseBean.items;
            if (items != null && items.size() > 0) {
                for (DrivingLicenseBean.Item item : items) {
                    if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_license_number).equals(item.item)) {
                        drivingLicenseInfo.setLicenseNumber(item.itemstring);
                        isSuccess = true;
                    } else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_certificate_number).equals(item.item)){
                        drivingLicenseInfo.setCertificateNumber(item.itemstring);
                        isSuccess = true;
                    }

                    // Checked after the number setters in the same iteration, so from the number
                    // item onward each item is matched against the fields of the branch whose
                    // number was found.
                    if (!TextUtils.isEmpty(drivingLicenseInfo.getLicenseNumber())) {
                            if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_vehicle_type).equals(item.item)) {//车辆类型
                                drivingLicenseInfo.setVehicleType(item.itemstring);
                            } else if(getString(cn.com.bluemoon.cardocr.lib.R.string.txt_master).equals(item.item)){//所有人
                                drivingLicenseInfo.setMaster(item.itemstring);
                            }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_address).equals(item.item)) {//地址
                                drivingLicenseInfo.setAddress(item.itemstring);
                            } else if(getString(cn.com.bluemoon.cardocr.lib.R.string.txt_function).equals(item.item)){//使用性质
                                drivingLicenseInfo.setFunction(item.itemstring);
                            }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_brand_model).equals(item.item)) {//品牌型号
                                drivingLicenseInfo.setBrandModel(item.itemstring);
                            } else if(getString(cn.com.bluemoon.cardocr.lib.R.string.txt_identify_code).equals(item.item)){//识别代码
                                drivingLicenseInfo.setIdentifyCode(item.itemstring);
                            }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_engine_number).equals(item.item)) {//发动机号
                                drivingLicenseInfo.setEngineNumber(item.itemstring);
                            } else if(getString(cn.com.bluemoon.cardocr.lib.R.string.txt_registration_date).equals(item.item)){//注册日期
                                drivingLicenseInfo.setRegistrationDate(item.itemstring);
                            }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_opening_date).equals(item.item)) {//发证日期
                                drivingLicenseInfo.setOpeningDate(item.itemstring);
                            }
                    }else if (!TextUtils.isEmpty(drivingLicenseInfo.getCertificateNumber())){
                        if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_name).equals(item.item)){//车主姓名
                            drivingLicenseInfo.setName(item.itemstring);
                        }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_gender).equals(item.item)){//性别
                            drivingLicenseInfo.setGender(item.itemstring);
                        }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_nationality).equals(item.item)){//国籍
                            drivingLicenseInfo.setNationality(item.itemstring);
                        }else if(getString(cn.com.bluemoon.cardocr.lib.R.string.txt_address).equals(item.item)){//地址
                            drivingLicenseInfo.setAddress(item.itemstring);
                        } else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_date_birth).equals(item.item)){//出生日期
                            drivingLicenseInfo.setDateBirth(item.itemstring);
                        }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_ling_opening_date).equals(item.item)){//初次领证日期
                            drivingLicenseInfo.setOpeningDate(item.itemstring);
                        }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_quasi_driving_type).equals(item.item)){//准驾车型
                            drivingLicenseInfo.setQuasiDrivingType(item.itemstring);
                        }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_effective_date).equals(item.item)){//有效期限
                            drivingLicenseInfo.setEffectiveDate(item.itemstring);
                        }else if (getString(cn.com.bluemoon.cardocr.lib.R.string.txt_start_date).equals(item.item)){//有效起始日期
                            drivingLicenseInfo.setStartDate(item.itemstring);
                        }
                    }
                }
            }
            bundle.putSerializable(BUNDLE_DATA, drivingLicenseInfo);
        }
        return isSuccess;
    }
    /**
     * Any reply with errorcode 0 counts as success. The GeneralBean goes into the bundle as
     * parsed, even on failure.
     */
    protected boolean handleGeneralData(boolean isSuccess, Bundle bundle, String responseBody) {
        GeneralBean bean = JSON.parseObject(responseBody, GeneralBean.class);
        if (bean.errorcode == 0){
            isSuccess = true;
        }
        bundle.putSerializable(BUNDLE_DATA, bean);
        return isSuccess;
    }
    /**
     * Business-card replies are parsed with the bank-card bean and read the same item/itemstring
     * pairs, but the labels are matched against literal strings rather than resources. Only a name
     * item marks success. Each later name item overwrites the name, while every other field keeps
     * its first non-empty value.
     */
    protected boolean handleBusinessCardData(boolean isSuccess, Bundle bundle, String responseBody) {
        BankCardBean bankCardBean = JSON.parseObject(responseBody, BankCardBean.class);
        BusinessCardInfo info = new BusinessCardInfo();
        if (bankCardBean.errorcode == 0) {
            List<BankCardBean.ItemsBean> items = bankCardBean.items;
            if (items != null && items.size() > 0) {
                for (BankCardBean.ItemsBean item : items) {
                    if ("姓名".equals(item.item)){
                        info.setName(item.itemstring);
                        isSuccess = true;
                    }else if("部门".equals(item.item)){
                        if (TextUtils.isEmpty(info.getDept())) {
                            info.setDept(item.itemstring);
                        }
                    }else if ("职位".equals(item.item)){
                        if (TextUtils.isEmpty(info.getPost())) {
                            info.setPost(item.itemstring);
                        }
                    }else if ("公司".equals(item.item)){
                        if (TextUtils.isEmpty(info.getCompany())) {
                            info.setCompany(item.itemstring);
                        }
                    }else if ("地址".equals(item.item)){
                        if (TextUtils.isEmpty(info.getAddress())) {
                            info.setAddress(item.itemstring);
                        }
                    }else if ("邮箱".equals(item.item)){
                        if (TextUtils.isEmpty(info.geteMail())) {
                            info.seteMail(item.itemstring);
                        }
                    }else if ("网址".equals(item.item)){
                        if (TextUtils.isEmpty(info.getWebSite())) {
                            info.setWebSite(item.itemstring);
                        }
                    }else if ("手机".equals(item.item)){
                        if (TextUtils.isEmpty(info.getCellPhone())) {
                            // Hyphens are removed, so "010-1234" becomes "0101234"; the landline
                            // below is treated the same way.
                            info.setCellPhone(item.itemstring.replaceAll("-", ""));
                        }
                    }else if ("电话".equals(item.item)){
                        if (TextUtils.isEmpty(info.getTelePhone())) {
                            info.setTelePhone(item.itemstring.replaceAll("-", ""));
                        }
                    }else if ("qq".equalsIgnoreCase(item.item)){
                        if (TextUtils.isEmpty(info.getQq())) {
                            info.setQq(item.itemstring);
                        }
                    }else if ("微信".equals(item.item)){
                        if (TextUtils.isEmpty(info.getWx())) {
                            info.setWx(item.itemstring);
                        }
                    }
                }
            }
            bundle.putSerializable(BUNDLE_DATA, info);
        }
        return isSuccess;
    }

    /**
     * Posts to the UI thread because it is called from the worker thread and from listener
     * callbacks. Status 200 selects card_cert_fail and 404 selects config_error. Any other code,
     * including the 400 passed after a worker-thread exception, selects server_error. Reopening
     * the camera restarts the preview that takePicture stopped, unless the fragment is paused.
     */
    private void certFail(final int statusCode) {
        acty.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String toast;
                if (statusCode == 200) {
                    toast = getString(cn.com.bluemoon.cardocr.lib.R.string.card_cert_fail);
                } else {
                    if (statusCode == 404) {
                        toast = getString(cn.com.bluemoon.cardocr.lib.R.string.config_error);
                    } else {
                        toast = getString(cn.com.bluemoon.cardocr.lib.R.string.server_error);
                    }
                }
                showToastShort(toast);
                if (!isPause) {
                    openCamera();
                }
            }
        });
    }

    /**
     * isControl blocks a second takePicture until the JPEG callback runs. It is cleared there, when
     * the camera is released, or here if takePicture throws.
     */
    protected final void identification(){
        if (mCamera != null && !isControl){
            isControl = true;
            try {
                // Only the JPEG callback is supplied, so the compressed bytes are what gets
                // uploaded. Clearing isControl when they arrive re-enables capture while the
                // loading dialog stays up until the listener dismisses it.
                mCamera.takePicture(null, null, new Camera.PictureCallback(){
                    @Override
                    public void onPictureTaken(final byte[] bytes, Camera camera) {
                        isControl = false;
                        showLoadingDialog("识别中...");
                        // Encoding and the request run on a new thread. The second argument
                        // selects the variant: 0 for the ID front or for
                        // TYPE_DRIVING_LICENSE_XINGSHI, 1 for the ID back or for
                        // TYPE_DRIVING_LICENSE_JIASHI.
                        new Thread(new Runnable(){
                            @Override
                            public void run() {
                                try {
                                    String base64 = new BASE64Encoder().encode(bytes);
                                    if(cardType == TYPE_BANK){
                                        mServer.bankCardOcr(base64);
                                    } else if(cardType == TYPE_ID_CARD_FRONT||cardType == TYPE_ID_CARD_BACK){
                                        mServer.idCardOcr(base64,cardType == TYPE_ID_CARD_FRONT ? 0 : 1);
                                    } else if(cardType == TYPE_DRIVING_LICENSE_XINGSHI || cardType == TYPE_DRIVING_LICENSE_JIASHI){
                                        mServer.drivingLicenseOcr(base64,cardType == TYPE_DRIVING_LICENSE_XINGSHI ? 0 : 1);
                                    }else if (cardType == TYPE_BUSINESS_CARD) {
                                        mServer.bcOcr(base64);
                                    } else {
                                        mServer.generalOcr(base64);
                                    }
                                } catch (Exception e) {
                                    // Encoding or request exceptions are reported as status 400,
                                    // which certFail shows as a server error.
                                    certFail(400);
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
            }catch (Exception e){
                // If takePicture throws, no callback will come, so the flag is reset here to allow
                // another attempt.
                isControl = false;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reopens only after a recorded pause or surface loss; the first open comes from
        // surfaceCreated.
        if (isPause) {
            isPause = false;
            openCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        // Releasing here gives up the camera while the fragment is paused; isPause also stops
        // certFail from reopening it in the meantime.
        releaseCamera();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        isPause = true;
        releaseCamera();
    }
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The camera is opened only once the surface exists, so setPreviewDisplay receives this
        // holder.
        this.mSurfaceHolder = surfaceHolder;
        openCamera();
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceHolder = holder;
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Marking the fragment paused makes a later onResume reopen the camera.
        isPause = true;
        releaseCamera();
    }
}
