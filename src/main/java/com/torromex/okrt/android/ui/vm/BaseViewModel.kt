/*
 * Open, empty subclass of ViewModel that CommentVm extends as its parent.
 */
package com.torromex.okrt.android.ui.vm

import androidx.lifecycle.ViewModel

open class BaseViewModel :ViewModel(){
}
