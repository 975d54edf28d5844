/*
 * A selector for a big cycle and a small cycle within it. When attached, it gets the shared OkrVm
 * from the view-tree owner, observes mainCycler and requests the data. Each emission replaces
 * allCycleList and selects the big cycle flagged "1", or the first one. changeBigCycle rewrites
 * the defSelected flags, picks a small cycle, fills the adapter and fires mCallback. The popup and
 * list taps go through changeBigCycle and changeSmallCycle, and the observer is removed on detach.
 */
package com.torromex.okrt.android.ui.performance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torromex.okrt.android.databinding.OkrCycleLayoutBinding
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.ui.adapter.CycleSmallAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.view.pop.CustomBubbleAttachPopup
import com.lxj.xpopup.XPopup
import kotlin.math.max

/**
 * 周期组合视图
 * 支持大小周期切换
 */
class OkrCycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val mViewBinding: OkrCycleLayoutBinding = OkrCycleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val allCycleList = mutableListOf<MainBigCyclerDataBean>()
    private var mVm: OkrVm? = null
    private val mCycleSmallAdapter = CycleSmallAdapter()
    private var currentBigCycle: MainBigCyclerDataBean? = null
    private var currentSmallCycle: CycleInfo? = null
    /**
     * Receives the current big and small selection after every change; either may be null.
     */
    var mCallback: ((MainBigCyclerDataBean?, CycleInfo?) -> Unit)? = null
    /**
     * Kept so that onDetachedFromWindow removes exactly the observer added on attach.
     */
    private var mCycleObserver: Observer<List<MainBigCyclerDataBean>>? = null

    init {
        mViewBinding.rvSmallCycle.adapter = mCycleSmallAdapter
        mViewBinding.tvBigCycle.setOnClickListener { showBigCyclePopup() }
        mCycleSmallAdapter.setOnItemClickListener { _, _, position -> changeSmallCycle(position) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no owner in the view tree, mVm stays null, and the safe calls below skip observing
        // and loading.
        val viewModelStoreOwner = findViewTreeViewModelStoreOwner()
        mVm = if (viewModelStoreOwner != null) {
            androidx.lifecycle.ViewModelProvider(viewModelStoreOwner).get(OkrVm::class.java)
        } else {
            null
        }
        val observer = Observer<List<MainBigCyclerDataBean>> { list ->
            allCycleList.clear()
            allCycleList.addAll(list)
            currentBigCycle = allCycleList.firstOrNull { it.defSelected == "1" }
            // A null currentBigCycle gives indexOf -1, which max turns into 0, so the first cycle
            // is chosen; an empty list gives null selections.
            changeBigCycle(max(allCycleList.indexOf(currentBigCycle), 0))
        }
        mCycleObserver = observer
        // The view's context must be a BaseActivity, because it is cast to one and used as the
        // lifecycle owner.
        mVm?.mainCycler?.observe(context as BaseActivity, observer)
        mVm?.getCycler()
    }

    override fun onDetachedFromWindow() {
        mCycleObserver?.let { mVm?.mainCycler?.removeObserver(it) }
        mCycleObserver = null
        super.onDetachedFromWindow()
    }

    private fun showBigCyclePopup() {
        val list = allCycleList.map { it.name }.toMutableList()
        // Popup positions match allCycleList indexes because the names are mapped in the same
        // order.
        val popup = CustomBubbleAttachPopup(context, list, OnItemClickListener { _, _, position -> changeBigCycle(position) })
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .atView(mViewBinding.tvBigCycle)
            .hasShadowBg(false)
            .asCustom(popup)
            .show()
    }

    private fun changeSmallCycle(position: Int) {
        currentSmallCycle = mCycleSmallAdapter.getItemOrNull(position)
        // Tapping the already-selected item returns early, so the callback does not fire again.
        if ("1" == currentSmallCycle?.defSelected) return
        mCycleSmallAdapter.data.forEachIndexed { index, cycleInfo ->
            cycleInfo.defSelected = if (position == index) "1" else "0"
        }
        mCycleSmallAdapter.notifyDataSetChanged()
        mCallback?.invoke(currentBigCycle, currentSmallCycle)
    }

    private fun changeBigCycle(position: Int) {
        // 切换总的line 高亮展示
        allCycleList.forEachIndexed { index, mainBigCyclerDataBean ->
            mainBigCyclerDataBean.defSelected = if (index == position) "1" else "0"
        }
        currentBigCycle = allCycleList.getOrNull(position)
        // startDate and endDate must match this pattern; otherwise parse throws or the !! fails.
        val sf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 若接口已返回默认选中的小周期，直接采用
        currentSmallCycle = currentBigCycle?.cycleInfoList?.firstOrNull { it.defSelected == "1" }
        // 否则按当前时间匹配周期
        if (currentSmallCycle === null) {
            // Every item is reset to "0". The first item with type 0 whose window holds the
            // current time is selected. For start 10:00:00 and end 11:00:00, 10:30 matches, but
            // exactly 10:00:00.000 does not, because of the +1 ms.
            var hasFound = false
            currentBigCycle?.cycleInfoList?.forEach {
                val startTime = sf.parse(it.startDate)!!.time
                val endTime = sf.parse(it.endDate)!!.time
                val now = System.currentTimeMillis()
                it.defSelected = "0"
                if (!hasFound && now >= startTime + 1 && now < endTime) {
                    if (it.type == 0) {
                        it.defSelected = "1"
                        currentSmallCycle = it
                        hasFound = true
                    }
                }
            }
            // When no window holds the current time, the first small cycle is selected instead.
            if (!hasFound) {
                currentSmallCycle = currentBigCycle?.cycleInfoList?.getOrNull(0)
                currentSmallCycle?.defSelected = "1"
            }
        }
        // The type is set before setList so that the items are bound with the new big cycle's
        // type.
        mCycleSmallAdapter.bigCycleType = currentBigCycle?.type
        mCycleSmallAdapter.setList(currentBigCycle?.cycleInfoList)
        mViewBinding.tvBigCycle.text = currentBigCycle?.name
        // The ?: 0 applies only when there is no big cycle or no list.
        val selectPosition = currentBigCycle?.cycleInfoList?.indexOf(currentSmallCycle) ?: 0
        mViewBinding.rvSmallCycle.scrollToPosition(selectPosition)
        // This fires on every big-cycle change, including the first selection after each data
        // emission.
        mCallback?.invoke(currentBigCycle, currentSmallCycle)
    }

    /**
     * Returns null until a small cycle has been selected.
     */
    fun getCycleInfoId(): String? {
        return currentSmallCycle?.id
    }
}
