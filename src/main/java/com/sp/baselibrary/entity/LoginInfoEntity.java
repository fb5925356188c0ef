/*
 * Carries the result of a login request along with the user's identity, organisation and post
 * details, server addresses and a long run of feature switches, as a flat bean that Gson or
 * fastjson fills from JSON. The parser writes each field, by default from the key of the same name
 * apart from eNum. The rest of the app then reads the values back through the getters; no method
 * here parses, checks or combines anything. Only checkInOutsideFlow and bigAnt hold objects
 * instead of text, and the instance holds no other shared state and needs no particular call
 * order.
 */
package com.sp.baselibrary.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Login response plus per-user switches. Nearly every field is a String, including the 0/1 flags,
 * so test them by string comparison such as "1".equals(value). That also copes with a key that
 * never arrived and left the field null. Java serialization of this object also needs FlowInfo,
 * BigAntEntity and the runtime List class to be Serializable, or writing throws
 * NotSerializableException.
 */
public class LoginInfoEntity implements Serializable {
    /**
     * result and info are kept exactly as they arrive; nothing in this class compares result with
     * a success value, so callers decide what counts as a failed login.
     */
    private String result;
    private String info;
    /**
     * sessionid and sessionId are two separate fields bound to two JSON keys that differ only in
     * case. Filling one never fills the other, so read the one the response actually carries.
     */
    private String sessionid;
    private String sessionId;
    /**
     * Gson's default naming binds a field to its exact Java name, so this field expects the key
     * CommunicationKey with a capital C, unlike the lower-case keys around it; MCBS below is bound
     * the same literal way.
     */
    private String CommunicationKey;//用于服务器端aes解密的密钥
    private String user;
    /**
     * userid, user, ename and eNum are independent fields; filling one from the response never
     * fills the others, so each stays null unless its own key is present.
     */
    private String userid;
    /**
     * enum is a reserved word in Java, so the field is named eNum. Both annotations map it to the
     * wire key "enum", one for Gson and one for fastjson. Renaming the field keeps that key only
     * while both annotations stay in place.
     */
    @SerializedName("enum")
    @JSONField(name = "enum")
    private String eNum;
    private String groupid;
    private String group;
    private String roles;
    private String ename;
    private String orgid;
    private String org;
    private String deptid;
    private String dept;
    private String postid;
    private String post;
    private String jobid;
    private String job;
    /**
     * upperenum, upperename, upperpostid and upperpost are plain strings filled one by one; a
     * response may carry any subset of them, leaving the rest null.
     */
    private String upperenum;
    private String upperename;
    private String upperpostid;
    private String upperpost;
    private String ip;
    private String usertype;
    private String doingtime;
    /**
     * doingtime is kept as text; no date or number parsing happens here, so whatever format the
     * server sends is passed through unchanged.
     */
    private String sysreg;
    private String wx;
    private String wxId;
    private String datasource;
    private String apiVersion;
    private String sex;
    private String phoneNum;
    /**
     * password is an ordinary non-transient field, so Java serialization of this entity writes it
     * along with everything else, and Gson's default serialization includes it when this object is
     * turned back into JSON.
     */
    private String password;
    private String showWatermark;//是否显示水印
    private String almetix;//是否显示kinggrid组件 1：面谈任务也使用金格 0：面谈任务签批使用老的sp的组件
    private String checkInOutside;
    /**
     * Gson takes the element type from this field's generic declaration, which is what lets it
     * build FlowInfo items. An absent key leaves the list null rather than empty.
     */
    private List<FlowInfo> checkInOutsideFlow;
    /**
     * The address is stored as given; no URL or host check happens in this class.
     */
    private String cloudServerAddr;
    private String isModifyPwd;
    private String isShowEntrust;
    private String isAutoCheckIn;
    private String appToken;
    private String MCBS;
    private String rongCloudKey;
    /**
     * phone is a separate field from phoneNum above, bound to its own key; a response may fill one
     * and leave the other null.
     */
    private String phone;
    /**
     * smsCode and smsToken are independent strings; nothing here links a code to the token that
     * came with it.
     */
    private String smsCode;
    private String smsToken;
    private String isEsService;
    /**
     * This and iucpInfo, useStatInfo, positionInfo and createFlowInfo are held as raw text. Any
     * structure inside them is not parsed by this class and must be converted separately; iucpInfo
     * in particular is a String, not an IucpInfo.
     */
    private String allFlowInfo;
    private String iucpInfo;
    private String useStatInfo;
    private String cmSwitch;
    private String updateCheckIn;
    private String flowRemind;
    private String appOnePageStyle;
    private String positionInfo;

    private String createFlowInfo;
    public String getCreateFlowInfo(){
        return createFlowInfo;
    }

    public void setCreateFlowInfo(String createFlowInfo){
        this.createFlowInfo = createFlowInfo;
    }
    public String getPositionInfo(){
        return positionInfo;
    }

    public void setPositionInfo(String positionInfo){
        this.positionInfo = positionInfo;
    }

    public String getUpdateCheckIn(){
        return updateCheckIn;
    }

    public void setUpdateCheckIn(String updateCheckIn){
        this.updateCheckIn = updateCheckIn;
    }

    /**
     * noNeedBackReason is declared after its accessors; Java allows a field to be used before its
     * declaration line, and the position changes nothing at run time.
     */
    public String getNoNeedBackReason() {
        return noNeedBackReason;
    }

    public void setNoNeedBackReason(String noNeedBackReason) {
        this.noNeedBackReason = noNeedBackReason;
    }

    private String noNeedBackReason;

    public String getIsOfflineDay() {
        return isOfflineDay;
    }

    public void setIsOfflineDay(String isOfflineDay) {
        this.isOfflineDay = isOfflineDay;
    }

    /**
     * The getter and setter carry the is in their names, so bean-style binding sees the property
     * isOfflineDay, matching both the field and its key.
     */
    private String isOfflineDay;
    public String getMobileAutoRefresh() {
        return mobileAutoRefresh;
    }

    public void setMobileAutoRefresh(String mobileAutoRefresh){
        this.mobileAutoRefresh = mobileAutoRefresh;
    }

    private String mobileAutoRefresh;//离线或信息提醒自动刷新 0：关闭 1：开启

    public String getIsOfflinePic() {
        return isOfflinePic;
    }

    /**
     * The parameter is spelled isofflinePic, which differs from the field isOfflinePic in the case
     * of one letter, so the this qualifier is not needed to reach the field; the assignment stores
     * the value as written.
     */
    public void setIsOfflinePic(String isofflinePic) {
        this.isOfflinePic = isofflinePic;
    }

    private String isOfflinePic;//是否开启离线拍照 0：不开启，1：开启

    public String getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(String isOffline) {
        this.isOffline = isOffline;
    }

    /**
     * isOffline, isOfflinePic and isOfflineDay are each set from their own key, so one of them
     * being "1" tells nothing about the other two.
     */
    private String  isOffline;
    public String getDefFoldScreen(){
        return defFoldScreen;
    }

    public void setDefFoldScreen(String defFoldScreen){
        this.defFoldScreen = defFoldScreen;
    }
    /**
     * defFoldScreen and foldable are independent strings; nothing here checks that a default is
     * given only when foldable is set.
     */
    private String defFoldScreen;//自适应屏的默认值

    public String getFoldable(){
        return foldable;
    }

    public void setFoldable(String foldable){
        this.foldable = foldable;
    }
    private String foldable;//是否可折叠屏

    public String getDelimiter(){
        return delimiter;
    }

    public void setDelimiter(String delimiter){
        this.delimiter = delimiter;
    }

    private String delimiter;//分割方式 0：_  1：#或者-

    public String getShowdeptandpost(){
        return showdeptandpost;
    }
    public void setShowdeptandpost(String showdeptandpost){
        this.showdeptandpost = showdeptandpost;
    }

    /**
     * The all-lower-case name is itself the JSON key under default field binding, so renaming the
     * field to camel case would stop it matching the response.
     */
    private String showdeptandpost;

    public String getToggleLoginUrl(){
        return toggleLoginUrl;
    }

    public void setToggleLoginUrl(String toggleLoginUrl){
        this.toggleLoginUrl = toggleLoginUrl;
    }

    private String toggleLoginUrl;
    /**
     * Despite the is prefix, this returns the stored String, so callers compare it as text: for
     * example "1".equals(isToggleLoginType()) is false when the key was absent and the field is
     * null.
     */
    public String isToggleLoginType(){
        return toggleLoginType;
    }
    public void setToggleLoginType(String toggleLoginType){
        this.toggleLoginType = toggleLoginType;
    }

    private String toggleLoginType;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    private String proId;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    private String companyName;

    /**
     * Returns the raw text exactly as stored; any conversion into objects is left to the caller
     * and is repeated on each call that needs it.
     */
    public String getAllFlowInfo() {
        return allFlowInfo;
    }

    public void setAllFlowInfo(String allFlowInfo) {
        this.allFlowInfo = allFlowInfo;
    }

    public String getIucpInfo() {
        return iucpInfo;
    }

    public void setIucpInfo(String iucpInfo) {
        this.iucpInfo = iucpInfo;
    }

    public String getUseStatInfo() {
        return useStatInfo;
    }

    public void setUseStatInfo(String useStatInfo) {
        this.useStatInfo = useStatInfo;
    }

    public String getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(String autoLogin) {
        this.autoLogin = autoLogin;
    }

    private String autoLogin;

    public String getCmSwitch() {
        return cmSwitch;
    }

    public void setCmSwitch(String cmSwitch) {
        this.cmSwitch = cmSwitch;
    }

    public void setIsEsService(String isEsService){
        this.isEsService = isEsService;
    }

    public String getIsEsService(){
        return isEsService;
    }

    public void setSmsToken(String smsToken){
        this.smsToken = smsToken;
    }

    public String getSmsToken(){
        return smsToken;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public String getPhone(){
        return phone;
    }

    public void setRongCloudKey(String rongCloudKey){
        this.rongCloudKey = rongCloudKey;
    }

    public String getRongCloudKey(){
        return rongCloudKey;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay null.
     */
    public void setMCBS(String MCBS){
        this.MCBS = MCBS;
    }

    public String getMCBS(){
        return MCBS;
    }

    public void setAppToken(String appToken){
        this.appToken = appToken;
    }

    public String getAppToken(){
        return appToken;
    }

    /**
     * Getter names such as getIsAutoCheckIn keep the is inside the property name, so bean-based
     * binding sees isAutoCheckIn, matching the field and its key.
     */
    public String getIsAutoCheckIn() {
        return isAutoCheckIn;
    }

    public void setIsAutoCheckIn(String isAutoCheckIn) {
        this.isAutoCheckIn = isAutoCheckIn;
    }


    //隐藏授权
    public void setIsShowEntrust(String isShowEntrust){
        this.isShowEntrust = isShowEntrust;
    }

    public String getIsShowEntrust(){
        return isShowEntrust;
    }

    public String getIsModifyPwd() {
        return isModifyPwd;
    }

    public void setIsModifyPwd(String isModifyPwd) {
        this.isModifyPwd = isModifyPwd;
    }

    public String getCloudServerAddr() {
        return cloudServerAddr;
    }

    public void setCloudServerAddr(String cloudServerAddr) {
        this.cloudServerAddr = cloudServerAddr;
    }

    public List<FlowInfo> getCheckInOutsideFlow() {
        return checkInOutsideFlow;
    }

    /**
     * Stores the caller's list itself, so a later change the caller makes to that list shows up
     * here too, and passing null clears the field.
     */
    public void setCheckInOutsideFlow(List<FlowInfo> checkInOutsideFlow) {
        this.checkInOutsideFlow = checkInOutsideFlow;
    }

    public String getAppOnePageStyle() {
        return appOnePageStyle;
    }

    public void setAppOnePageStyle(String appOnePageStyle) {
        this.appOnePageStyle = appOnePageStyle;
    }

    public String getFlowRemind() {
        return flowRemind;
    }

    public void setFlowRemind(String flowRemind) {
        this.flowRemind = flowRemind;
    }

    public String getCheckInOutside() {
        return checkInOutside;
    }

    public void setCheckInOutside(String checkInOutside) {
        this.checkInOutside = checkInOutside;
    }

    public String getAlmetix() {
        return almetix;
    }

    public void setAlmetix(String almetix) {
        this.almetix = almetix;
    }

    public String getShowWatermark() {
        return showWatermark;
    }

    public void setShowWatermark(String showWatermark) {
        this.showWatermark = showWatermark;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String geteNum() {
        return eNum;
    }

    /**
     * Accessor names follow the eNum field, not the wire key; the JSON name comes only from the
     * annotations on the field.
     */
    public void seteNum(String eNum) {
        this.eNum = eNum;
    }

    /**
     * Reads only the sessionId field; a response that used the lower-case key sessionid leaves
     * this null even though getSessionid returns a value.
     */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCommunicationKey() {
        return CommunicationKey;
    }

    public void setCommunicationKey(String communicationKey) {
        // The field name is capitalised, so this assignment needs no this; the parameter differs
        // by case and does not shadow it.
        CommunicationKey = communicationKey;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * apiVersion is a String, so comparing versions by text gives order by characters, not by
     * number: "10".compareTo("9") is negative, so "10" sorts before "9".
     */
    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getDatasource() {
        return datasource;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }



    public String getSysreg() {
        return sysreg;
    }

    public void setSysreg(String sysreg) {
        this.sysreg = sysreg;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getDoingtime() {
        return doingtime;
    }

    public void setDoingtime(String doingtime) {
        this.doingtime = doingtime;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUpperenum() {
        return upperenum;
    }

    public void setUpperenum(String upperenum) {
        this.upperenum = upperenum;
    }

    public String getUpperename() {
        return upperename;
    }

    public void setUpperename(String upperename) {
        this.upperename = upperename;
    }

    public String getUpperpostid() {
        return upperpostid;
    }

    public void setUpperpostid(String upperpostid) {
        this.upperpostid = upperpostid;
    }

    public String getUpperpost() {
        return upperpost;
    }

    public void setUpperpost(String upperpost) {
        this.upperpost = upperpost;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getOrgid() {
        return orgid;
    }

    /**
     * orgid, deptid, postid, jobid and groupid are stored apart from their display fields org,
     * dept, post, job and group; setting an id never changes the matching name.
     */
    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    /**
     * roles comes back as one string; any list held inside it stays joined, and splitting it is up
     * to the caller.
     */
    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    /**
     * Reads the userid field, which is distinct from user here and from the userId field of
     * IucpInfo.AccountInfo; the names differ only by letter case.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Counterpart of getSessionId; to use whichever key the response carried, check this getter
     * and that one for null in turn.
     */
    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setBigAnt(BigAntEntity bigAnt) {
        this.bigAnt = bigAnt;
    }

    public BigAntEntity getBigAnt() {
        return bigAnt;
    }

    /**
     * Stored and returned by reference, like the FlowInfo list, so the caller and this entity
     * share the same BigAntEntity.
     */
    private BigAntEntity bigAnt;
}
