/*
 * Holds one mutable, non-null name string, which must be supplied at construction.
 */
package com.torromex.okrt.android.pojo

data class ChangeName(var name: String)
