/*
 * Wraps one nullable id, which has no default, so every construction must pass it.
 */
package com.torromex.okrt.android.pojo

data class ColleeagueDeleBean(
    var id: String?
) {
}
