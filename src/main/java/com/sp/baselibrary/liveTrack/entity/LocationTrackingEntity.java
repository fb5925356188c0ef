/*
 * Holds one tracked person's location record as parsed from JSON, with address parts and
 * coordinates kept as strings. The same object serves three roles. It is a bean for Gson and
 * fastjson. It is a multi-type list item whose itemType, dataType and isOnlyOne steer
 * TrajectoryListAdapter. It is also a map cluster item: getPosition lazily turns the coordinate
 * strings into a cached LatLng, and the marker methods inflate a marker layout once, keep its
 * views in fields, then restyle and redraw it into a new bitmap on each call.
 */
package com.sp.baselibrary.liveTrack.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.liveTrack.mapapi.clusterutil.clustering.ClusterItem;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.io.Serializable;
import java.util.Random;

public class LocationTrackingEntity implements ClusterItem, Serializable, MultiItemEntity {

    private String createtime;  //创建时间

    private String creator;  //创建人

    private String ename;  //姓名

    /**
     * enum is a Java keyword, so the field is named enumX. Both annotations map the JSON key enum
     * onto it, one for Gson and one for fastjson.
     */
    @SerializedName("enum")
    @JSONField(name = "enum")
    private String enumX;

    public String getEnumX() {
        return enumX;
    }

    public void setEnumX(String enumX) {
        this.enumX = enumX;
    }

    private String id;

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }


    private String org;  //虚拟组织

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    private String lockstatus;

    public String getLockstatus() {
        return lockstatus;
    }

    public void setLockstatus(String lockstatus) {
        this.lockstatus = lockstatus;
    }

    private String sdeptid;  //部门ID

    public String getSdeptid() {
        return sdeptid;
    }

    public void setSdeptid(String sdeptid) {
        this.sdeptid = sdeptid;
    }

    private String locprovince;  //位置-省

    public String getLocprovince() {
        return locprovince;
    }

    public void setLocprovince(String locprovince) {
        this.locprovince = locprovince;
    }

    private String loccity;  //位置-市

    public String getLoccity() {
        return loccity;
    }

    public void setLoccity(String loccity) {
        this.loccity = loccity;
    }

    private String locdistrict; //位置-区

    public String getLocdistrict() {
        return locdistrict;
    }

    public void setLocdistrict(String locdistrict) {
        this.locdistrict = locdistrict;
    }

    private String location;  //位置-地址

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    private String longitude;  //经度

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    private String latitude;  //纬度

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    private String staytime;  //停留时间

    public String getStaytime() {
        return staytime;
    }

    public void setStaytime(String staytime) {
        this.staytime = staytime;
    }

    private String uptime;  //回传时间(行动轨迹时间)

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    private String remarks;  //备注

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    //详细地址
    private String locstreet;

    public String getLocstreet() {
        return locstreet;
    }

    public void setLocstreet(String locstreet) {
        this.locstreet = locstreet;
    }

    //轨迹时间
    private String trajectorytime;

    public String getTrajectorytime() {
        return trajectorytime;
    }

    public void setTrajectorytime(String trajectorytime) {
        this.trajectorytime = trajectorytime;
    }

    private Object listshare;

    private String  jobtitle;  //职务

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    //图像头像
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    //在离线状态(0:在线，其他:离线)
    private String offline;

    /**
     * Only the exact string "0" counts as online when the marker is drawn. Null, empty or any
     * other value gets the offline icon.
     */
    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }


    //是否为唯一一个item
    boolean isOnlyOne = false;
    /**
     * Read by the trajectory adapter. When true, it overrides the row's dataType with the
     * stand-alone background and padding and shows the mileage heading.
     */
    public boolean isOnlyOne() {
        return isOnlyOne;
    }
    public void setOnlyOne(boolean onlyOne) {
        isOnlyOne = onlyOne;
    }


    //在分组中的位置(0顶部 1中间 2底部)
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Defaults to 1, so an entity whose place in its group is never set binds as a middle row with
     * the plain color background.
     */
    int dataType = 1;


    /**
     * 行动轨迹列表的布局类型
     */
    int itemType = 1;


    /**
     * The default of 1 matches the adapter's plain trajectory row type. Summary tag rows need
     * setItemType(0).
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    //行动轨迹接口回传的数据(该时间段内总里程)
    private String  mileage;

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public LocationTrackingEntity() {

    }

    /**
     * Supplying position here means getPosition returns it directly and never parses the longitude
     * and latitude strings.
     */
    public LocationTrackingEntity(LatLng position) {
        this.position = position;

        ename = "张";
        Random random = new Random();
        int i = random.nextInt(100) + 1;
        // 生成随机姓名
        char[] middleNames = "\u5b8f\u95fb\u8d1e\u5c1a\u884d\u5174\u6bd3\u4f20\u7eaa\u5e7f\u662d\u5baa\u5e86\u7e41\u7965\u4ee4\u5fb7\u7ef4\u5782\u4f51\u94a6\u7ecd\u5ff5\u663e\u626c\u9f0e\u65b0\u5f00\u56fd\u8fd0\u514b\u670d\u632f\u5bb6\u58f0\u5efa\u9053\u6566\u5b89\u5b9a\u61cb\u4fee\u8087\u76ca\u5e38\u88d5\u6587\u7115\u666f\u745e\u6c38\u9521\u4e16\u7eea\u660c"
                .toCharArray();
        char[] names = "\u6538\u674e\u8d2f\u65d6\u6657\u6a58\u6b23\u53ef\u6d0b\u840d\u8363\u6995\u60a6\u4e50\u5f64\u5f66\u632f\u5f6c\u542b\u4f51\u660e\u96c4\u829d\u82f1\u70b9\u68a6\u68ee\u6a21\u6b22\u699b\u69df\u70c1\u6b32\u6aac\u997a\u5a1c\u7a00\u6866\u6c76\u771f\u4f9d\u6cab\u4e49\u537f\u4e7e\u4ea6\u96c5\u829d\u6240\u71a0\u7280\u68c0\u675e\u676d\u94b0\u83ba\u5b50\u65b0\u6670\u6b23\u96e8\u83b9\u827a\u7476\u5ae3\u5029\u70e8\u8431\u660a\u82b8\u5929\u5c9a\u6aac\u68d5\u67cf\u82d2\u7199\u8fce\u598d\u8431\u6f29\u5a05\u5a9b\u6021\u68a8\u6615\u709c\u5446\u7136\u65ec\u6615\u5c27\u9e3f\u68cb\u7433\u5bb8\u4f69\u948a\u9493\u94ce\u94ed\u7691\u6717\u5170\u59d7\u745c\u8776\u7487\u5e0c\u664f\u679c\u623f\u6574\u70af\u4e54\u4e1e\u5b89\u6bc5\u51cc\u73e0\u67cf\u9547\u6dc7\u6df3\u4e00\u6d01"
                .toCharArray();


        String m = "";
        String n;

        // i runs from 1 to 100. When i is not a multiple of 3, a middle character is taken from
        // the first table at index i modulo its length. A final character is always taken from the
        // second table at i modulo its length. For i = 9 the middle part is skipped and the name
        // has two characters; for i = 10 it has three.
        if (i % 3 != 0) {
            m = "" + middleNames[i % middleNames.length];
        }

        n = "" + names[i % names.length];

        ename = "孔" + m + n;

    }


    //坐标
    @JSONField(serialize = false)
    private
    LatLng position;

    /**
     * These view references are filled on the first marker render and reused afterwards. serialize
     * = false keeps them out of fastjson output.
     */
    @JSONField(serialize = false)
    private TextView tvUserName;
    @JSONField(serialize = false)
    private ImageView imgUserStart;
    @JSONField(serialize = false)
    private LinearLayout layoutUserMark;

    @JSONField(serialize = false)
    private View layoutUserMarker;


    /**
     * Built once on the first call and then cached. Later setLongitude or setLatitude calls do not
     * move a position that has already been computed.
     */
    @Override
    public LatLng getPosition() {

        if (position == null) {

            double longitude_double = 0d;
            double latitude_double = 0d;

            // A null or non-numeric string leaves that coordinate at 0. If longitude parses but
            // latitude fails, the point keeps the longitude with latitude 0; if both fail, it
            // lands at 0,0.
            try {
                longitude_double = Double.parseDouble(this.longitude);
                latitude_double = Double.parseDouble(this.latitude);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }

            // LatLng takes latitude first, the reverse of the parse order above.
            position = new LatLng(latitude_double, longitude_double);

        }
        return position;

    }

    // 生成Marker点的BitmapDescriptor
    @Override
    public BitmapDescriptor hqBitmapDescriptor() {

        // The cluster interface always gets the unselected, blue marker labelled with ename.
        return hqBitmapFromLayout(RuntimeParams.getAppContext(), ename, false);
    }

    // 生成Marker点的BitmapDescriptor
    public BitmapDescriptor hqBitmapDescriptor(boolean isSelected) {

        // Passing true swaps in the red background. Both overloads take the application context
        // from RuntimeParams.
        return hqBitmapFromLayout(RuntimeParams.getAppContext(), ename, isSelected);
    }

    public BitmapDescriptor hqBitmapFromLayout(Context context, String msg, boolean isSelect) {

        // Inflated once per entity with no parent, then only restyled on later calls. Every render
        // of this entity reuses one view tree, and each call overwrites the previous styling.
        if (layoutUserMarker == null) {
            layoutUserMarker = LayoutInflater.from(context).inflate(R.layout.layout_user_marker, null);

            tvUserName = layoutUserMarker.findViewById(R.id.tvUserName);
            imgUserStart = layoutUserMarker.findViewById(R.id.imgUserStart);
            layoutUserMark = layoutUserMarker.findViewById(R.id.layoutUserMark);
        }


        //设置在线状态
        if (!StringUtils.isEmpty(offline) && offline.equals("0")) {
            imgUserStart.setImageResource(R.mipmap.renyuanzaixian);
        } else {
            imgUserStart.setImageResource(R.mipmap.renyuanlixian);
        }


        //是否选中后变红色
        if (isSelect)
            layoutUserMark.setBackgroundResource(R.mipmap.bg_user_marker_red);
        else
            layoutUserMark.setBackgroundResource(R.mipmap.bg_user_marker_blue);



        tvUserName.setText(msg);

        // The view is never attached to a window, so it has to be measured by hand. UNSPECIFIED
        // lets it take its natural content size.
        layoutUserMarker.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        // layout fixes the bounds, so getWidth and getHeight return the measured size. Without it
        // they stay 0, and Bitmap.createBitmap rejects a zero width.
        layoutUserMarker.layout(0, 0, layoutUserMarker.getMeasuredWidth(), layoutUserMarker.getMeasuredHeight());

        // ARGB_8888 keeps the alpha channel, so transparent parts of the layout stay transparent
        // on the map.
        final Bitmap bitmap = Bitmap.createBitmap(layoutUserMarker.getWidth(), layoutUserMarker.getHeight(), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);

        canvas.translate(-layoutUserMarker.getScrollX(), -layoutUserMarker.getScrollY());

        layoutUserMarker.draw(canvas);

        // Each call allocates a new bitmap, even if nothing changed since the previous render.
        return BitmapDescriptorFactory.fromBitmap(bitmap);

    }


}
