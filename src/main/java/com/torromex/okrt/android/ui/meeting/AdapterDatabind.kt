/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row and hands each
 * binding and its position to a DataInit callback, which fills the views. The adapter never reads
 * the items itself; it only counts them.
 */
package com.torromex.okrt.android.ui.meeting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class AdapterDatabind<S, T : ViewDataBinding>(
    lists: MutableList<S>,
    resource: Int, doDataInit: DataInit<T>
) :
    RecyclerView.Adapter<AdapterDatabind.ViewHolder<T>>() {
    /**
     * Holds the caller's list object itself, so setList clears and refills that same list.
     */
    private val mLists: MutableList<S> = lists
    private val mResource: Int = resource
    private val doDataInit: DataInit<T> = doDataInit


    /**
     * 覆盖数据
     */
    fun setList(datas: List<S>) {
        mLists.clear()
        mLists.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  ViewHolder<T> {
        val binding = DataBindingUtil.inflate<T>(
            LayoutInflater.from(
                parent.context
            ),
            mResource, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mLists.size
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // Pending bindings are flushed right away, so the row shows the callback's values before
        // it is laid out rather than on a later frame.
        doDataInit.dataInit(holder.binding, position)
        holder.binding.executePendingBindings()
    }

    class ViewHolder<T : ViewDataBinding>(val binding: T) :
        RecyclerView.ViewHolder(binding.root) {

    }

    interface DataInit<T> {
        fun dataInit(viewDataBinding: T, postion: Int)
    }

    private fun setEmptyView() {

    }
}
