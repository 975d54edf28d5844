/*
 * Holds one resource's project ID, name, picture, URL, file type and size as mutable strings that
 * all start out null.
 */
package com.torromex.okrt.android.pojo

data class AddResources(
    var projectId: String? = null,
    var name: String? = null,
    var picture: String? = null,
    var url: String? = null,
    var fileType: String? = null,
    var fileSize: String? = null
)
