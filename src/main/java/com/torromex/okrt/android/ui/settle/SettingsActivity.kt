/*
 * Shows a settings screen whose rows all report to one click handler, and whose data comes from a
 * per-activity UserInfoVM through LiveData observers. onCreate registers every observer before
 * calling getUserInfo, so the loaded profile, error messages, logout result and version check
 * results all reach the screen. The profile is kept in userInfo once it arrives, and the rows that
 * need it check that it has been set before use. A version result that has a download URL starts a
 * chain: an update dialog, a permission check, an explanation dialog and a permission request,
 * with the download started once access is granted.
 */
package com.torromex.okrt.android.ui.settle

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.SettingsActivityBinding
import com.torromex.okrt.android.https.ConstInfo
import com.torromex.okrt.android.pojo.UserInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.contact.InviteJoinActivity
import com.torromex.okrt.android.ui.dialog.EnsureClearCacheDialog
import com.torromex.okrt.android.ui.dialog.UpdateVersionDialog
import com.torromex.okrt.android.ui.login.UnsubscribeUserActivity
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.ui.main.BaseCustomDialog
import com.torromex.okrt.android.ui.main.WebActivity2
import com.torromex.okrt.android.ui.vm.UserInfoVM
import com.torromex.okrt.android.util.CacheManagerUtil
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.UpdateManager
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class SettingsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: SettingsActivityBinding
    /**
     * Set only by the userInfoModel observer; reading it before the first emission throws, which
     * is why onClick tests isInitialized first.
     */
    private lateinit var userInfo: UserInfoModel

    /**
     * The ViewModel is fetched on first use and scoped to this activity, so it keeps its LiveData
     * across configuration changes.
     */
    private val infoVM: UserInfoVM by lazy {
        ViewModelProvider(this).get(UserInfoVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The version label is a literal set here, not read from the installed package.
        binding.saTvVersion.text = "V2.10.6"
        // Every registered view shares this activity as its listener, and onClick tells them apart
        // by view id.
        binding.settleBack.setOnClickListener(this)
        binding.saLlAccount.setOnClickListener(this)
        binding.saLlPwd.setOnClickListener(this)
        binding.saLlSafe.setOnClickListener(this)
        binding.saLlClear.setOnClickListener(this)
        binding.saLlRecommend.setOnClickListener(this)
        binding.saLlVersion.setOnClickListener(this)
        binding.saTvLoginout.setOnClickListener(this)

        binding.tvPrivacyAgreement.setOnClickListener(this)
        binding.tvServiceAgreement.setOnClickListener(this)

        binding.saTvDestroy.setOnClickListener(this)

         // The cache size is read only once, at creation; showClearDialog writes "0M" after
         // clearing instead of measuring again.
         binding.saTvClear.text = CacheManagerUtil.getTotalCacheSize(this)

        // Logout navigation waits for the ViewModel's success signal, then finishes this screen so
        // Back cannot return to it.
        infoVM.loginoutSucc.observe(this) {
            UtilUsetTurn.gotoRegisAndLogin(this)
            finish()
        }


        infoVM.userInfoModel.observe(this) {
            userInfo = it
            // The hint changes only when isPassword is exactly false; a null value leaves the
            // layout's hint in place.
            if (it.isPassword == false) binding.passwordContent.hint =
                getString(R.string.unsettle)
        }


        // Request failures from the ViewModel appear as a centered toast.
        infoVM.state.observe(this) {
            showToastCenter(it.message)
        }

        // Assigning this shared callback replaces any handler set before it. Only the
        // password-status code is handled, and its payload must be a Boolean or the cast throws;
        // other codes are ignored.
        MyHandlerRefreshData.callback = { i, any ->
            when (i) {
                UtileUseKt.REFRESHPASSWORDSTATUS -> {
                    userInfo.isPassword = any as Boolean
                    binding.passwordContent.hint = ""
                }
            }
        }

        infoVM.versionInfoModel.observe(this) {
            //检查版本更新

            val downloadUrl = it.downloadUrl
            // When the result has no download URL, no dialog is shown at all.
            if (downloadUrl != null) {
                // These three permissions are checked and requested as one set, so isGranted is
                // true only when all of them are held.
                val permissions = arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.REQUEST_INSTALL_PACKAGES"
                )
                val updateVersionDialog = UpdateVersionDialog.getInstance(it)
                // Only the value 1 from the update dialog leads anywhere here. Inside this lambda,
                // it is that value and no longer the version model.
                updateVersionDialog.callback = {
                    if (it == 1) {
                        // With access already granted, the download starts and the update dialog
                        // closes. Otherwise an explanation dialog opens first, and the update
                        // dialog stays on screen.
                        if (XXPermissions.isGranted(this, permissions)) {
                            UpdateManager(this@SettingsActivity)
                                .showDownloadDialog(downloadUrl)
                            updateVersionDialog.dismiss()
                        } else {
                            val dialog = OkrAlertDialog.instance3()
                            dialog.mainTitle = "权限提示"
                            dialog.subtitle = "“源目标”想访问您的存储和安装apk的权限,存储和安装apk的权限将被用于保存和安装最新apk的服务"
                            dialog.positiveButtonText = "确定"
                            dialog.negativeButtonText = "取消"
                            // The request is tied to the alert dialog, which is dismissed as soon
                            // as the request has been issued; the result arrives through the
                            // callback below.
                            dialog.positiveButtonListener = {
                                XXPermissions.with(dialog)
                                    .permission(permissions)
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(
                                            permissions: MutableList<String>,
                                            allGranted: Boolean
                                        ) {
                                            // Starts the same download as the already-granted
                                            // branch.
                                            UpdateManager(this@SettingsActivity)
                                                .showDownloadDialog(downloadUrl)
                                        }

                                        override fun onDenied(
                                            permissions: MutableList<String>,
                                            doNotAskAgain: Boolean
                                        ) {
                                            // After a permanent denial the system will not ask
                                            // again, so the user is sent to the app's permission
                                            // settings page instead.
                                            if (doNotAskAgain) {
                                                showToast("被永久拒绝授权，请手动打开保存文件到手机的权限")
                                                XXPermissions.startPermissionActivity(
                                                    this@SettingsActivity, permissions
                                                )
                                            } else {
                                                showToast("获取保存文件的权限失败")
                                            }
                                        }
                                    })
                                dialog.dismiss()
                            }
                            dialog.negativeButtonListener = {
                                dialog.dismiss()
                            }
                            dialog.show(supportFragmentManager)
                        }

                    }
                }
                updateVersionDialog.show(supportFragmentManager)
            }
        }

        // Called last, so that all observers above are in place when its results come in.
        infoVM.getUserInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.settle_back -> finish()
            R.id.sa_ll_account -> {
                // Taps are ignored until the profile has loaded, because the profile is passed on
                // as the "data" extra.
                if (!::userInfo.isInitialized) return
                val intent = Intent(this, ModifyPhoneActivity::class.java)
                intent.putExtra("data", userInfo)
                startActivity(intent)
            }
            // The same guard applies here, since the password dialog reads userInfo.isPassword.
            R.id.sa_ll_pwd -> if (::userInfo.isInitialized) showChangePassword()
            R.id.sa_ll_clear -> showClearDialog()
            R.id.sa_ll_recommend -> startActivity(
                InviteJoinActivity::class.java
            )

            // Both agreement rows open WebActivity2, with the page address in "URL" and the screen
            // heading in "TITLE".
            R.id.tv_service_agreement -> {
                val intent = Intent(this, WebActivity2::class.java)
                intent.putExtra("URL", ConstInfo.serviceAgreement)
                intent.putExtra("TITLE", "服务协议")
                startActivity(intent)
            }
            R.id.tv_privacy_agreement -> {
                val intent = Intent(this, WebActivity2::class.java)
                intent.putExtra("URL", ConstInfo.privateAgreement)
                intent.putExtra("TITLE", "隐私协议")
                startActivity(intent)
            }

            R.id.sa_tv_destroy -> {
                startActivity(Intent(this, UnsubscribeUserActivity::class.java))
            }

            R.id.sa_tv_loginout -> {
                // Only sends the logout request; leaving the screen happens in the loginoutSucc
                // observer.
                infoVM.loginout()
                // The tracking event is sent right away, whether or not the logout succeeds.
                MaiDianUtil.loginOutMaiDian() //退出登录
            }

            R.id.sa_ll_version -> {
                // The result comes back through the versionInfoModel observer in onCreate.
                infoVM.checkUpdate()
            }

        }
    }

    /**
     * Opens a bottom dialog whose views are wired in viewCallback. Choosing the change option
     * opens ModifyPwdActivity, which is told whether a password already exists, and closes the
     * dialog.
     */
    private fun showChangePassword() {
        val contentView =
            layoutInflater.inflate(R.layout.dialog_change_password, null)
        val dialog = BaseCustomDialog(contentView, Gravity.BOTTOM)
        dialog.viewCallback = { view ->
            view.findViewById<TextView>(R.id.tv_change_phone)
                .setOnClickListener {
                    val intent = Intent(this, ModifyPwdActivity::class.java)
                    intent.putExtra("isHavePassword", userInfo.isPassword)
                    startActivity(intent)
                    dialog.dismiss()
                }
            view.findViewById<TextView>(R.id.tv_dialog_cancel).setOnClickListener { dialog.dismiss() }

        }

        dialog.show1(supportFragmentManager)
    }

    /**
     * The dialog is given the size text currently shown. On confirm, the cache is cleared, the
     * label is reset to "0M" and the dialog closes.
     */
    private fun showClearDialog() {
        val clearCacheDialog = EnsureClearCacheDialog.newInstance(binding.saTvClear.text.toString())
        clearCacheDialog.callback = {
            CacheManagerUtil.clearAllCache(this)
            binding.saTvClear.text = "0M"
            clearCacheDialog.dismiss()
        }
        clearCacheDialog.show(supportFragmentManager)
    }
}
