/*
 * Holds shared request constants: a default time value, the server base URL and two relative
 * paths.
 */
package com.torromex.okrt.android.https;

public class Constans {

    //请求时间
    public final static int DEFAULT_TIME = 30;

    public final static String OKRURL = "https://app.sample.example";

    public final static String retrofitList = "values";
    public final static String retrofit = "values/5";

}
