/*
 * Base activity that the app's screens extend. In onCreate it registers a receiver for the
 * app-internal exit broadcast, creates the wait dialog and adds itself to the shared ActivityUtils
 * registry. It then calls four empty hooks in a fixed order: initView, onActionListener,
 * createObserver and initializationData, so subclasses can rely on the earlier ones having run.
 * onDestroy undoes the registration and the registry entry. showLoading and hideLoading use the
 * dialog built in onCreate, so calling them before onCreate throws a NullPointerException.
 */
package com.torromex.okrt.android.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.dialog.WaitProgressDialog;
import com.torromex.okrt.android.util.ActivityUtils;
import com.torromex.okrt.android.util.TextUtil;
import com.torromex.okrt.android.util.ToastUtils;

/**
 * Activity 基类
 */
public class BaseActivity extends AppCompatActivity {

    //退出App的Action
    private static final String EXIT_ACTION = "action.exit";

    /**
     * One instance for the life of the activity, so onDestroy unregisters the same object that
     * onCreate registered.
     */
    private final ExitReceiver exitReceiver = new ExitReceiver();

    private WaitProgressDialog processDialog;

    public BaseActivity() {
        super();
    }

    /**
     * 退出App的广播接收器
     */
    class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes every activity in the ActivityUtils registry first, then this one, so an
            // exit broadcast closes the whole stack.
            ActivityUtils.INSTANCE.finishAllActivity();
            finish();
        }
    }

    /**
     * Toast
     */
    public void showToast(String text){
        ToastUtils.INSTANCE.showToastShort(BaseActivity.this, text);
    }


    public void showToastCenter(String text){
        ToastUtils.INSTANCE.showToastShort(BaseActivity.this, text);
    }

    public void startActivity(Class cls){
        startActivity(new Intent(this, cls));
    }

    public void showLoading() {
        processDialog.show();
    }

    public void hideLoading() {
        if (processDialog.isShowing()) {
            processDialog.dismiss();
        }
    }

    public void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_00000000));
        TextUtil.setStatusBar(Color.WHITE,this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(EXIT_ACTION);
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app, so
        // other apps cannot trigger the exit.
        registerReceiver(exitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        processDialog = new WaitProgressDialog(this);

        // Registration is what lets an exit broadcast received by any screen finish this one too.
        ActivityUtils.INSTANCE.addActivity(this);

        // Subclass hooks run only after the receiver, dialog and registry entry are in place.
        initView(savedInstanceState);
        onActionListener();
        createObserver();
        initializationData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with the registration in onCreate. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(exitReceiver);
        ActivityUtils.INSTANCE.removeActivity(this);
    }

    protected void initView(Bundle savedInstanceState){

    }

    protected void createObserver(){

    }

    protected void onActionListener(){

    }



    protected void initializationData(){

    }

}
