/*
 * Wraps a non-null list of UpdateWeightBody items that starts out empty.
 */
package com.torromex.okrt.android.pojo

class UpdateWPRequestModel {
    var keyresultsList: List<UpdateWeightBody> = emptyList()
}
