/*
 * Builds one user-action record stored as an xUtils @Table row, with every value kept as a String.
 * The two-argument constructor stamps the record with the current login user, the action type
 * name, the target id, the current time, and the data source and server ip and port read from
 * RuntimeParams. The no-argument constructor leaves every field null except actCount, which starts
 * at "1".
 */
package com.sp.baselibrary.db.table;

import com.lidroid.xutils.db.annotation.Table;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.enums.ActType;

import java.text.SimpleDateFormat;
import java.util.Date;

@Table
public class UseractionStat extends BaseIdEntity {
    /**
     * 目标数据
     */
    private String targetRemark;
    /**
     * 用户ID
     */
    private String userid;
    /**
     * 行为类型
     */
    private String actType;
    /**
     * 操作对象
     */
    private String actTarget;
    /**
     * 行为次数
     */
    private String actCount = "1";
    /**
     * 行为最早日期
     */
    private String actEarliestTime;
    /**
     * 行为最晚日期
     */
    private String actLatestTime;
    /**
     * 数据源id
     */
    private String dataSourceId;
    /**
     * 登录ip
     */
    private String loginIp;
    /**
     * 端口
     */
    private String loginPort;

    public UseractionStat() {
    }

    /**
     * @param actType   {@link ActType}
     * @param actTarget 操作对象 id
     */
    public UseractionStat(ActType actType, String actTarget) {
        // When no login info is held, userid stays null and the record is still built.
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        if (loginInfoEntity != null) {
            this.userid = loginInfoEntity.getUserid();
        }
        // actType must not be null, since its name is read here; the stored value is that name,
        // not the enum.
        this.actType = actType.getName();
        this.actTarget = actTarget;
        // Earliest and latest times each come from their own getTime() call, so they match unless
        // a second boundary passes between the two calls.
        this.actEarliestTime = getTime();
        this.actLatestTime = getTime();
        this.dataSourceId = RuntimeParams.getDataSourceId();
        this.loginIp = RuntimeParams.getServerIp();
        // Appending an empty string turns the port into text, so a port of 8080 is stored as
        // "8080".
        this.loginPort = RuntimeParams.getServerPort() + "";
    }


    /**
     * Formats the current time as year-month-day hours:minutes:seconds in 24-hour form and the
     * default time zone; a new SimpleDateFormat is made on each call, so no instance of that
     * non-thread-safe class is shared.
     */
    public String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public String getUserid() {
        return userid;
    }

    public String getActType() {
        return actType;
    }

    public String getActTarget() {
        return actTarget;
    }

    public String getTargetRemark() {
        return targetRemark;
    }

    public void setTargetRemark(String targetRemark) {
        this.targetRemark = targetRemark;
    }

    public String getActCount() {
        return actCount;
    }

    /**
     * actCount is text, so raising the count means parsing it, adding to it and storing the result
     * back as a String.
     */
    public void setActCount(String actCount) {
        this.actCount = actCount;
    }

    public String getActEarliestTime() {
        return actEarliestTime;
    }

    public String getActLatestTime() {
        return actLatestTime;
    }

    public void setActEarliestTime(String actEarliestTime) {
        this.actEarliestTime = actEarliestTime;
    }

    public void setActLatestTime(String actLatestTime) {
        this.actLatestTime = actLatestTime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setActTarget(String actTarget) {
        this.actTarget = actTarget;
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public String getLoginPort() {
        return loginPort;
    }

    public void setLoginPort(String loginPort) {
        this.loginPort = loginPort;
    }
}
