/*
 * Category entry whose fields all default to null; Serializable lets it pass through Java
 * serialization.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class ProjectCategoriesListModel(
    var id: String? = null,
    var name: String? = null,
    var num: Int? = null
) : Serializable
