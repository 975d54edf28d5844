/*
 * Shows the activity_relate_kr_result layout as its whole screen, with no logic beyond setting it
 * on create.
 */
package com.torromex.okrt.android.ui.task

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torromex.okrt.android.R

class RelateKrResultActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relate_kr_result)
    }
}
