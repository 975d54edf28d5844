/*
 * Carries an id, an objId and a title, all nullable and mutable.
 */
package com.torromex.okrt.android.ui.main.okr.popup.inviation

class KeyresultsInvtaion(
        var id: String? = null,
        var objId: String? = null,
        var title: String? = null
)
