/*
 * Stand-in for JVerification (cn.jiguang.sdk:jverification), which no registry serves: one-key
 * login asks the carrier, through JiGuang's servers, for the SIM's phone number. Here the SIM's
 * number is a setting (system property okrt.simPhone): with it, one-key login is available and
 * loginAuth succeeds (code 6000) with a login token that is that phone number, which the app sends
 * to its server; without it, loginAuth fails with code 6001.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** One-key login: availability, the authorization and its result. */
public class JVerificationInterface {
    /** The system property naming the SIM's phone number. */
    public static final String SIM_PHONE_PROPERTY = "okrt.simPhone";
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;
    public static final int CODE_INIT_SUCCESS = 8000;

    private static boolean sDebugMode;
    private static boolean sInitialized;
    private static JVerifyUIConfig sUIConfig;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sInitialized = true;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        sInitialized = true;
        if (callback != null) {
            post(() -> callback.onResult(CODE_INIT_SUCCESS, "init success"));
        }
    }

    private static String simPhone() {
        return System.getProperty(SIM_PHONE_PROPERTY);
    }

    /** One-key login is available when the SIM's number is known. */
    public static boolean checkVerifyEnable(Context context) {
        return !TextUtils.isEmpty(simPhone());
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sUIConfig = config;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        loginAuth(context, new LoginSettings(), listener);
    }

    /**
     * Authorizes the SIM's number: 6000 with the login token (the phone number) when it is known,
     * else 6001. The result arrives on the main thread, as the SDK's does.
     */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener == null) return;
        String phone = simPhone();
        if (TextUtils.isEmpty(phone)) {
            post(() -> listener.onResult(CODE_LOGIN_FAILED, "fetch loginToken failed: no SIM phone number", ""));
        } else {
            post(() -> listener.onResult(CODE_LOGIN_SUCCESS, phone, "CM"));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
