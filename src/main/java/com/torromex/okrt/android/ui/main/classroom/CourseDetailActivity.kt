/*
 * Plays one lesson of a course in the Aliyun VOD player view and shows the course catalogue below
 * it. onCreate decodes the course JSON from the intent, picks the starting lesson, sets up the
 * player and its listeners, and then asks ClassroomVm for play info. Each playModel the view model
 * emits becomes a VidAuth source, and because autoplay is off, playback starts in onPrepared.
 * courseId, sectionId and lessonId are shared state: catalogue clicks replace them, and the play
 * request, the comment screen and the five-second history upload all read them. Player callbacks
 * reach the activity through nested listener classes that hold it only weakly.
 */
package com.torromex.okrt.android.ui.main.classroom

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidAuth
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityCourseDetailBinding
import com.torromex.okrt.android.pojo.ClassroomModel
import com.torromex.okrt.android.pojo.CoursePlayModel
import com.torromex.okrt.android.pojo.CourseSection
import com.torromex.okrt.android.pojo.UploadHistoryTimeModel
import com.torromex.okrt.android.ui.adapter.CourseCatalogueAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ClassroomVm
import com.torromex.okrt.android.util.FastClickUtil
import com.torromex.okrt.android.util.PhoneUtil
import com.torromex.okrt.android.util.ScreenUtils
import com.torromex.okrt.android.view.player.AliyunVodPlayerView
import com.torromex.okrt.android.view.player.GlobalPlayerConfig
import com.torromex.okrt.android.view.player.function.AlivcShowMoreDialog
import com.torromex.okrt.android.view.player.function.AliyunShowMoreValue
import com.torromex.okrt.android.view.player.function.ShowMoreView
import com.torromex.okrt.android.view.player.function.SpeedValue
import com.torromex.okrt.android.view.player.theme.Theme
import com.torromex.okrt.android.view.player.util.FileUtils
import com.torromex.okrt.android.view.player.view.ControlView
import com.torromex.okrt.android.view.player.view.TrackInfoView
import com.torromex.okrt.android.view.player.view.gesturedialog.BrightnessDialog
import com.torromex.okrt.android.view.player.view.tipsview.ErrorInfo
import com.torromex.okrt.android.view.player.view.tipsview.OnTipsViewBackClickListener
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * @description 课程详情
 */
class CourseDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityCourseDetailBinding

    /**
     * Created on first use through ViewModelProvider, so the same ClassroomVm instance is returned
     * for this activity's store; its playModel LiveData drives playback.
     */
    private val classroomVm: ClassroomVm by lazy {
        ViewModelProvider(this)[ClassroomVm::class.java]
    }

    /**
     * courseId, sectionId and lessonId identify the lesson now loaded. onCreate sets them first
     * and catalogue clicks replace them, and getPlayInfo, the comment button and the history
     * upload each read their current values.
     */
    private var courseId: Number? = null
    private var sectionId: Number? = null
    private var lessonId: Number? = null
    /**
     * Resume point in seconds for the current lesson; onPrepared multiplies it by 1000 before
     * seeking, and null means play from the start.
     */
    private var historyTime: Int? = null
    private var sectionList = mutableListOf<CourseSection>()
    private var courseModel: ClassroomModel? = null
    val adapter by lazy { CourseCatalogueAdapter() }
    /**
     * True when the screen was opened to try out a lesson. While it is true, onPrepared only shows
     * the cover and does not start playback; the first play-button press or any catalogue click
     * clears it.
     */
    private var isTryLearnPlayer = false
    /**
     * Read once in onCreate; a null user id becomes the text "null" through Kotlin's toString on a
     * nullable value.
     */
    private var userId = ""
    private var llInfo: LinearLayout? = null
    private var mAliyunVodPlayerView: AliyunVodPlayerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it is in place when the window is
        // created; phones for which PhoneUtil.isStrangePhone() is true keep the manifest theme.
        if (!PhoneUtil.isStrangePhone()) {
            setTheme(R.style.NoActionTheme)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string, and Gson returns null for empty input, so model
        // would be null in that case.
        val jsonString = intent.getStringExtra("course") ?: ""
        val playParentPosition = intent.getIntExtra("playParentPosition", 0)  //目录中的第几个章节
        val playPosition = intent.getIntExtra("playPosition", 0)    //目录中的第几课
        isTryLearnPlayer = intent.getBooleanExtra("isTryLearnPlayer", false)
        videoTitle = intent.getStringExtra("videoTitle") ?: ""
        // Every later step depends on this model; courseSectionList is copied into a mutable list
        // that the adapter and the click handlers index into.
        val model = Gson().fromJson(jsonString, ClassroomModel::class.java)

        courseModel = model
        sectionList = model.courseSectionList.toMutableList()

        adapter.isBuy = courseModel?.isBuy
        binding.rvCourseList.adapter = adapter
        adapter.setList(sectionList)

        userId = MyApplication.getInstance().userPojo.userInfo?.id.toString()

        // The two intent positions must be in range for sectionList and its courseLessonList, or
        // these lookups throw. For example, playParentPosition 1 and playPosition 0 select the
        // first lesson of the second section.
        courseId = sectionList[playParentPosition].courseId
        sectionId = sectionList[playParentPosition].id
        lessonId = sectionList[playParentPosition].courseLessonList[playPosition].id
        historyTime = sectionList[playParentPosition].courseLessonList[playPosition].historyTime
        // Marks the starting lesson in the catalogue adapter so it can show it as selected.
        adapter.selectLesson = sectionList[playParentPosition].courseLessonList[playPosition]

        mAliyunVodPlayerView = findViewById(R.id.video_view)
        llInfo = findViewById(R.id.ll_goto_comment)
        // Order matters: the player config and cache must be set before listeners are attached,
        // and initObserve must be registered before getPlayInfo so that the play info response is
        // observed.
        initPlayerConfig()
        initPlayer()
        initClick()
        initObserve()

        // Try-out mode plays only free lessons, or any lesson when the course is bought; otherwise
        // a "please buy the course first" toast appears and no play info is requested. The normal
        // branch requests play info with no check.
        if (isTryLearnPlayer) { //试学
            if (!(sectionList[playParentPosition].courseLessonList[playPosition].isFree == 1 || courseModel?.isBuy == 1)) {
                showToast("请先购买课程")
                return
            }
            getPlayInfo()
        } else {
            getPlayInfo()
        }
    }

    /**
     * Initialized at construction, before onCreate runs, so the assignment in onCreate and the
     * later catalogue updates overwrite this empty default.
     */
    private var videoTitle = ""

    /**
     * Runs for every playModel emission. It rebuilds the cache config and hands the player a
     * VidAuth made from the video id, the play auth and a fixed region. Since autoplay is off,
     * preparation ends in onPrepared, which decides whether to start.
     */
    private fun initObserve() {
        classroomVm.playModel.observe(this) {
            initCacheConfig()
            val vidAuth = VidAuth()
            vidAuth.vid = it.videoMeta?.videoId
            vidAuth.playAuth = it.playAuth
            vidAuth.region = "cn-shanghai"
            vidAuth.title = videoTitle
            mAliyunVodPlayerView?.setAuthInfo(vidAuth)
        }
    }

    /**
     * Sends the current ids and the user id to ClassroomVm; the answer comes back through the
     * playModel observer set up in initObserve.
     */
    private fun getPlayInfo() {
        classroomVm.getCoursePlay(
            CoursePlayModel(
                courseId,
                sectionId,
                lessonId,
                userId
            )
        )
    }

    /**
     * Playback position in whole seconds, updated by onInfo and sent by the periodic history
     * upload.
     */
    private var currentPositionValue = 0

    private fun initClick() {
        binding.back.setOnClickListener { finish() }

        // Only taps on the lesson info row switch lessons. A locked lesson (not free and course
        // not bought) shows the purchase toast, and a lesson whose status is not 2 shows a "stay
        // tuned" toast. In both cases the current ids stay unchanged.
        adapter.setOnViewClickListener(object : CourseCatalogueAdapter.onViewClickListener {
            override fun onViewClick(parentPosition: Int, childPosition: Int, view: View) {
                if (view.id == R.id.ll_lesson_info) {
                    val courseLesson = sectionList[parentPosition].courseLessonList
                    if (!(courseLesson[childPosition].isFree == 1 || courseModel?.isBuy == 1)) {
                        showToast("请先购买课程")
                        return
                    }

                    if (courseLesson[childPosition].status !=2) {
                        showToast("敬请期待")
                        return
                    }

                    courseId = courseLesson[childPosition].courseId
                    sectionId = courseLesson[childPosition].sectionId
                    lessonId = courseLesson[childPosition].id
                    historyTime = courseLesson[childPosition].historyTime
                    videoTitle = courseLesson[childPosition].theme ?: ""
                    // Clearing the try-out flag makes onPrepared start the chosen lesson and seek
                    // to its history time at once.
                    isTryLearnPlayer = false
                    getPlayInfo()
                }
            }
        })

        // Passes the current lesson ids to the comment screen as a JSON CoursePlayModel under
        // "comment_body", so it always refers to whatever lesson is loaded now.
        binding.tvGotoComment.setOnClickListener {
            val coursePlay = CoursePlayModel(courseId, sectionId, lessonId, userId)
            val intent = Intent(this, CourseGotoCommentActivity::class.java)
            intent.putExtra("comment_body", Gson().toJson(coursePlay))
            startActivity(intent)
        }
    }

    /**
     * Every listener wraps this activity in a WeakReference so the player view does not keep it
     * alive. The timer is created last, after the player view is fully set up.
     */
    private fun initPlayer() {
        //屏幕常亮
        mAliyunVodPlayerView!!.setKeepScreenOn(true)
        mAliyunVodPlayerView!!.setTheme(Theme.Blue)
        // With autoplay off, the source only prepares, and onPrepared or the play button starts
        // it.
        mAliyunVodPlayerView!!.setAutoPlay(false)
        //-----初始化监听
        //设置视频加载回调
        mAliyunVodPlayerView!!.setOnPreparedListener(MyPrepareListener(this))

        //设置网络变化监听回调
        mAliyunVodPlayerView!!.setNetConnectedListener(MyNetConnectedListener(this))

        //调节时亮度变化
        mAliyunVodPlayerView!!.setOnScreenBrightness(MyOnScreenBrightnessListener(this))

        //设置播放完成时回调
        mAliyunVodPlayerView!!.setOnCompletionListener(MyCompletionListener(this))

        //设置切换清晰度监听
        mAliyunVodPlayerView!!.setOnTrackChangedListener(MyOnTrackChangedListener(this))

        mAliyunVodPlayerView!!.setOnPlayStateBtnClickListener(
            MyPlayStateBtnClickListener(
                this
            )
        )

        mAliyunVodPlayerView!!.setOnInfoListener(MyOnInfoListener(this))

        //设置显示更多回调
        mAliyunVodPlayerView!!.setOnShowMoreClickListener(MyShowMoreClickLisener(this))

        //设置其他功能的点击回调，如弹幕，音轨等
        mAliyunVodPlayerView!!.setOnTrackInfoClickListener(MyOnTrackInfoClickListener(this))
        // Starts the player's brightness at the activity window's current brightness so gestures
        // adjust from that level.
        mAliyunVodPlayerView!!.setScreenBrightness(BrightnessDialog.getActivityBrightness(this))
        //返回按钮处理
        mAliyunVodPlayerView!!.setOnTipsViewBackClickListener(MyOnTipsViewBackClickListener(this))
        // Network watching feeds MyNetConnectedListener, which only updates currentError.
        mAliyunVodPlayerView!!.startNetWatch()
        mAliyunVodPlayerView!!.hideDanmakuView()

        createTimerTask()
    }

    /**
     * Called when the source is ready. It first rebuilds definitionList from the VOD tracks,
     * because setDefinition chooses by that list. In try-out mode it shows the course cover and
     * waits for the play button; otherwise it applies the default definition and starts. For
     * example, a historyTime of 90 seeks to 90000 ms.
     */
    private fun onPrepared() {
        if (mAliyunVodPlayerView != null) {
            //获取trackInfo 清晰度列表
            val trackInfos = mAliyunVodPlayerView!!.mediaInfo.trackInfos
            if (trackInfos != null) {
                // Cleared first so a new lesson's definitions do not mix with those of the
                // previous one.
                definitionList.clear()
                for (trackInfo: TrackInfo in trackInfos) {
                    if (trackInfo.getType() === TrackInfo.Type.TYPE_VOD) {
                        definitionList.add(trackInfo.vodDefinition)
                    }
                }
            }
            if (isTryLearnPlayer) {
                mAliyunVodPlayerView!!.setCoverUri(courseModel?.courseImgUrl)
            } else {
                //设置默认清晰度
                setDefinition()
                if (historyTime != null) {
                    // start comes before seekTo, so the seek is issued on a started player.
                    mAliyunVodPlayerView!!.start()
                    mAliyunVodPlayerView!!.seekTo(historyTime!! * 1000)
                } else {
                    mAliyunVodPlayerView!!.start()
                }
            }
        }
    }

    /**
     * Definition names of the VOD tracks of the current source, in the order the player reports
     * them.
     */
    var definitionList = mutableListOf<String>()
    /**
     * Chooses a track index from how many definitions exist, and checks only that a given name is
     * present. For example, ["FD","LD","SD"] has size 3 and contains "SD", so index 2 is selected.
     * A single "FD" track selects index 0, two tracks including "LD" select index 1, and an empty
     * list or any unmatched case leaves the player's own choice.
     */
    private fun setDefinition() {
        when (definitionList.size) {
            1 -> {
                if (definitionList.contains("FD")) {
                    mAliyunVodPlayerView!!.selectTrackIndex(0)
                }
            }

            2 -> {
                if (definitionList.contains("LD")) {
                    mAliyunVodPlayerView!!.selectTrackIndex(1)
                }
            }

            3, 4 -> if (definitionList.contains("SD")) {
                mAliyunVodPlayerView!!.selectTrackIndex(2)
            }

            else -> {
                if (definitionList.contains("SD")) {
                    mAliyunVodPlayerView!!.selectTrackIndex(2)
                }
            }
        }
    }

    private fun createTimerTask() {
        // The first run comes after 1 ms, and later runs come every 5000 ms on the timer's
        // background thread until onDestroy cancels it.
        timer = Timer().also { it.schedule(myTask, 1L, 5 * 1000L) }
    }

    private var timer: Timer? = null

    /**
     * One task instance serves the single timer created in initPlayer.
     */
    private val myTask = MyTask()

    /**
     * Reads the player view field at each run and does nothing when it is null (after onDestroy)
     * or when the player is not playing, so paused or finished videos send no updates.
     */
    inner class MyTask : TimerTask() {
        override fun run() {
            val playerView = mAliyunVodPlayerView
            if (playerView == null || !playerView.isPlaying) {
               return
            }
            goUploadHistoryTime()
        }
    }

    private fun goUploadHistoryTime() {
        // The upload is posted to the main thread before calling the view model, because run
        // executes on the timer thread.
        runOnUiThread {
            // currentPositionValue fills both the second and the third field, and the ids are
            // whatever lesson is current when the tick runs.
            classroomVm.uploadHistoryTime(
                UploadHistoryTimeModel(
                    courseId,
                    currentPositionValue,
                    currentPositionValue,
                    lessonId,
                    sectionId,
                    userId
                )
            )
        }
    }

    /**
     * When background play is disabled, this resumes the player and writes back the play type
     * saved by onPause or onStop, so the global value matches this screen again.
     */
    override fun onResume() {
        super.onResume()
        // The layout is recomputed on each resume, since the orientation may have changed while
        // the activity was hidden.
        updatePlayerViewMode()
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView!!.onResume()
            }
            GlobalPlayerConfig.mCurrentPlayType = mCurrentPlayType
        }
    }

    /**
     * When background play is disabled, this turns autoplay off and stops the player, then saves
     * the global play type so onResume can restore it.
     */
    override fun onPause() {
        super.onPause()
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView!!.setAutoPlay(false)
                mAliyunVodPlayerView!!.onStop()
            }
            mCurrentPlayType = GlobalPlayerConfig.mCurrentPlayType
        }
    }

    /**
     * Repeats the onPause work, so it also takes effect if the activity is stopped without the
     * pause branch having stopped the player.
     */
    override fun onStop() {
        super.onStop()
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView!!.setAutoPlay(false)
                mAliyunVodPlayerView!!.onStop()
            }
            mCurrentPlayType = GlobalPlayerConfig.mCurrentPlayType
        }
    }

    /**
     * Copied from the global value at construction, then refreshed in onPause and onStop.
     */
    private var mCurrentPlayType: GlobalPlayerConfig.PLAYTYPE =
        GlobalPlayerConfig.mCurrentPlayType


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode()
    }

    /**
     * In portrait, the comment row is visible only when the course is bought (isBuy == 1), and the
     * player becomes a full-width 16:9 strip. A screen 1080 px wide gives 9 × 1080 / 16 = 607.5,
     * truncated to 607 px. In landscape, the row is INVISIBLE, which keeps its space, and the
     * player fills the screen.
     */
    private fun updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            val configuration = resources.configuration
            val orientation = configuration.orientation
            if (llInfo != null) {
                llInfo?.visibility = if (orientation == Configuration.ORIENTATION_PORTRAIT) if (courseModel != null && courseModel!!.isBuy == 1) View.VISIBLE else View.INVISIBLE else View.INVISIBLE
            }

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //取消全屏显示
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                //视频高设置为16：9
                mAliyunVodPlayerView!!.setSystemUiVisibility(0)
                val layoutParams = mAliyunVodPlayerView!!.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = (9.0f * ScreenUtils.getWidth(this) / 16).toInt()
                // -1 is MATCH_PARENT.
                layoutParams.width = -1
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Full-screen window flags and immersive sticky system UI are set only when
                // PhoneUtil.isStrangePhone() is false; otherwise only the size changes.
                if (!PhoneUtil.isStrangePhone()) {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    mAliyunVodPlayerView!!.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
                }
                //设置view的布局，宽高之类
                val layoutParams = mAliyunVodPlayerView!!.layoutParams as RelativeLayout.LayoutParams
                // Both dimensions are MATCH_PARENT, so the player covers the whole layout in
                // landscape.
                layoutParams.height = -1
                layoutParams.width = -1
            }
        }
    }

    /**
     * Also runs when focus returns, so a dialog or system bar that took focus does not leave a
     * stale layout or system UI state.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updatePlayerViewMode()
    }

    /**
     * The timer is cancelled before the player is destroyed. Setting the view field to null lets a
     * MyTask run that is already in progress, and the weak listeners' null checks, skip the
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView!!.onDestroy()
            mAliyunVodPlayerView = null
        }
    }


    /****************************************播放器设置******************************************/

    /**
     * 初始化播放器配置
     */
    private fun initPlayerConfig() {
        // Copies the global settings into the player. getPlayerConfig returns a config object that
        // takes effect only when it is passed back through setPlayerConfig, so the fields are
        // edited in between.
        if (mAliyunVodPlayerView != null) {
            //开启硬解码
            mAliyunVodPlayerView!!.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType)

            //设置镜像
            mAliyunVodPlayerView!!.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode)


            //设置渲染方向
            mAliyunVodPlayerView!!.setRenderRotate(GlobalPlayerConfig.mRotateMode)

            //设置默认网络尝试码率
            mAliyunVodPlayerView!!.setDefaultBandWidth(
                GlobalPlayerConfig.mCurrentMutiRate.getValue()
            )

            //更新播放器配置
            val playerConfig = mAliyunVodPlayerView!!.getPlayerConfig()
            playerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration
            playerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration
            playerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration
            playerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime
            playerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout
            playerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize
            playerConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer
            playerConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy
            playerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount
            playerConfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei
            playerConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop
            mAliyunVodPlayerView!!.setPlayerConfig(playerConfig)

            // Cache settings are applied here for the first setup and again in initObserve for
            // each new source.
            initCacheConfig()
            Log.e(
                "TAG",
                "cache dir : " + GlobalPlayerConfig.PlayCacheConfig.mDir + " startBufferDuration = " +
                        GlobalPlayerConfig.PlayConfig.mStartBufferDuration + " highBufferDuration = " +
                        GlobalPlayerConfig.PlayConfig.mHighBufferDuration + " maxBufferDuration = " +
                        GlobalPlayerConfig.PlayConfig.mMaxBufferDuration + " maxDelayTime = " +
                        GlobalPlayerConfig.PlayConfig.mMaxDelayTime + " enableCache = " +
                        GlobalPlayerConfig.PlayCacheConfig.mEnableCache + " --- mMaxDurationS = " +
                        GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS + " --- mMaxSizeMB = " +
                        GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
            )
        }
    }

    /**
     * Writes the cache directory into the global PlayCacheConfig first, because the next lines
     * copy from there into the new CacheConfig that goes to the player.
     */
    private fun initCacheConfig() {
        val cacheConfig = CacheConfig()
        GlobalPlayerConfig.PlayCacheConfig.mDir =
            FileUtils.getDir(this) + GlobalPlayerConfig.CACHE_DIR_PATH

        //启用缓存
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache
        //设置缓存目录
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir
        //设置缓存文件的最大时长，单位秒
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
        //设置缓存大小，单位mb
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
        mAliyunVodPlayerView!!.setCacheConfig(cacheConfig)
    }

    /**
     * The player view decides first. When it returns false, the activity also returns false
     * without calling super; when it returns true, or there is no player, normal activity key
     * handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mAliyunVodPlayerView != null) {
            if (!mAliyunVodPlayerView!!.onKeyDown(keyCode, event)) {
                false
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Only CurrentPosition events matter here; the extra value in milliseconds becomes whole
     * seconds by integer division, so 12345 becomes 12.
     */
    private fun onInfo(infoBean: InfoBean) {
        if (infoBean.code === InfoCode.CurrentPosition) {
            currentPositionValue = infoBean.extraValue.toInt() / 1000
        }
    }

    /**
     * 各种状态点击播放按钮监听
     *
     * @param playerState
     */
    private fun onPlayStateSwitch(playerState: Int) {
        if (playerState == 2 && isTryLearnPlayer) {
            setDefinition()
            isTryLearnPlayer = false
        }
    }

    /**
     * Network state tracked from MyNetConnectedListener; this code only writes it.
     */
    private var currentError = ErrorInfo.Normal

    /**
     * 无网络监听
     */
    private fun onNetUnConnected() {
        currentError = ErrorInfo.UnConnectInternet
    }

    /**
     * 网络连接监听
     *
     * @param isReconnect
     */
    private fun onReNetConnected(isReconnect: Boolean) {
        currentError = ErrorInfo.Normal
    }


    /**
     * 设置窗口亮度
     *
     * @param brightness
     */
    private fun setWindowBrightness(brightness: Int) {
        val attributes = window.attributes
        val brightnessfloat = brightness / 100.0f
        attributes.screenBrightness = brightnessfloat
        window.attributes = attributes
    }

    /**
     * Builds a new dialog each time and stores it in showMoreDialog, so hideAllDialog and the
     * track callbacks can dismiss it. Picking an entry calls selectTrack, and the result arrives
     * through MyOnTrackChangedListener.
     */
    private fun onDefinitionClick(trackInfos: List<TrackInfo>) {
        showMoreDialog = AlivcShowMoreDialog(this)
        val trackInfoView = TrackInfoView(this)
        trackInfoView.setTrackInfoLists(trackInfos)
        trackInfoView.setCurrentTrackInfo(mAliyunVodPlayerView!!.currentTrack(TrackInfo.Type.TYPE_VOD))
        showMoreDialog!!.setContentView(trackInfoView)
        showMoreDialog!!.show()
        trackInfoView.setOnDefinitionChangedListener(object :
            TrackInfoView.OnDefinitionChangedListener {
            override fun onTrackClick(info: TrackInfo) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView!!.selectTrack(info)
                }
            }
        })
    }

    private var showMoreDialog: AlivcShowMoreDialog? = null


    /**
     * Opens a settings sheet pre-filled with the player's current speed, volume, scale mode and
     * loop state. Each control then writes straight back to the player. The new dialog replaces
     * any earlier one in showMoreDialog.
     */
    private fun showMore(activity: CourseDetailActivity) {
        showMoreDialog = AlivcShowMoreDialog(activity)
        val aliyunShowMoreValue = AliyunShowMoreValue()
        aliyunShowMoreValue.speed = mAliyunVodPlayerView!!.currentSpeed
        aliyunShowMoreValue.volume = mAliyunVodPlayerView!!.currentVolume.toInt()
        aliyunShowMoreValue.scaleMode = mAliyunVodPlayerView!!.scaleMode
        aliyunShowMoreValue.isLoop = mAliyunVodPlayerView!!.isLoop
        val showMoreView = ShowMoreView(activity, aliyunShowMoreValue)

        showMoreDialog!!.setContentView(showMoreView)
        showMoreDialog!!.show()

        //投屏按钮点击事件
        showMoreView.setOnScreenCastButtonClickListener(object :
            ShowMoreView.OnScreenCastButtonClickListener {
            override fun onScreenCastButtonClick() {
            }
        })

        showMoreView.setOnBarrageButtonClickListener(object :
            ShowMoreView.OnBarrageButtonClickListener {
            // The barrage button only closes the sheet, and the danmaku view was hidden in
            // initPlayer.
            override fun onBarrageButtonClick() {
                if (showMoreDialog != null && showMoreDialog!!.isShowing) {
                    showMoreDialog!!.dismiss()
                }
            }
        })

        //速度View的点击事件
        showMoreView.setOnSpeedCheckedChangedListener(object :
            ShowMoreView.OnSpeedCheckedChangedListener {
            override fun onSpeedSelectedChanged(group: RadioGroup?, checkedId: Int) {
                // Four radio ids map to speed values; any other id leaves the speed unchanged.
                when (checkedId) {
                    R.id.rb_speed_normal -> mAliyunVodPlayerView!!.changeSpeed(SpeedValue.One)
                    R.id.rb_speed_onequartern -> mAliyunVodPlayerView!!.changeSpeed(SpeedValue.OneQuartern)
                    R.id.rb_speed_onehalf -> mAliyunVodPlayerView!!.changeSpeed(SpeedValue.OneHalf)
                    R.id.rb_speed_twice -> mAliyunVodPlayerView!!.changeSpeed(SpeedValue.Twice)
                    else -> {}
                }
            }
        })

        //缩放模式选择
        showMoreView.setOnScaleModeCheckedChangedListener(object : ShowMoreView.OnScaleModeCheckedChangedListener{
            override fun onScaleSelectedChanged(group: RadioGroup?, checkedId: Int) {
                // Starts from aspect fit, so an unknown radio id still sets aspect fit rather than
                // keeping the previous mode.
                var scaleMode: IPlayer.ScaleMode? = IPlayer.ScaleMode.SCALE_ASPECT_FIT
                when (checkedId) {
                    R.id.rb_scale_aspect_fill -> scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
                    R.id.rb_scale_aspect_fit -> scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
                    R.id.rb_scale_to_fill -> scaleMode = IPlayer.ScaleMode.SCALE_TO_FILL
                    else -> {}
                }
                mAliyunVodPlayerView!!.setScaleMode(scaleMode)
            }
        })

        //循环选择监听
        showMoreView.setOnLoopCheckedChangedListener(object :
            ShowMoreView.OnLoopCheckedChangedListener {
            override fun onLoopSelectedChanged(group: RadioGroup?, checkedId: Int) {
                // Loop is on only when the "loop open" radio button is checked; any other choice
                // turns it off.
                val isLoop = (checkedId == R.id.rb_loop_open)
                mAliyunVodPlayerView!!.setLoop(isLoop)
            }
        })
        //亮度View的点击事件
        if (mAliyunVodPlayerView != null) {
            val screenBrightness = mAliyunVodPlayerView!!.getScreenBrightness()
            showMoreView.setBrightness(screenBrightness)
        }
        showMoreView.setOnLightSeekChangeListener(object :
            ShowMoreView.OnLightSeekChangeListener {
            override fun onStart(seekBar: SeekBar?) {}
            // The new progress goes to both the window and the player, so the sheet and later
            // gesture dialogs start from the same level.
            override fun onProgress(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                setWindowBrightness(progress)
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView!!.setScreenBrightness(progress)
                }
            }

            override fun onStop(seekBar: SeekBar?) {}
        })
        //音量View的点击事件
        if (mAliyunVodPlayerView != null) {
            val currentVolume = mAliyunVodPlayerView!!.getCurrentVolume()
            showMoreView.setVoiceVolume(currentVolume)
        }
        showMoreView.setOnVoiceSeekChangeListener(object :
            ShowMoreView.OnVoiceSeekChangeListener {
            override fun onStart(seekBar: SeekBar?) {}
            override fun onProgress(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The 0–100 slider maps to a 0.0–1.0 player volume; 40 becomes 0.4.
                mAliyunVodPlayerView!!.setCurrentVolume(progress / 100f)
            }

            override fun onStop(seekBar: SeekBar?) {}
        })
    }

    /**
     * Closes any open sheet and shows the replay prompt only when the global play type is not
     * DEFAULT.
     */
    private fun onCompletion() {
        hideAllDialog()
        if (GlobalPlayerConfig.mCurrentPlayType != GlobalPlayerConfig.PLAYTYPE.DEFAULT) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView!!.showReplay()
            }
        }
    }

    private fun hideAllDialog() {
        if (showMoreDialog != null && showMoreDialog!!.isShowing) {
            showMoreDialog!!.dismiss()
        }
    }

    /**
     * Forwards player info events to onInfo. Like the other nested listeners, it holds the
     * activity weakly, so once the activity is collected, get returns null and the event is
     * dropped.
     */
    private class MyOnInfoListener(activity: CourseDetailActivity) : IPlayer.OnInfoListener {
        private val weakReference: WeakReference<CourseDetailActivity> = WeakReference(activity)
        override fun onInfo(infoBean: InfoBean) {
            val activity = weakReference.get()
            activity?.onInfo(infoBean)
        }
    }

    /**
     * Forwards play-button presses so try-out mode can apply the default definition on the first
     * play.
     */
    private class MyPlayStateBtnClickListener(activity: CourseDetailActivity) :
        AliyunVodPlayerView.OnPlayStateBtnClickListener {
        var weakReference: WeakReference<CourseDetailActivity>

        init {
            weakReference = WeakReference(activity)
        }

        override fun onPlayBtnClick(playerState: Int) {
            val activity = weakReference.get()
            activity?.onPlayStateSwitch(playerState)
        }
    }

    /**
     * Translates player network callbacks into currentError updates on the activity.
     */
    private class MyNetConnectedListener(activity: CourseDetailActivity) :
        AliyunVodPlayerView.NetConnectedListener {
        var weakReference: WeakReference<CourseDetailActivity>

        init {
            weakReference = WeakReference(activity)
        }

        override fun onReNetConnected(isReconnect: Boolean) {
            val activity = weakReference.get()
            activity?.onReNetConnected(isReconnect)
        }

        override fun onNetUnConnected() {
            val activity = weakReference.get()
            activity?.onNetUnConnected()
        }
    }

    /**
     * A brightness gesture changes both the window brightness and the player's stored value,
     * keeping them in step.
     */
    private class MyOnScreenBrightnessListener(activity: CourseDetailActivity) :
        AliyunVodPlayerView.OnScreenBrightnessListener {
        private val weakReference: WeakReference<CourseDetailActivity> = WeakReference(activity)
        override fun onScreenBrightness(brightness: Int) {
            val activity = weakReference.get()
            if (activity != null) {
                activity.setWindowBrightness(brightness)
                if (activity.mAliyunVodPlayerView != null) {
                    activity.mAliyunVodPlayerView!!.setScreenBrightness(brightness)
                }
            }
        }
    }

    /**
     * The tips view's back button closes the screen, the same as the back button in the layout.
     */
    private class MyOnTipsViewBackClickListener(courseDetailActivity: CourseDetailActivity) :
        OnTipsViewBackClickListener {
        private val weakReference: WeakReference<CourseDetailActivity> =
            WeakReference(courseDetailActivity)

        override fun onBackClick() {
            val activity = weakReference.get()
            if (activity != null) {
                activity.finish()
            }
        }
    }

    /**
     * Only onDefinitionClick reaches the activity; the bitrate, subtitle and audio callbacks just
     * read the reference.
     */
    private class MyOnTrackInfoClickListener(activity: CourseDetailActivity) :
        ControlView.OnTrackInfoClickListener {
        private val weakReference: WeakReference<CourseDetailActivity> = WeakReference(activity)
        override fun onBitrateClick(bitrateTrackInfoList: List<TrackInfo>?) {
            val activity = weakReference.get()
        }

        override fun onSubtitleClick(subtitleTrackInfoList: List<TrackInfo>?) {
            val activity = weakReference.get()
        }

        override fun onAudioClick(audioTrackInfoList: List<TrackInfo>?) {
            val activity = weakReference.get()
        }

        override fun onDefinitionClick(definitionTrackInfoList: List<TrackInfo>?) {
            val activity = weakReference.get()
            if (activity != null) {
                // The cast makes the nullable list non-null, so the activity's dialog always gets
                // a List.
                activity.onDefinitionClick(definitionTrackInfoList as List<TrackInfo>)
            }
        }
    }

    /**
     * Opens the settings sheet, but ignores taps that FastClickUtil.isFastClick() reports as too
     * quick, so repeated taps do not stack dialogs.
     */
    private class MyShowMoreClickLisener(activity: CourseDetailActivity) :
        ControlView.OnShowMoreClickListener {
        var weakReference: WeakReference<CourseDetailActivity>

        init {
            weakReference = WeakReference(activity)
        }

        override fun showMore() {
            val activity = weakReference.get()
            if (activity != null) {
                if (FastClickUtil.isFastClick()) {
                    return
                }
                activity.showMore(activity)
            }
        }
    }

    /**
     * Forwards end of playback so the activity can close dialogs and offer replay.
     */
    private class MyCompletionListener(activity: CourseDetailActivity) :
        IPlayer.OnCompletionListener {
        private val activityWeakReference: WeakReference<CourseDetailActivity> = WeakReference(activity)
        override fun onCompletion() {
            val activity = activityWeakReference.get()
            activity?.onCompletion()
        }
    }

    /**
     * Forwards the prepared event; the start and seek logic lives in the activity's onPrepared.
     */
    private class MyPrepareListener(courseActivity: CourseDetailActivity) :
        IPlayer.OnPreparedListener {
        private val activityWeakReference: WeakReference<CourseDetailActivity> = WeakReference(
            courseActivity
        )

        override fun onPrepared() {
            val activity = activityWeakReference.get()
            activity?.onPrepared()
        }
    }

    /**
     * Both outcomes of a track switch dismiss the open sheet; the activity then shows a success or
     * failure toast.
     */
    private class MyOnTrackChangedListener(activity: CourseDetailActivity) :
        IPlayer.OnTrackChangedListener {
        private val weakReference: WeakReference<CourseDetailActivity> = WeakReference(activity)
        override fun onChangedSuccess(trackInfo: TrackInfo) {
            val activity = weakReference.get()
            activity?.changeTrackSuccess(trackInfo)
        }

        override fun onChangedFail(trackInfo: TrackInfo, errorInfo: com.aliyun.player.bean.ErrorInfo) {
            val activity = weakReference.get()
            activity?.changeTrackFail(trackInfo, errorInfo)
        }
    }

    /**
     * The failure toast includes the player's error code and message through a format string
     * resource.
     */
    private fun changeTrackFail(trackInfo: TrackInfo, errorInfo: com.aliyun.player.bean.ErrorInfo) {
        if (showMoreDialog != null && showMoreDialog!!.isShowing) {
            showMoreDialog!!.dismiss()
        }
        showToast(
            getString(
                R.string.alivc_player_track_change_error,
                errorInfo.code,
                errorInfo.msg
            )
        )
    }

    /**
     * A video track reports its new bitrate, and a VOD definition change shows no toast. Any other
     * track type, such as audio or subtitles, reports its description.
     */
    private fun changeTrackSuccess(trackInfo: TrackInfo?) {
        if (trackInfo == null) {
            return
        }
        if (showMoreDialog != null && showMoreDialog!!.isShowing) {
            showMoreDialog!!.dismiss()
        }
        if (trackInfo.getType() === TrackInfo.Type.TYPE_VIDEO) {
            val text = getString(
                R.string.alivc_player_track_bitrate_change_success,
                "" + trackInfo.videoBitrate
            )
            showToast(text)
        } else if (trackInfo.getType() !== TrackInfo.Type.TYPE_VOD) {
            val text = getString(
                R.string.alivc_player_track_change_success,
                trackInfo.description
            )
            showToast(text)
        }
    }
}
