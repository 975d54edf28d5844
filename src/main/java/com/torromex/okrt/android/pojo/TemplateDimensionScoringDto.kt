/*
 * Immutable, parcelable record for one scoring option of a template dimension, tied to that
 * dimension through templateDimensionId; every field is nullable and defaults to null.
 */
package com.torromex.okrt.android.pojo

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TemplateDimensionScoringDto(
        /**
         * 项目ID
         */
        val templateDimensionScoringId: String? = null,

        /**
         * 项目ID
         */
        val templateDimensionId: String? = null,

        /**
         * 名字
         */
        val name: String? = null,

        /**
         * 分数
         */
        val score: String? = null,

        /**
         * 排序字段
         */
        val sort: Int? = null
) : Parcelable
