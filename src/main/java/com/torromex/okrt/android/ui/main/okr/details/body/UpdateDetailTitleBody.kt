/*
 * Carries a nullable collaborator string, content and search content.
 */
package com.torromex.okrt.android.ui.main.okr.details.body

class UpdateDetailTitleBody(var collaboratorStr: String? = null, var content: String? = null, var contentSearch: String? = null)
