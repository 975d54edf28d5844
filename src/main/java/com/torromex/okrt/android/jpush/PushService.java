package com.torromex.okrt.android.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 继承 JCommonService 的服务类，供极光推送服务使用。
 */
public class PushService extends JCommonService {
}
