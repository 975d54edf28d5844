/*
 * Launch screen that plays a Lottie animation and then chooses where the app goes. When the
 * animation ends, a static image replaces it. A non-empty token starts a login-progress query, and
 * no token sends the user straight to register and login. The query's outcome reaches one of the
 * two observers set up in onCreate, which route the user onward and finish this activity.
 */
package com.torromex.okrt.android.ui.login

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.UtilUsetTurn

class InitActivity : BaseActivity() {
    val loginVM: LoginVM by lazy {
        ViewModelProvider(this).get(LoginVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_init)
        val img = findViewById<ImageView>(R.id.img_init)

        val lottieAnimationView = findViewById<LottieAnimationView>(R.id.lottie_animation);

        // The tracking event is sent only after the agreement preference has been stored as "OK".
        if (OkrCommonSp.commonSp.agreement=="OK"){
            MaiDianUtil.sendTrackData(4,"")
        }

        // data.json loads its bitmaps from the "images" assets folder, so this folder must be set
        // before the animation.
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("data.json");
        img.visibility = View.GONE;
        lottieAnimationView.visibility = View.VISIBLE;

        lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The static start image stays on screen while the login query runs.
                img.setImageResource(R.drawable.start_default)
                img.visibility = View.VISIBLE;
                lottieAnimationView.visibility = View.GONE;

                //如果已经登录过了
                val token = MyApplication.getInstance().token
                val storedToken = OkrCommonSp.commonSp.token
                // The in-memory token takes priority, and the stored one is the fallback. Example:
                // memory "" and stored "abc" gives "abc".
                val realToken: String? = if (!TextUtils.isEmpty(token)) {
                    token
                } else {
                    storedToken
                }
                if (!TextUtils.isEmpty(realToken)) {
                    // This screen stays open until queryCurrentProcessResult or state emits.
                    loginVM.loginQueryInfo(this@InitActivity)
                } else { //如果未登录过，跳到注册登录界面
                    val intent = Intent(this@InitActivity, ActivityRegisterAndLogin::class.java)
                    startActivity(intent)
                    finish()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }


            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        lottieAnimationView.speed = 1f
        lottieAnimationView.playAnimation()

        // A finished process goes to the default company. Step 0 or 1 goes to role choice with
        // that step, and any other step, including null, goes to the target flow. A null result
        // skips routing but still finishes the activity.
        loginVM.queryCurrentProcessResult.observe(this) { result ->
            result?.let { data ->
                //是否全部完成
                if (data.finish == true) {
                    UtilUsetTurn.gotoDefaultCompany(this)
                } else {
                    when {
                        //1.是否还没有角色选择指引
                        data.step == 1 -> {
                            UtilUsetTurn.gotoRoleChose(this@InitActivity, data.step ?: 0)
                        }
                        data.step == 0 -> {
                            UtilUsetTurn.gotoRoleChose(this@InitActivity, data.step ?: 0)
                        }
                        else -> {//3.剩余都是从目标开始的
                            UtilUsetTurn.gotoTarget(this@InitActivity, data)
                        }
                    }
                }
            }
            finish()
        }
        // Any emission, whatever its value, is treated as a failed query and sends the user back
        // to register and login.
        loginVM.state.observe(this) {
            startActivity(Intent(this, ActivityRegisterAndLogin::class.java))
            finish()
        }
    }


}
