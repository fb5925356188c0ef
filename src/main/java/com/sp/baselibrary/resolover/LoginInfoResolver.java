package com.sp.baselibrary.resolover;

import android.net.Uri;

public class LoginInfoResolver {
    public static final String COLUMN_DATASOURCEID = "datasourceId";
    public static final String COLUMN_DATASOURCENAME="datasourceName";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PWD = "pwd";
    public static final String COLUMN_SERVERADDRESS = "serverAddress";
    public static final String COLUMN_SERVERPORT = "serverPort";

    /**
     * ContentProvider的authority
     */
    public static final String CONTENT_AUTHORITY ="com.sp.someinfo";
    /**
     * test Path
     */
    public static final String PATH_TEST = "logininfo";
    /**
     * 基本Uri类型
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    /**
     * 登录信息的Uri
     */
    public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TEST).build();

    /**
     * Projection of all six columns, with name first and datasourceName last. A query that passes
     * this array gets its cursor columns in this order.
     */
    public static final String[] proj = {
            COLUMN_NAME,
            COLUMN_PWD,
            COLUMN_SERVERADDRESS,
            COLUMN_SERVERPORT,
            COLUMN_DATASOURCEID,
            COLUMN_DATASOURCENAME,
    };


}
