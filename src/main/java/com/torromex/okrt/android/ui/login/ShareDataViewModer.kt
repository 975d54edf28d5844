/*
 * Keeps a mutable phone string in a ViewModel; it starts empty.
 */
package com.torromex.okrt.android.ui.login

import androidx.lifecycle.ViewModel

class ShareDataViewModer : ViewModel(){

    var phone :String  = ""

}
