/*
 * Immutable, parcelable record for a template index group, holding an id, a name and a sort value,
 * all nullable and null by default.
 */
package com.torromex.okrt.android.pojo

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TemplateIndexGroupDto(
        /**
         * 项目ID
         */
        val templateIndexGroupId: String? = null,

        /**
         * 名称
         */
        val name: String? = null,

        /**
         * 排序字段
         */
        val sort: Int? = null
) : Parcelable
