/*
 * Draws each step of an examination process as a numbered timeline row. Each item's processStep is
 * compared with the currentProcess passed in, which picks a done, current or upcoming indicator.
 * The step title comes from a string array indexed by the step, and the connector line is hidden
 * on the last row.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceDetailRecyclerItemBinding
import com.torromex.okrt.android.pojo.ExamineProcessDto
import com.torromex.okrt.android.util.extension.show

class PerformanceDetailBinder(private val currentProcess:Int) :
    QuickViewBindingItemBinder<ExamineProcessDto, PerformanceDetailRecyclerItemBinding>() {
    override fun convert(
        holder: BinderVBHolder<PerformanceDetailRecyclerItemBinding>,
        s: ExamineProcessDto
    ) {
        val viewBinding = holder.viewBinding
        // A null step counts as step 0, so it shows as done whenever currentProcess is above 0.
        val processStep=s.processStep?:0
        // Example with currentProcess 2: steps 0 and 1 get the done icon with no text, step 2 a
        // filled circle with a white number, and step 3 an outlined grey number. The number is the
        // row position plus 1, not the step value.
        if(processStep<currentProcess){
            with(viewBinding.tvIndicator){
                setBackgroundResource(R.drawable.icon_done)
                text=""
            }
        }else if(processStep==currentProcess){
            with(viewBinding.tvIndicator){
                setBackgroundResource(R.drawable.shape_circle_sold)
                text = (holder.adapterPosition + 1).toString()
                setTextColor(Color.WHITE)
            }
        }else{
            with(viewBinding.tvIndicator){
                setBackgroundResource(R.drawable.shape_circle_stroke)
                text = (holder.adapterPosition + 1).toString()
                setTextColor(ContextCompat.getColor(this@PerformanceDetailBinder.context,R.color.color_6f7183))
            }
        }
        // Here a null step maps to -1, and getOrNull returns null for it, as it does for steps
        // past the array's end, so the title is left empty. A null step therefore shows the done
        // icon but no title.
        viewBinding.tvProcess.text= context.resources.getStringArray(R.array.performance_process).getOrNull(s.processStep?:-1)
        // The connector is hidden only on the last row, so 4 rows draw 3 connectors.
        viewBinding.vTimeLine.show(holder.adapterPosition != this.data.size - 1)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceDetailRecyclerItemBinding {
        val binding = PerformanceDetailRecyclerItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return binding
    }
}
