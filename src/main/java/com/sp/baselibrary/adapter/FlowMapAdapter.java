/*
 * Binds each FlowMapEntity of a workflow step list into an item_flow_map row: handler name, a
 * status coloured and iconed by its text, step title, end time, duration, sender, step number, a
 * one-character name badge and a rounded avatar loaded with Glide. The constructor keeps the
 * Activity used for resources and image loading and registers the adapter as its own child-click
 * listener. convert marks each row's avatar as a click target, so onItemChildClick receives avatar
 * taps and opens the user page for that row's employee number.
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

public class FlowMapAdapter extends BaseBaseQuickAdapter<FlowMapEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {



    private String fid;
    private String rid;
    private boolean isRandomflow;
    private String flowName;
    private String flowTitle;

    /**
     * Built once in the constructor and reused by every avatar load in convert, so each bind
     * applies the same transform.
     */
    private RequestOptions options = new RequestOptions();
    public FlowMapAdapter(Activity acty, List data, String fid, String rid, boolean randomflow,String flowTitle,String flowName) {
        super(R.layout.item_flow_map,data);
        // CenterCrop runs before RoundedCorners, so the 100-pixel corner radius is applied to the
        // already cropped image.
        options = options.transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(100)));
        this.acty=acty;
        this.fid=fid;
        this.rid=rid;
        this.isRandomflow=randomflow;
        this.flowTitle=flowTitle;
        this.flowName=flowName;
        // Needed for onItemChildClick to run; convert still has to register each avatar view with
        // addOnClickListener.
        setOnItemChildClickListener(this);
    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // convert receives an Object, so the row item is cast back to the entity type the list
        // holds.
        FlowMapEntity mapEntity= (FlowMapEntity) o;
        UserEntity userEntity=new UserEntity();
        userEntity.seteNum(mapEntity.getFlowenum());
        String fMan=mapEntity.getFlowman();
        baseViewHolder.setText(R.id.tvName,mapEntity.getFlowman());
        baseViewHolder.setText(R.id.tvStatus,mapEntity.getStatus());
        // Status must be non-null, because a switch on a null String throws NullPointerException.
        switch (mapEntity.getStatus()){
            // The two finished statuses get the green text colour and the complete icon.
            case "已完成":
            case "已结束":
                baseViewHolder.setTextColor(R.id.tvStatus,acty.getResources().getColor(R.color.bg_flow_button_green));
                baseViewHolder.setImageResource(R.id.ivStatus,R.mipmap.flow_status_complete);
                break;
            // The three halted statuses get the red text colour and the stop icon.
            case "流程暂停":
            case "流程终止":
            case "取消处理":
                baseViewHolder.setTextColor(R.id.tvStatus,acty.getResources().getColor(R.color.bg_flow_button_red));
                baseViewHolder.setImageResource(R.id.ivStatus,R.mipmap.flow_status_stop);
                break;
            // Every other status text, including unknown ones, is shown as in progress in yellow.
            default:
                baseViewHolder.setTextColor(R.id.tvStatus,acty.getResources().getColor(R.color.bg_flow_button_yellow));
                baseViewHolder.setImageResource(R.id.ivStatus,R.mipmap.flow_status_process);
        }

        baseViewHolder.setText(R.id.tvStepName,mapEntity.getTitle());
        String endTime=mapEntity.getEndtime();
        // Keeps only the first 16 characters. Empty or shorter values clear tvTime.
        if(!TextUtils.isEmpty(endTime)&&endTime.length()>=16){
            // A 19-character value loses its last 3 characters; longer values are cut the same
            // way.
            baseViewHolder.setText(R.id.tvTime,mapEntity.getEndtime().substring(0,16));
        }else{
            baseViewHolder.setText(R.id.tvTime,"");
        }
        // The labels are prefixed to raw values, so a null value is shown as the text "null".
        baseViewHolder.setText(R.id.tvTimeConsume,"耗时："+mapEntity.getSpendtime());
        baseViewHolder.setText(R.id.tvSender,"发送人："+mapEntity.getFlowsender());
        baseViewHolder.setText(R.id.tvStepNumber,"步骤号："+mapEntity.getFlowstep());
        try {
            // Shows the last character of the handler name; a three-character name gives its third
            // character. An empty name makes substring(-1) throw, and the catch leaves the badge
            // text unchanged.
            baseViewHolder.setText(R.id.tvNameAvatar,fMan.substring(mapEntity.getFlowman().length()-1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseViewHolder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(mapEntity.getFlowman()));
        // The avatar URL comes from the employee number, and into() replaces any earlier request
        // on this view, so a recycled row does not keep its old image.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(mapEntity.getFlowenum())))
                .apply(options)
                .into((ImageView) baseViewHolder.getView(R.id.ivAvatar));
        // Registering here is what makes avatar taps reach onItemChildClick with this row's
        // position.
        baseViewHolder.addOnClickListener(R.id.ivAvatar);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only avatar taps are handled; other registered child views are ignored.
        if (view.getId()==R.id.ivAvatar){
            FlowMapEntity flowMapEntity=(FlowMapEntity) mData.get(position);
            // Opens the user page by route path and passes the tapped row's employee number as the
            // eNum extra.
            ARouter.getInstance()
                    .build("/spmobile_oa/userPage")
                    .withString("eNum", flowMapEntity.getFlowenum()).navigation();
        }
    }
}
