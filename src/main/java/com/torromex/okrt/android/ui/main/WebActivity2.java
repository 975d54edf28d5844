package com.torromex.okrt.android.ui.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.application.MyApplication;
import com.torromex.okrt.android.ui.base.BaseActivity;
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog;
import com.torromex.okrt.android.ui.vm.ClassroomVm;
import com.torromex.okrt.android.util.OkrLogger;

import java.util.HashMap;
import java.util.Map;

public class WebActivity2 extends BaseActivity {
    /**
     * Intent extra keys for the page address and header title. The order number uses the literal
     * key ORDER_NO.
     */
    private static final String URL = "URL";
    private static final String TITLE = "TITLE";
    private TextView title;
    private ImageView back;
    private ClassroomVm classroomVm;
    private String orderNo;

    private WebView wv_webView;


    private WebSettings settings;

    /**
     * Both overrides only call super, so this client behaves like the default WebChromeClient.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

    };
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false hands a null URL back to the WebView's default handling.
            if (url == null) return false;
            OkrLogger.e(url);
            try {
                Map<String, String> extraHeaders = new HashMap<>();
                // The header is used only in the final branch, when the link is loaded inside the
                // WebView.
                extraHeaders.put("Referer", "https://app.vendor.example");
                // Starting a VIEW intent for a scheme no installed app handles throws
                // ActivityNotFoundException, which the catch below turns into a toast. Returning
                // true keeps the WebView from trying to load the scheme itself.
                if (url.startsWith("weixin://")) { //如果是微信支付，使用 类似微信、支付宝等第三方支付。
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays://")) { //如果是支付宝支付，使用 类似微信、支付宝等第三方支付。
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("tel:")) {
                    MeetingSkipOverDialog meetingSkipOverDialog = MeetingSkipOverDialog.Companion.newInstance("是否拨打客服电话？", "", true);
                    meetingSkipOverDialog.setSureCallback(() -> {
                        // substring(4) drops the tel: prefix, so "tel:12345" dials "12345".
                        // Returning null satisfies the callback's return type.
                        MyApplication.callSevice(getBaseContext(), url.substring(4, url.length()));
                        return null;
                    });
                    meetingSkipOverDialog.show(getSupportFragmentManager());
                    return true;
                } else {
                    // The link is reloaded here with the extra header, so true is returned to stop
                    // the WebView from loading it a second time.
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
            } catch (Exception e) {
                showToast("未安装相应的应用");
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Paired with onPageFinished, which unblocks images, so text renders before network
            // images are fetched.
            settings.setBlockNetworkImage(true);
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            settings.setBlockNetworkImage(false);
            super.onPageFinished(view, url);

        }

    };

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The ViewModel is scoped to this activity, so its order-status LiveData survives
        // configuration changes.
        classroomVm = ViewModelProviders.of(this).get(ClassroomVm.class);
        String url = getIntent().getStringExtra(URL);
        String name = getIntent().getStringExtra(TITLE);
        orderNo = getIntent().getStringExtra("ORDER_NO");
        back = findViewById(R.id.back_finish);
        // Steps back through the WebView history and finishes only when there is nothing left to
        // go back to.
        back.setOnClickListener(view -> {
            if (wv_webView != null) {
                if (wv_webView.canGoBack()) {
                    wv_webView.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });

        title = findViewById(R.id.title);
        title.setText(name);
        wv_webView = findViewById(R.id.web_main);
        // Exposes JsInterface to page scripts as window.applyDialogClose. Only its
        // @JavascriptInterface methods can be called.
        wv_webView.addJavascriptInterface(new JsInterface(this), "applyDialogClose");
        settings = wv_webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);   //启用 DOM 存储
        settings.setCacheMode(2);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);  //不支持缩放
        settings.setLoadWithOverviewMode(true); //缩放至屏幕大小
        settings.setLoadsImagesAutomatically(true); //自动加载图片
        settings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点

        // The clients are attached only when a URL is present. Without one, an alert is shown and
        // its button closes the activity.
        if(!TextUtils.isEmpty(url)){

            wv_webView.loadUrl(url);
            wv_webView.setWebChromeClient(webChromeClient);
            wv_webView.setWebViewClient(webViewClient);

        }else{
            new AlertDialog.Builder(this)
                    .setMessage("连接错误")
                    .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    })
                    .show();
        }

    }

    private void loadPayInfo() {
        wv_webView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < 18) {
                    wv_webView.loadUrl("javascript:payStatus()");
                } else {
                    wv_webView.evaluateJavascript("window.android.payStatus(JSON.stringify(toMobileParams));", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.e("js回调", value);
                        }
                    });
                }
            }
        });
    }

    public final class JsInterface {
        Context context;

        JsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void toFinish() {
            // Bridge methods run on the WebView's JavaScript thread, not the main thread.
            finish();
        }

        @JavascriptInterface
        public String getEquipment() {
            return "android";
        }
    }
    /**
     * Set by the first onPause, so the launch resume skips the status query and every later resume
     * runs it.
     */
    boolean isGotoPay = false;
    @Override
    protected void onResume() {
        super.onResume();
        if(isGotoPay){
            if(orderNo!=null){
                classroomVm.getPayStatus(orderNo);
                // Observers are removed before observing again, so repeated resumes do not stack
                // several observers that each toast and finish.
                classroomVm.getOrderStatus().removeObservers(this);
                classroomVm.getOrderStatus().observe(this, orderNoStatus -> {
                    int status = orderNoStatus.getStatus();
                    // Statuses 0, 30 and 40 count as cancelled, and 10 and 20 as paid. Any other
                    // value leaves the page open.
                    switch (status) {
                        case 0:
                        case 30:
                        case 40:
                            showToast("支付取消");
                            finish();
                            break;
                        case 10:
                        case 20:
                            showToast("支付成功");
                            Intent intent1 = new Intent();
                            intent1.setAction("home_classroom");
                            // The home_classroom action reaches whichever receiver registered for
                            // it, before this screen closes.
                            sendBroadcast(intent1);
                            finish();
                            break;
                    }
                });
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        isGotoPay = true;
    }

    @Override
    public void onBackPressed() {
        if (wv_webView.canGoBack()) {
            wv_webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The WebView is destroyed before the superclass handles the detach.
        wv_webView.destroy();
        super.onDetachedFromWindow();
    }
}
