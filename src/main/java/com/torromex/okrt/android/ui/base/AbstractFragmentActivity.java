package com.torromex.okrt.android.ui.base;

/**
 * 带 Fragment 管理的 Activity 抽象基类，弹窗可通过它取得 SupportFragmentManager 显示对话框
 */
public abstract class AbstractFragmentActivity extends BaseActivity {
}
