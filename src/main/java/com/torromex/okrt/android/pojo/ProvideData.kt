/*
 * Holds a nullable id, key, value and CityData children; with no defaults, every field must be
 * passed.
 */
package com.torromex.okrt.android.pojo

import com.torromex.citypicker.CityData

data class ProvideData(
    var id: String?,
    var key: String?,
    var value: String?,
    var children: MutableList<CityData>?
)
