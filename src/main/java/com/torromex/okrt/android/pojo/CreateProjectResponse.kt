/*
 * Holds one id string, defaulting to empty rather than null.
 */
package com.torromex.okrt.android.pojo

data class CreateProjectResponse(var id: String = "")
