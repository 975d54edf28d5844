/*
 * Holds the URLs of the privacy agreement page and the service agreement page.
 */
package com.torromex.okrt.android.https

object ConstInfo {

    //隐私协议
    val privateAgreement = "https://agreements.example/protocol/privacyAgreement"

    //服务协议
    val serviceAgreement = "https://agreements.example/protocol/serviceAgreement"
}
