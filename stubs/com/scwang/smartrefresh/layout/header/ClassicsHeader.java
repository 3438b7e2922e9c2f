/*
 * Stand-in for SmartRefreshLayout 1.0's ClassicsHeader (not served): the header texts, which a
 * screen may set once for every header.
 */
package com.scwang.smartrefresh.layout.header;

/**
 * Texts only, no view; SmartRefreshLayout's ClassicsHeader is itself the header view.
 */
public class ClassicsHeader {
    public static String REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_LASTTIME = "上次更新 M-d HH:mm";
}
