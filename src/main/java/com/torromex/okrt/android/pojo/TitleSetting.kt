/*
 * Settings for a title area: the title must be passed in and may be null.
 */
package com.torromex.okrt.android.pojo

data class TitleSetting(var title: String?) {
    /**
     * Declared in the body, so subTitle and buttonText are left out of equals, hashCode, toString
     * and copy.
     */
    var subTitle: String = ""
    var buttonText: String = ""
}
