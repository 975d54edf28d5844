/*
 * Declares an empty open base class that other classes can extend.
 */
package com.torromex.okrt.android.ui.request

open class BaseApiModel {

}
