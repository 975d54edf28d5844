package com.torromex.okrt.android.ui.login

/**
 * 启动页小圆点状态
 */
class GuideCircleStatus
