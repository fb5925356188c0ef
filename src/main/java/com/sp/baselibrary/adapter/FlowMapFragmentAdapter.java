/*
 * Binds FlowMapEntity items into item_flow_map_fragment rows with the same fields as the
 * full-screen flow map: handler name, status colour and icon, step title, trimmed end time,
 * duration, sender, step number, a name badge and a rounded avatar. It differs only in the vTag2
 * view, which is hidden on the last row so the step sequence ends there. The constructor stores
 * the Activity for resources and Glide and sets the adapter as its own child-click listener.
 * Avatar taps then reach onItemChildClick, which routes to the user page for that row.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.FlowMapEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class FlowMapFragmentAdapter extends BaseBaseQuickAdapter<FlowMapEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {



    private String fid;
    private String rid;
    private boolean isRandomflow;
    private String flowName;
    private String flowTitle;

    /**
     * Shared transform options, set in the constructor and applied to every avatar load.
     */
    private RequestOptions options = new RequestOptions();
    public FlowMapFragmentAdapter(Activity acty, List data, String fid, String rid, boolean randomflow, String flowTitle, String flowName) {
        super(R.layout.item_flow_map_fragment,data);
        // Crops the image to fill its view first, then rounds the corners with a 100-pixel radius.
        options = options.transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(100)));
        this.acty=acty;
        this.fid=fid;
        this.rid=rid;
        this.isRandomflow=randomflow;
        this.flowTitle=flowTitle;
        this.flowName=flowName;
        // Makes this adapter receive the child clicks that convert registers on each avatar.
        setOnItemChildClickListener(this);
    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The row item arrives as Object and is cast to the entity type of the list.
        FlowMapEntity mapEntity= (FlowMapEntity) o;
        UserEntity userEntity=new UserEntity();
        userEntity.seteNum(mapEntity.getFlowenum());
        String fMan=mapEntity.getFlowman();
        baseViewHolder.setText(R.id.tvName,mapEntity.getFlowman());
        baseViewHolder.setText(R.id.tvStatus,mapEntity.getStatus());
        // A null status would throw NullPointerException here, so each entity needs a status text.
        switch (mapEntity.getStatus()){
            // Finished statuses: green text and the complete icon.
            case "已完成":
            case "已结束":
                baseViewHolder.setTextColor(R.id.tvStatus,acty.getResources().getColor(R.color.bg_flow_button_green));
                baseViewHolder.setImageResource(R.id.ivStatus,R.mipmap.flow_status_complete);
                break;
            // Halted statuses: red text and the stop icon.
            case "流程暂停":
            case "流程终止":
            case "取消处理":
                baseViewHolder.setTextColor(R.id.tvStatus,acty.getResources().getColor(R.color.bg_flow_button_red));
                baseViewHolder.setImageResource(R.id.ivStatus,R.mipmap.flow_status_stop);
                break;
            // Any other status, known or not, falls back to yellow text and the in-progress icon.
            default:
                baseViewHolder.setTextColor(R.id.tvStatus,acty.getResources().getColor(R.color.bg_flow_button_yellow));
                baseViewHolder.setImageResource(R.id.ivStatus,R.mipmap.flow_status_process);
        }
        // getAdapterPosition is zero-based, so with 5 items the row at position 4 gives 4+1 == 5
        // and hides vTag2. The else branch is needed because a recycled view may come from the
        // last row with vTag2 still hidden.
        if ((baseViewHolder.getAdapterPosition()+1)==getData().size()) {
            baseViewHolder.setVisible(R.id.vTag2,false);
        }else{
            baseViewHolder.setVisible(R.id.vTag2,true);
        }
        baseViewHolder.setText(R.id.tvStepName,mapEntity.getTitle());
        String endTime=mapEntity.getEndtime();
        // Truncates to 16 characters. Empty or shorter values clear the tvTime text.
        if(!TextUtils.isEmpty(endTime)&&endTime.length()>=16){
            // Keeps the first 16 characters; a 19-character value drops its last 3.
            baseViewHolder.setText(R.id.tvTime,mapEntity.getEndtime().substring(0,16));
        }else{
            baseViewHolder.setText(R.id.tvTime,"");
        }
        // Raw values are appended to fixed labels; a null value prints as "null".
        baseViewHolder.setText(R.id.tvTimeConsume,"耗时："+mapEntity.getSpendtime());
        baseViewHolder.setText(R.id.tvSender,"发送人："+mapEntity.getFlowsender());
        baseViewHolder.setText(R.id.tvStepNumber,"步骤号："+mapEntity.getFlowstep());
        try {
            // The badge shows the last character of the handler name. For an empty name,
            // substring(-1) throws, and after the catch the badge keeps its previous text.
            baseViewHolder.setText(R.id.tvNameAvatar,fMan.substring(mapEntity.getFlowman().length()-1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The badge background is picked from the full name by CommonTools.getNameBackground.
        baseViewHolder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(mapEntity.getFlowman()));
        // Loading into the view replaces any earlier Glide request for it, so a recycled row does
        // not show a stale avatar.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(mapEntity.getFlowenum())))
                .apply(options)
                .into((ImageView) baseViewHolder.getView(R.id.ivAvatar));
        // Without this registration, avatar taps would not reach onItemChildClick.
        baseViewHolder.addOnClickListener(R.id.ivAvatar);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the avatar view is acted on.
        if (view.getId()==R.id.ivAvatar){
            FlowMapEntity flowMapEntity=(FlowMapEntity) mData.get(position);
            // Navigates to the user page route with the row's employee number as eNum.
            ARouter.getInstance()
                    .build("/spmobile_oa/userPage")
                    .withString("eNum", flowMapEntity.getFlowenum()).navigation();
        }
    }
}
