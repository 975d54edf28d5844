/*
 * Holds app-wide state for the process and sets up global services at startup. The constructor
 * registers sharing-platform credentials, attachBaseContext installs MultiDex, and onCreate stores
 * the static instance, reads the screen size, sets the default TLS socket factory, chains an
 * uncaught-exception logger and configures Gson error logging and pull-to-refresh defaults. The
 * token and login info are cached in fields and reloaded from shared-preference stores on read
 * when missing. Static lists and models act as shared state between screens, such as the target
 * being built in the add-target flow.
 */
package com.torromex.okrt.android.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.ApproveInfoModel;
import com.torromex.okrt.android.pojo.CycleInfo;
import com.torromex.okrt.android.pojo.DefaultCompanyInfo;
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean;
import com.torromex.okrt.android.pojo.OkrWriteRuleModel;
import com.torromex.okrt.android.pojo.UserInfoModel;
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo;
import com.torromex.okrt.android.sp.OkrCommonSp;
import com.torromex.okrt.android.sp.SPHandle;
import com.torromex.okrt.android.util.DisplayUtil;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.PlatformConfig;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * 整个APP声明周期的数据管理，方便调用
 */
public class MyApplication extends Application {
    private MainBigCyclerDataBean one;
    private CycleInfo two;
    private DefaultCompanyInfo userPojo;//登录信息（用户信息+Token）

    private List<MainBigCyclerDataBean> cycleList;

    private UserInfoModel infoModel = new UserInfoModel();

    /**
     * Screen size in pixels, copied by initScreen from DisplayUtil; both stay 0 until onCreate has
     * run.
     */
    public static int widthPx, heightPx;

    public static String NOTIFICATION_CHANNEL_ID = "NEW_MESSAGE_NOTIFICATION";

    public static MixpanelAPI mixpanel;

    /**
     * Set in onCreate to the running instance; getInstance returns it.
     */
    private static MyApplication application;

    private String token;

    //目标标准
    public static ArrayList<OkrWriteRuleModel> objRuleModels = new ArrayList<>();

    //kr 标准
    public static ArrayList<OkrWriteRuleModel> krRuleModels = new ArrayList<>();

    public static ArrayList<String> suggests = new ArrayList<>();

    //审批信息
    public static ApproveInfoModel approveInfoModel;

    //是否正在拉取数据加速编辑
    public static boolean isGetAddTargetData = false;

    //新建目标流程中编辑的目标（目标、关键结果、对齐信息）
    public static AddTargetPojo addTargetPojo = new AddTargetPojo();

    /**
     * Runs before attachBaseContext and onCreate, so the share credentials and file provider
     * authority are registered before any component starts; UmInitConfig.UMinit registers the same
     * values again.
     */
    public MyApplication() {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.torromex.okrt.android.fileProvider");
        //钉钉
        PlatformConfig.setDing("YOUR_DINGTALK_APP_ID");
        PlatformConfig.setDingFileProvider("com.torromex.okrt.android.fileProvider");
        //新浪微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider("com.torromex.okrt.android.fileProvider");

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded during startup.
        MultiDex.install(this);
    }

    public static MyApplication getInstance() {
        // Before onCreate has assigned the field, a bare instance is built here with no base
        // context attached.
        if (application == null) {
            application = new MyApplication();
        }
        return application;
    }

    //设备信息（请求头 User-Agent）：客户端版本、厂商、型号、系统版本
    public String getDeviceStr() {
        // Gives for example "android-2.10.6 (<manufacturer> <model>; Android <release>)"; the
        // client version is fixed in the string.
        return "android-2.10.6 (" + Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE + ")";
    }

    //初始化屏幕
    public void initScreen() {
        DisplayUtil.getScreenRelatedInformation(this);
        widthPx = DisplayUtil.widthPixels;
        heightPx = DisplayUtil.heightPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance returns this attached instance to any code run by the
        // later steps.
        application = this;
        //初始化屏幕
        initScreen();
        //https 默认证书配置
        ignoreSSLHandshake();
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        //异常处理
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            // Uncaught exceptions from every thread end here, are logged and passed on to the
            // handler that was installed before.
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LogUtils.e("Uncaught exception in thread " + t.getName(), e);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                } else {
                    e.printStackTrace();
                }
            }
        });
        //初始化jsonFactory
        GsonFactory.setJsonCallback((typeToken, fieldName, jsonToken) -> {
            LogUtils.e("类型解析异常：" + typeToken + "#" + fieldName + "，后台返回的类型为：" + jsonToken);
        });
        //初始化刷新组件
        //设置头部样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        //设置底部样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public String getToken() {
        // The in-memory token is used when non-empty; a null or empty value triggers a reload from
        // OkrCommonSp, which can itself return empty.
        if (TextUtils.isEmpty(token)) {
            token = OkrCommonSp.INSTANCE.getCommonSp().getToken();
        }
        return token;
    }

    public void setToken(String token) {
        // Only the memory copy changes; stored preferences are left as they are, so setting an
        // empty value makes the next getToken reload the stored token.
        this.token = token;
    }

    public MainBigCyclerDataBean getOne() {
        return one;
    }

    public void setOne(MainBigCyclerDataBean one) {
        this.one = one;
    }

    public CycleInfo getTwo() {
        return two;
    }

    public void setTwo(CycleInfo two) {
        this.two = two;
    }

    //获取userPojo
    public DefaultCompanyInfo getUserPojo() {
        // A cached object without user info is treated like a missing one and replaced from
        // OkrCommonSp.
        if (userPojo == null || userPojo.getUserInfo() == null) {
            userPojo = OkrCommonSp.INSTANCE.getCommonSp().getUserPojo();
        }

        try {
            if (userPojo == null) {
                // Falls back to the JSON that setUserPojo writes under "userPojo"; any exception
                // while reading is swallowed and the result stays null.
                userPojo = SPHandle.newInstance(this).getModel("userPojo", DefaultCompanyInfo.class);
            }
        } catch (Exception e) {
        }
        return userPojo;
    }

    /**
     * 保存登录信息
     */
    public void setUserPojo(DefaultCompanyInfo userPojo) {
        try {
            this.userPojo = userPojo;
            // Written only to SPHandle, not to OkrCommonSp; a null argument is serialized by Gson
            // as the JSON text null.
            SPHandle.newInstance(getApplicationContext()).putString("userPojo", new Gson().toJson(userPojo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 使用系统默认的证书校验配置 https
    public static void ignoreSSLHandshake() {
        SSLContext sc;
        try {
            // Initializing with null key and trust managers and a fresh SecureRandom uses the
            // platform defaults, and the resulting socket factory becomes the default for every
            // later HttpsURLConnection; any failure is ignored and keeps the previous default.
            sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
        }
    }


    public void setCycleList(List<MainBigCyclerDataBean> cycleList) {
        this.cycleList = cycleList;
    }

    public List<MainBigCyclerDataBean> getCycleList() {
        return cycleList;
    }

    public UserInfoModel getInfoModel() {
        return infoModel;
    }

    public void setInfoModel(UserInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    /**
     * Opens the dialer prefilled with the number rather than placing the call, so no call
     * permission is needed; without a ready SIM a one-button notice is shown instead. The Context
     * must be able to host a dialog, such as an Activity.
     */
    public static void callSevice(Context context, String phone) {
        if (isSimCardReady(context)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.chat_simcardtips))
                    .setPositiveButton(context.getString(R.string.sure), (d, w) -> d.dismiss()).create();
            // Only the button closes the notice; tapping outside does nothing.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private static boolean isSimCardReady(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than SIM_STATE_READY, such as absent, locked or unknown, counts as not
        // ready.
        return TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState();
    }
}
