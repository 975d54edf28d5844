/*
 * Shows that a request to join the named company is under review, with the name formatted into
 * review_join_info. ncaCreateNow is offered only when MyApplication holds a userPojo, which is
 * then passed to gotoDefaulltTeamCHose.
 */
package com.torromex.okrt.android.ui.login

import android.os.Bundle
import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityReviewingJoinBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtilUsetTurn

class ReviewingJoinActivity : BaseActivity() {
	private lateinit var binding: ActivityReviewingJoinBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityReviewingJoinBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val companyName = intent?.getStringExtra("info")
		binding.rjaReviewInfo.text = java.lang.String.format(getString(R.string.review_join_info), companyName ?: "")
		// With no userPojo the button is hidden, so it cannot be tapped to pass null onward.
		if (MyApplication.getInstance().userPojo == null) {
			binding.ncaCreateNow.visibility = View.GONE
		}
		binding.ncaCreateNow.setOnClickListener {
			UtilUsetTurn.gotoDefaulltTeamCHose(this, MyApplication.getInstance().userPojo)
			// Finishes after starting navigation, so this screen is left.
			finish()
		}
		binding.rjaClose.setOnClickListener {
			finish()
		}
	}
}
