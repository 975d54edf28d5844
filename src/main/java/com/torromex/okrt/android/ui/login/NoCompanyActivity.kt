/*
 * Screen for a user with no company, whose single button opens team creation.
 */
package com.torromex.okrt.android.ui.login

import android.content.Intent
import android.os.Bundle

import com.torromex.okrt.android.databinding.ActivityNoCompanyBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTeam

class NoCompanyActivity : BaseActivity() {
    private lateinit var binding: ActivityNoCompanyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ncaCreateNow.setOnClickListener {
            var intent = Intent(this, ActivityCreateTeam::class.java)
            startActivity(intent)
            // Finishing removes this screen, so pressing back from team creation does not return
            // here.
            finish()
        }
    }
}
