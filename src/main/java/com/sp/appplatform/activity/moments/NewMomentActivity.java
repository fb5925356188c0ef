/*
 * Lets the user write text and pick pictures, then publishes them together as one moment. A tap on
 * the right title button checks that there is something to send, clears earlier upload results and
 * starts uploadPicture at index 0. Each successful upload stores the address the server returns
 * and starts the next index; once the index passes the last picture, addMoment sends the text with
 * the collected addresses. Either failure goes through onSendFailed, which re-enables the button
 * for a retry, and the picked media live in the adapter, filled by onActivityResult.
 */
package com.sp.appplatform.activity.moments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.MomentPictureSelectAdapter;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UploadFileEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发表同事圈：文字 + 最多9张图片。图片逐张上传后，把内容和图片地址一起提交，
 * 成功后以 "newMomentId" 返回新动态的id
 */
public class NewMomentActivity extends BaseActivity {
    /**
     * Intent extra under which the new moment's id, taken from the server response, is returned
     * with RESULT_OK.
     */
    public static final String EXTRA_NEW_MOMENT_ID = "newMomentId";

    EditText etContent;
    RecyclerView rvListPicture;
    TextView tvRight;
    MomentPictureSelectAdapter adapter;
    // 已上传图片的服务器地址
    List<String> lstUploadedPictures = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_new_moment;
    }

    @Override
    protected void init() {
        setTitleText("发表动态");
        etContent = findViewById(R.id.etContent);
        rvListPicture = findViewById(R.id.rvListPicture);
        tvRight = findViewById(R.id.tvRight);
        tvRight.setText("发表");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);

        // The grid starts with one entry whose local path is the BTN_ADD marker; the chosen
        // pictures themselves are held through the adapter's getLstLocalMedias and
        // setLstLocalMedias.
        List<UploadFileEntity> lstData = new ArrayList<>();
        UploadFileEntity btnAdd = new UploadFileEntity();
        btnAdd.setLocalPath(MomentPictureSelectAdapter.BTN_ADD);
        lstData.add(btnAdd);
        adapter = new MomentPictureSelectAdapter(acty, lstData);
        rvListPicture.setLayoutManager(new GridLayoutManager(acty, 3));
        rvListPicture.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvRight) {
            // Content is checked after trimming, so whitespace-only text with no pictures is
            // rejected, but the text sent later is the untrimmed original.
            if (TextUtils.isEmpty(etContent.getText().toString().trim()) && adapter.getLstLocalMedias().size() == 0) {
                showSnackbarShort("请输入内容或选择图片");
                return;
            }
            // Disabling the button first stops a second tap from starting a parallel upload chain
            // while one is running.
            tvRight.setEnabled(false);
            showLoadingDialog();
            // Clearing drops addresses from an earlier failed attempt, so a retry uploads every
            // picture again and sends each address once.
            lstUploadedPictures.clear();
            uploadPicture(0);
        }
    }

    /**
     * 按顺序上传第 index 张图片，全部上传完后提交动态
     */
    private void uploadPicture(final int index) {
        // Ends the chain: with two pictures the calls go 0, 1, then 2, and 2 >= 2 submits; with no
        // pictures the first call submits at once.
        if (index >= adapter.getLstLocalMedias().size()) {
            addMoment();
            return;
        }
        String path = adapter.getLstLocalMedias().get(index).getCompressPath();
        BaseHttpRequestUtilInApp.uploadIMfile(path, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                // Uploads run one after another, so addresses are stored in the same order as the
                // selected pictures.
                lstUploadedPictures.add(((ResEnv<String>) response).getContent());
                uploadPicture(index + 1);
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                // A failed picture stops the chain; later pictures are not uploaded and the moment
                // is not sent.
                onSendFailed("图片上传失败：" + msg);
            }
        }, null, acty);
    }

    private void addMoment() {
        Map<String, Object> moment = new HashMap<>();
        moment.put("content", etContent.getText().toString());
        moment.put("pictures", lstUploadedPictures);
        // The map becomes a JSON object with content and a pictures array of the uploaded
        // addresses, which is URL-encoded before being passed on.
        BaseHttpRequestUtilInApp.addMoment(URLEncoder.encode(JSON.toJSONString(moment)), new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                dismissLoadingDialog();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_NEW_MOMENT_ID, ((ResEnv<String>) response).getContent());
                setResult(RESULT_OK, intent);
                finish();
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                onSendFailed("发表失败：" + msg);
            }
        }, acty);
    }

    private void onSendFailed(String msg) {
        dismissLoadingDialog();
        tvRight.setEnabled(true);
        showSnackbarShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 是 MomentPictureSelectAdapter 打开图片选择器时用的请求码
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            adapter.setLstLocalMedias(PictureSelector.obtainMultipleResult(data));
        }
    }
}
