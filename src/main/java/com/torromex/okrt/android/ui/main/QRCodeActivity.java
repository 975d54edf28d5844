/*
 * Scan screen built on the zxing CaptureActivity, with two ways to get a code: live camera
 * scanning in a limited central area, and decoding an image picked from the gallery. Results from
 * both paths go to the OnScanDelegate taken from the ScanActivityDelegate singleton in onCreate.
 * The gallery path runs from a tap on tv_camera, through a storage permission check, an
 * ACTION_PICK request, onActivityResult and parsePhoto, to the delegate, and then the activity
 * finishes.
 */
package com.torromex.okrt.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.util.ScanActivityDelegate;
import com.torromex.okrt.android.util.ToastUtils;
import com.torromex.okrt.android.util.UriUtils;
import com.google.zxing.Result;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.util.CodeUtils;
import com.king.zxing.util.LogUtils;

import java.util.List;

/**
 * @Name：QRCodeActivity
 * @Description: 二维码扫描界面
 */
public class QRCodeActivity extends CaptureActivity {
    /**
     * 打开相册的请求码
     */
    public static final int REQUEST_CODE_PHOTO = 0x02;


    public static final int RC_READ_PHOTO = 0x02;

    /**
     * This can be null, and then no result is forwarded and parsePhoto leaves the activity open.
     */
    private ScanActivityDelegate.OnScanDelegate scanDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanDelegate = ScanActivityDelegate.getInstance().getScanDelegate();
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());

        // Tapping tv_camera starts the gallery path, not the camera.
        findViewById(R.id.tv_camera).setOnClickListener(view -> {
            checkExternalStoragePermissions();
        });
    }

    private void checkExternalStoragePermissions() {
        String[] permissions = {Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        // The picker opens at once when both permissions are already granted; otherwise they are
        // requested first.
        boolean isGranted = XXPermissions.isGranted(this, permissions);
        if (isGranted) {
            startPhotoCode();
        } else {
            //检查权限
            XXPermissions.with(this)
                    // 申请多个权限
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The all flag is ignored, so the picker opens even when only some of
                            // the requested permissions were granted.
                            startPhotoCode();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // When never is true the user denied permanently, so the app shows a
                            // toast asking for manual grant and opens the app's permission
                            // settings page. Otherwise it only shows a failure toast.
                            if (never) {
                                ToastUtils.toast(QRCodeActivity.this, "被永久拒绝授权，请手动授予存储权限");
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(QRCodeActivity.this, permissions);
                            } else {
                                ToastUtils.toast(QRCodeActivity.this,"获取相机和存储权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * 打开相册
     */
    private void startPhotoCode(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    /**
     * 解析照片
     */
    private void parsePhoto(Intent data){
        String path = UriUtils.getImagePath(this,data);
        LogUtils.d("path:"+path);
        // TextUtils.isEmpty also covers a null path. In that case nothing is forwarded and the
        // activity stays open.
        if (TextUtils.isEmpty(path)){
            return;
        }
        String result = CodeUtils.parseCode(path);


        if (scanDelegate != null){
            // A null or empty decode result is sent as an empty string, so the delegate never
            // receives null.
            if (TextUtils.isEmpty(result)){
                scanDelegate.onScanResult("");
            }else {
                scanDelegate.onScanResult(result);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with non-null data and the gallery request code reaches
        // parsePhoto, and any other result is ignored.
        if (resultCode == RESULT_OK && data != null && REQUEST_CODE_PHOTO == requestCode){
            parsePhoto(data);
        }
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // 初始化解码配置
        DecodeConfig decodeConfig = new DecodeConfig();
        // Decoding uses the default format hints but is limited to a central area sized by ratio
        // 0.8 with no offset, instead of the full frame.
        decodeConfig.setHints(DecodeFormatManager.DEFAULT_HINTS)
                .setFullAreaScan(false)
                .setAreaRectRatio(0.8f)
                .setAreaRectVerticalOffset(0)
                .setAreaRectHorizontalOffset(0);
        getCameraScan().setVibrate(true)
                .setNeedAutoZoom(true)
                .setAnalyzer(new MultiFormatAnalyzer(decodeConfig));
    }

    /**
     * 扫描结果回调
     *
     * @return 返回true表示拦截，将不自动执行后续逻辑，为false表示不拦截，默认不拦截
     */
    @Override
    public boolean onScanResultCallback(Result result) {

        if (scanDelegate != null) {
            // The delegate gets the decoded text, and super's return value is kept, so the base
            // class decides whether its own handling continues.
            scanDelegate.onScanResult(result.getText());
        }
        return super.onScanResultCallback(result);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain ivBack and tv_camera, because onCreate looks them up by id.
        return R.layout.qr_code_activity;
    }
}
