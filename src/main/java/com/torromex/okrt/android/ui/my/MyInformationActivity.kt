/*
 * Shows and edits the user's profile: avatar, name, job title, birthday and city. onCreate asks
 * UserInfoVM for the profile, and the observed result fills the views and is stored in `userInfo`,
 * `bean` and the application. It then triggers the city-list request, whose result is flattened
 * into `cityData` for the picker. Each text edit opens a dialog, date picker or city picker, and
 * on a choice builds an update request from the values the views currently show. The avatar flow
 * runs from a permission request to a popup choice, then camera or gallery, then a system crop,
 * and uploads the cropped file from onActivityResult.
 */
package com.torromex.okrt.android.ui.my

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.torromex.citypicker.CityPicker
import com.torromex.citypicker.adapter.OnPickListener
import com.torromex.citypicker.model.City
import com.torromex.citypicker.model.HotCity
import com.torromex.citypicker.model.LocatedCity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityMyInformationBinding
import com.torromex.okrt.android.datePick.dialog.CardDatePickerDialog
import com.torromex.okrt.android.pojo.UpdateUserInfo
import com.torromex.okrt.android.pojo.UserInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.vm.UserInfoVM
import com.torromex.okrt.android.util.CameraUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.GetImagePath
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.TakePhotoConfig
import com.torromex.okrt.android.util.UtileUseKt

import java.io.File
import java.util.Calendar

class MyInformationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in setInfo from each loaded profile; the city-list observer compares its cityCode with
     * every city id to choose the address text. It stays null until the first profile arrives.
     */
    var bean: UserInfoModel? = null
    private lateinit var editDialog: EditDescriptionDialog
    private lateinit var binding: ActivityMyInformationBinding
    /**
     * Assigned only by the userInfoModel observer. The job-title and city handlers read it, so
     * they rely on the profile having loaded; a lateinit read before that throws.
     */
    lateinit var userInfo: UserInfoModel
    internal val userInfoVM by lazy { ViewModelProviders.of(this).get(UserInfoVM::class.java) }
    /**
     * Filled by the cityData observer. An address click is ignored while this list is empty, so
     * the picker opens only after the city list has loaded.
     */
    private val cityData: MutableList<City> = ArrayList()
    var hotCities: MutableList<HotCity> = ArrayList()
    var cityPicker: CityPicker? = null
    private var mPop: PopupWindow? = null
    /**
     * Holds the Uri returned by CameraUtils.takePhoto; it is read when request code 6 comes back
     * and is handed to the crop step.
     */
    var uriPhoto: Uri? = null
    /**
     * Crop destination, set in startPhotoZoom and read again when the crop result arrives to
     * display and upload the file.
     */
    var outPath: String? = null

    companion object {
        /**
         * The camera flow uses the literal request code 6 rather than one of these constants, in
         * both takePhoto and onActivityResult.
         */
        const val REQUESTCODE_PICK = 2 // 相册选图标记
        const val REQUESTCODE_CUTTING = 4 // 图片裁切标记
        const val INFO_HEAD_PHOTOTAKE = 10 // 拍照修改头像
        const val INFO_HEAD_ALBUM = 11 // 相册选取头像
        const val INFO_HEAD_SHEAR = 12 // 头像剪切
        const val INFO_HEAD_UPLOAD = 13 // 上传修改头像
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.userHeadLl.setOnClickListener(this)
        binding.infoNameRl.setOnClickListener(this)
        binding.infoOccupationRl.setOnClickListener(this)
        binding.infoBirthdayRl.setOnClickListener(this)
        binding.infoAddressRl.setOnClickListener(this)
        binding.black.setOnClickListener(this)

        // The profile request starts before the observers are registered. LiveData delivers its
        // latest value to a new observer, so the result still reaches setInfo.
        userInfoVM.getUserInfo()
        initData()
        initObserver()
    }

    private fun initObserver() {
        //监听网络请求
        userInfoVM.state.observe(this) { state1 ->
            showToast(state1.message.toString())
        }
        userInfoVM.updateSucc.observe(this) { aBoolean ->
            showToast("更新成功")
            // Sent after every successful update, including name, birthday, job and city, not only
            // the avatar.
            UtileUseKt.sendData(UtileUseKt.REFRESH_USERINFO, "更新头像")//刷新我的界面数据
        }
        //监听数据
        userInfoVM.userInfoModel.observe(this) { user_data ->
            userInfo = user_data//编辑信息修改参数
            // Caches the profile in the application object so other screens can read it without a
            // new request.
            MyApplication.getInstance().setInfoModel(user_data)
            setInfo(user_data)
        }
        // Flattens a two-level list. A province with children adds one City per child, using the
        // province's value as the second field and the child's parentId. An entry without children
        // adds itself with parent "-1". For example, a province with 3 children adds 3 entries,
        // and a childless entry adds 1. Whichever id equals bean.cityCode sets the address text.
        userInfoVM.cityData.observe(this) { cityDatas ->
            for (i in cityDatas.indices) {
                if (cityDatas[i].children != null && cityDatas[i].children!!.size > 0) {
                    for (data in cityDatas[i].children!!) {
                        if (bean?.cityCode == data.id) {
                            binding.updateAddressTv.text = data.value
                        }
                        cityData.add(
                            City(
                                data.value,
                                cityDatas[i].value,
                                data.key.toLowerCase(),
                                data.id,
                                data.parentId
                            )
                        )
                    }
                } else {
                    cityData.add(
                        City(
                            cityDatas[i].value,
                            cityDatas[i].value,
                            cityDatas[i].key?.toLowerCase(),
                            cityDatas[i].id,
                            "-1",
                        )
                    )
                    // Childless entries are matched against the saved city code too, so a
                    // top-level city can be displayed as the current address.
                    if (bean?.cityCode == cityDatas[i].id) {
                        binding.updateAddressTv.text = cityDatas[i].value
                    }
                }
            }
        }
    }

    /**
     * Runs on every profile emission. It sets `bean` before requesting cities, so the city
     * observer can match the saved city code.
     */
    private fun setInfo(user_data: UserInfoModel) {
        setGlideCropImage(this, user_data.avatar, binding.userHeadUpdate)
        bean = user_data
        binding.updateNameTv.text = user_data.name
        binding.updateOccupationTv.text = user_data.jobTitle
        val birthday = user_data.birthday
        // Keeps only the date part. For example, "1990-05-01 00:00:00" shows "1990-05-01". A null
        // or shorter value leaves the previous text in place.
        if (birthday != null && birthday.length >= 10) {
            binding.updateBirthdayTv.text = birthday.substring(0, 10)
        }

        // The city list is requested again each time a profile arrives, and the observer appends
        // to cityData each time.
        userInfoVM.getCityList()
    }

    /**
     * Loads the avatar cropped to a circle, showing default_head until the image is ready.
     */
    fun setGlideCropImage(mContext: Context, path: String?, img: ImageView) {
        Glide.with(mContext).load(path).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.default_head).into(img)
    }

    /**
     * Called once from onCreate; a second call would add the five hot cities again.
     */
    fun initData() {
        hotCities.add(HotCity("北京", "北京", "110100", "110000"))
        hotCities.add(HotCity("上海", "上海", "310100", "310000"))
        hotCities.add(HotCity("广州", "广东", "440100", "440000"))
        hotCities.add(HotCity("深圳", "广东", "440300", "440000"))
        hotCities.add(HotCity("杭州", "浙江", "330100", "330000"))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.black -> {
                finish()
            }
            R.id.info_address_rl -> {
                // Does nothing until the city observer has filled cityData.
                if (cityData.isEmpty()) return else
                    showCityPicker()
            }
            R.id.info_birthday_rl -> {
                val type: MutableList<Int> = ArrayList()
                type.add(0)
                type.add(1)
                type.add(2)
                CardDatePickerDialog.builder(this)
                    .setTitle("选择出生日期")
                    .setDisplayType(type)
                    .setBackGroundModel(2)
                    .showBackNow(false)
                    .setDefaultTime(Calendar.getInstance().timeInMillis)
                    .setThemeColor(resources.getColor(R.color.color_1b1b4e))
                    .showDateLabel(true)
                    .showFocusDateInfo(true)
                    .setLabelText("年", "月", "日")
                    .setOnChoose("选择") { millSeconds ->
                        binding.updateBirthdayTv.text = DateTimeUtils.conversion2Day(millSeconds)
                        //编辑个人信息参数
                        val info = UpdateUserInfo()
                        // This request sets only name and birthday, and the birthday is formatted
                        // by the same conversion2Day call used for the label.
                        info.name = binding.updateNameTv.text.toString()
                        info.birthday = DateTimeUtils.conversion2Day(millSeconds)
                        // Logs the outgoing request, as every update handler here does.
                        Log.e("update", info.toString())
                        userInfoVM.updateUserInfo(info)
                    }
                    .setOnCancel("关闭") {

                    }
                    .build()
                    .show()
            }
            R.id.user_head_ll -> {
                CamerePermission()
            }
            R.id.info_name_rl -> {
                showModifyNamePopup()
            }
            R.id.info_occupation_rl -> {
                showModifyJobTitlePopup()
            }
            else -> {

            }
        }
    }

    /**
     * The dialog is prefilled with the trimmed current job title.
     */
    private fun showModifyJobTitlePopup() {
        editDialog = EditDescriptionDialog.newInstance(
            "修改职位",
            binding.updateOccupationTv.text.toString().trim(),
            10
        )
        editDialog.setCallback { content ->
            if (content.isNotEmpty()) {
                binding.updateOccupationTv.text = content
                val info = UpdateUserInfo()
                info.jobTitle = content
                info.name = binding.updateNameTv.text.toString()
                // The city code comes from the stored profile, not a view. Name and birthday come
                // from the text views, so an unset birthday is sent as the empty label text.
                info.cityCode = userInfo.cityCode
                info.birthday = binding.updateBirthdayTv.text.toString()
                Log.e("update", info.toString())
                userInfoVM.updateUserInfo(info)
            }
        }
        editDialog.show(supportFragmentManager)
    }

    private fun showModifyNamePopup() {
        editDialog = EditDescriptionDialog.newInstance(
            "修改姓名",
            binding.updateNameTv.text.toString(),
            20
        )
        editDialog.setCallback { content ->
            if (content.isNotEmpty()) {
                binding.updateNameTv.text = content
                // Name changes go through updateUsername rather than the general updateUserInfo
                // request.
                userInfoVM.updateUsername(content)
            }
        }
        editDialog.show(supportFragmentManager)
    }

    fun showCityPicker() {
        // A new picker is built on every click, and it is given the current hotCities and cityData
        // lists.
        cityPicker = CityPicker.from(this) //activity或者fragment
            .enableAnimation(true) //启用动画效果
            .setAnimationStyle(R.anim.cp_push_bottom_in) //设置自定义动画
            .setLocatedCity(null)
            .setHotCities(hotCities)
            .setCitys(cityData) //指定可选择的城市
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, data: City) {
                    // Shows the picked name at once, before the update request finishes.
                    binding.updateAddressTv.text = data.name
                    val info = UpdateUserInfo()
                    info.cityCode = data.cityCode
                    info.provinceCode = data.provideCode
                    info.name = binding.updateNameTv.text.toString()
                    info.birthday = binding.updateBirthdayTv.text.toString()
                    info.jobTitle = binding.updateOccupationTv.text.toString()
                    Log.e("update", info.toString())
                    userInfoVM.updateUserInfo(info)
                    // Updating the local profile means a later job-title edit sends the newly
                    // chosen city. This happens whether or not the request succeeds.
                    userInfo.cityCode = data.cityCode
                }

                override fun onLocate() {
                    // Answers a locate request after 3000 ms with a fixed city. The delay runs on
                    // `handler`, so onDestroy drops a pending answer.
                    handler.postDelayed({
                        CityPicker.getInstance()
                            .locateComplete(
                                LocatedCity(
                                    "上海",
                                    "上海",
                                    "310100",
                                    "310000"
                                ), 132
                            )
                    }, 3000)
                }


                override fun onCancel() {

                }
            })
        // The picker was assigned just above, so the non-null assertion holds.
        cityPicker!!.show()
    }

    /**
     * handleMessage adds nothing; the handler is used only for postDelayed and is cleared in
     * onDestroy.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    fun CamerePermission() {
        // On API 30 and above it asks for CAMERA and MANAGE_EXTERNAL_STORAGE. Below that it asks
        // for CAMERA plus read and write external storage.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        val permissionUtils = PermissionUtils()
        permissionUtils.requestPermission(
            this,
            "“源目标”想访问您的相机和存储权限,相机和存储权限将被用于拍照或选择图片作为头像的服务",
            permissions
        ) {
            // The avatar choice popup is opened only from the callback given to PermissionUtils.
            showPopWindow()
        }
    }

    /**
     * Dims the window to alpha 0.5 while the popup is open. Each button dismisses the popup, and
     * the dismiss listener brings alpha back to 1.
     */
    private fun showPopWindow() {
        val inflater = LayoutInflater.from(this)
        // 引入窗口配置文件
        val view: View = inflater.inflate(R.layout.my_popup_info_head, null)
        // 调暗窗口背景
        setBgAlpha(0.5f)
        // 创建PopupWindow对象
        mPop = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // 获取窗口布局控件ID
        val popupCameraTx = view.findViewById<TextView>(R.id.popup_camera_tx)
        val popupAlbumTx = view.findViewById<TextView>(R.id.popup_album_tx)
        val popupCancelTx = view.findViewById<TextView>(R.id.popup_cancel_tx)
        popupCameraTx.setOnClickListener { //直接启动相机
            // Code 6 here matches the camera branch in onActivityResult, which reads uriPhoto.
            uriPhoto = CameraUtils.takePhoto(this, 6)
            mPop!!.dismiss()
        }
        popupAlbumTx.setOnClickListener { //启动相册选取照片
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ),
                REQUESTCODE_PICK
            )
            mPop!!.dismiss()
        }
        popupCancelTx.setOnClickListener { mPop!!.dismiss() }
        // Runs on every dismissal, including a touch outside the focusable popup, so the dim is
        // always undone.
        mPop!!.setOnDismissListener { setBgAlpha(1f) }
        // 将窗口依附在控件上
        mPop!!.showAtLocation(binding.userHeadLl, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    //设置背景透明度
    fun setBgAlpha(alpha: Float) {
        // Skips the window update when the activity is finishing.
        if (!this.isFinishing) {
            val lp = this.window.attributes
            lp.alpha = alpha
            this.window.attributes = lp
        }
    }

    /**
     * Starts the system crop activity on the given image. The result is written to outPath as a
     * 300x300 square JPEG and comes back under REQUESTCODE_CUTTING.
     */
    fun startPhotoZoom(uri: Uri?) {
        outPath = TakePhotoConfig.photoSavePath + TakePhotoConfig.photoSaveName
        val intent = Intent("com.android.camera.action.CROP")
        val outFile = File(outPath)
        // Creates the destination folder first, so the crop activity has a place to write its
        // output.
        if (!outFile.parentFile.exists()) {
            outFile.parentFile.mkdirs()
        }
        // On API 24 and above the source Uri is passed as is, with read and write grants. Below
        // that, KitKat and later resolve the Uri to a file path through GetImagePath and wrap it
        // as a file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val d5 = Uri.fromFile(File(outPath))
            intent.putExtra("noFaceDetection", false)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, d5)
            intent.setDataAndType(uri, "image/*")
        } else {
            val d6 = Uri.fromFile(File(outPath))
            intent.putExtra("noFaceDetection", false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val url = GetImagePath.getPath(this, uri)
                intent.setDataAndType(Uri.fromFile(File(url)), "image/*")
            } else {
                intent.setDataAndType(uri, "image/*")
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, d6)
        }
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra("circleCrop", "true")
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        startActivityForResult(intent, REQUESTCODE_CUTTING)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result, such as a cancelled camera, gallery or crop, is ignored.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                6 -> {
                    //将拍摄的照片交给裁剪
                    if (uriPhoto == null) {
                        return
                    }
                    startPhotoZoom(uriPhoto)
                }
                REQUESTCODE_PICK -> {
                    // A gallery result without a data Uri is dropped.
                    if (data == null || data.data == null) {
                        return
                    }
                    startPhotoZoom(data.data)
                }
                REQUESTCODE_CUTTING -> {
                    // The crop result must carry an Intent even though the image itself is read
                    // from outPath.
                    if (data == null) {
                        return
                    }
                    if (!outPath.isNullOrEmpty()) {
                        // The memory and disk caches are skipped because outPath can name the same
                        // file across crops; Glide then reads the new image rather than a cached
                        // old avatar.
                        Glide.with(this).load(outPath)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.ic_launcher_foreground)
                            .into(binding.userHeadUpdate)
                        // Uploads the cropped file. Success is reported through the updateSucc
                        // observer.
                        userInfoVM.updateUserHeadImg(outPath.toString())
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        if (cityPicker != null)
            cityPicker = null
        // Removes the delayed locate callback so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
