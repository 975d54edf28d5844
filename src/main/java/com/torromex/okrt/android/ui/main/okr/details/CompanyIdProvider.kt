/*
 * Returns the current user's companyId as text; a null userInfo or companyId yields the string
 * "null".
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.application.MyApplication

internal object CompanyIdProvider : () -> String {
    override fun invoke(): String {
        return MyApplication.getInstance().userPojo.userInfo?.companyId.toString()
    }
}
