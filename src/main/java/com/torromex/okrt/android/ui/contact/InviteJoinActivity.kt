/*
 * Shows an invite card with the current user's company, name, job title, avatar, invite text and
 * short link, and either a server-supplied QR image or one built locally from the link. onCreate
 * asks the view model for the invite data only when a cycle id exists. It then observes the
 * result, stores it in inviteJoinModel and fills both views of a view switcher through
 * initContent. The share board and the save button both read inviteJoinModel, so each returns
 * early until the first result has arrived. UMShareAPI is given activity results and released in
 * onDestroy.
 */
package com.torromex.okrt.android.ui.contact

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.ClipboardManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityInviteJoinBinding
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.InviteJoinModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.InviteJoinVM
import com.torromex.okrt.android.util.DownloadSaveImg
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.extension.load
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import java.lang.ref.WeakReference

class InviteJoinActivity : BaseActivity() {

    private val inviteJoinVM by lazy {
        ViewModelProvider(this)[InviteJoinVM::class.java]
    }

    private val binding by lazy {
        ActivityInviteJoinBinding.inflate(layoutInflater)
    }
    /**
     * Set only by the contactsItemModel observer, so every reader checks isInitialized first.
     */
    private lateinit var inviteJoinModel: InviteJoinModel


    private lateinit var userPoJo: DefaultCompanyInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The !! throws a NullPointerException if the application holds no userPojo.
        userPoJo = MyApplication.getInstance().userPojo!!
        // Without a cycle id only a toast is shown and no request is made, so inviteJoinModel is
        // never set and sharing and saving do nothing.
        if (MyApplication.getInstance().two == null || MyApplication.getInstance().two?.cycleId.isNullOrEmpty()) {
            showToast("没有加入周期，加入后再邀请好友吧！！！")
        } else {
            // The admin flag comes from the first company and falls back to "0" when companyList
            // or the flag is null.
            inviteJoinVM.getContactInfo(
                MyApplication.getInstance().two?.cycleId ?: "", userPoJo.companyList?.get(0)?.isSuperAdmin ?: "0"
            )
        }
        inviteJoinVM.contactsItemModel.observe(this) {
            inviteJoinModel = it
            initContent(it)
        }
        // Holds only the share targets whose apps are installed; WeChat adds both chat and
        // moments.
        val platforms = ArrayList<SHARE_MEDIA>()
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            platforms.add(SHARE_MEDIA.WEIXIN)
            platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.DINGTALK)) {
            platforms.add(SHARE_MEDIA.DINGTALK)
        }
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
            platforms.add(SHARE_MEDIA.SINA)
        }
        // When none of the apps is installed, a fixed list of WeChat, WeChat moments and DingTalk
        // is shown, so the board never opens empty.
        if (platforms.size == 0) {
            shareAction.setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.DINGTALK
            )
        } else {
            shareAction.setDisplayList(*platforms.toTypedArray())
        }
        // Tapping a board entry shares the short link as a web page; the description joins content
        // and shortUrl with no separator.
        shareAction.setShareboardclickCallback { _, platform ->
            if (!::inviteJoinModel.isInitialized) return@setShareboardclickCallback
            val web = UMWeb(inviteJoinModel.shortUrl)
            web.title = "邀请加入"
            web.description = inviteJoinModel.content + inviteJoinModel.shortUrl
            web.setThumb(
                UMImage(
                    this@InviteJoinActivity,
                    R.mipmap.ic_launcher
                )
            )
            // A new ShareAction sends to the chosen platform, while the lazy shareAction serves
            // only as the board.
            ShareAction(this@InviteJoinActivity)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .share()
        }
        inviteJoinVM.state.observe(this) {
            it.message?.let { it1 -> showToast(it1) }
        }

        binding.ijaBack.setOnClickListener {
            finish()
        }
        // Both toggle buttons call showNext, so each one moves the switcher to its next child.
        binding.swith2link.setOnClickListener {
            binding.ijaViewswitcher.showNext()
        }
        binding.swith2qr.setOnClickListener {
            binding.ijaViewswitcher.showNext()
        }
        binding.shareQrSave.setOnClickListener {
            camerePermission()
        }
        binding.shareLinkCopy.setOnClickListener {
            val cmb = this@InviteJoinActivity
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
            // Copies the displayed text, which initContent sets to the content, a newline and the
            // short URL.
            cmb.text = binding.shareLinkInfo.text
            showToast("已复制")
        }
        // Uses the same bottom, circular, white board setup as the QR share button below.
        binding.shareLinkShare.setOnClickListener {
            val config = ShareBoardConfig()
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM)
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR)
            config.setMenuItemBackgroundColor(Color.WHITE)
            shareAction.open(config)
        }
        binding.shareQrShare.setOnClickListener {
            val config = ShareBoardConfig()
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM)
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR)
            config.setMenuItemBackgroundColor(Color.WHITE)
            shareAction.open(config)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results to UMShareAPI so that shares started through it can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Closes the share board when the configuration changes.
        shareAction.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    /**
     * A null model leaves the screen unchanged.
     */
    private fun initContent(contactsItemModel: InviteJoinModel?) {
        contactsItemModel?.let {
            binding.shareQrCompany.text = it.companyName
            binding.shareQrUsername.text = it.userName
            binding.shareQrUserPosition.text = it.jobTitle
            // Glide loads the server QR image when one exists, and the run block below builds one
            // only when it is null.
            it.shortUrlQrCode?.let { qrCode ->
                Glide.with(this)
                    .load(qrCode)
                    .placeholder(R.drawable.ic_launcher_foreground)
                    .into(binding.shareQrQr)
            }
                ?: run {
                    // No QR image from the server: build one locally from the short URL
                    val option = HmsBuildBitmapOption.Creator()
                        .setBitmapMargin(0)
                        ?.setBitmapColor(Color.BLACK)
                        ?.setBitmapBackgroundColor(Color.WHITE)
                        ?.create()
                    // Renders shortUrl into a 400 by 400 pixel bitmap with no margin, black on
                    // white.
                    binding.shareQrQr.setImageBitmap(ScanUtil.buildBitmap(it.shortUrl, 0, 400, 400, option))
                }
            binding.shareQrHeadIm.load(it.userAvatar)
            binding.shareLinkHeadImg.load(it.userAvatar)
            binding.shareLinkCompany.text = it.companyName
            binding.shareLinkUsername.text = it.userName
            binding.shareLinkUserPosition.text = it.jobTitle
            binding.shareLinkInfo.text = it.content + "\n" + it.shortUrl
        }
    }

    /**
     * Created lazily on its first use in onCreate, where the display list and click callback are
     * attached before any board is opened.
     */
    private val shareAction by lazy { ShareAction(this) }
    private val mShareListener by lazy { CustomShareListener(this) }


    /**
     * Only onError acts, showing a toast with the platform name; start, result and cancel are
     * ignored.
     */
    private inner class CustomShareListener(activity: InviteJoinActivity) : UMShareListener {
        private val mActivity: WeakReference<InviteJoinActivity> = WeakReference(activity)

        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onResult(platform: SHARE_MEDIA) {
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            showToast(platform.toString() + " 分享失败啦")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
        }

    }

    /**
     * Does nothing before the invite data arrives; otherwise the save runs only inside the storage
     * permission callback.
     */
    fun camerePermission() {
        if (!::inviteJoinModel.isInitialized) return
        PermissionUtils().requestStoragePermission(this) {
            // Saves the image at shortUrlQrCode, or the locally built QR when there is none, and
            // only after storage permission is granted.
            val qrUrl = inviteJoinModel.shortUrlQrCode
            if (qrUrl != null) {
                DownloadSaveImg.donwloadImg(this, qrUrl)
            } else {
                (binding.shareQrQr.drawable as? BitmapDrawable)?.bitmap?.let { bmp ->
                    val saved = MediaStore.Images.Media.insertImage(contentResolver, bmp, "qr", null) != null
                    showToast(if (saved) "图片已保存到相册" else "图片保存失败")
                }
            }
        }
    }
}
