package com.torromex.okrt.android.downloadlibrary.inteface

import androidx.lifecycle.Lifecycle

/**  文件下载管理器接口
 * */
interface ManagerEngine: Engine {

    /**  绑定下载引擎
     * param engine 下载引擎
     * */
    fun setEngine(engine: Engine):Engine

    /**  绑定当前上下文
     * param lifecycle 区分是哪一个Activity或者哪一个Fragment
     * */
    fun setLifeCycle(lifecycle: Lifecycle):Engine

}
