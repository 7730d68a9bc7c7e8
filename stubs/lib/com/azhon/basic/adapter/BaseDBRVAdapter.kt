// Stand-in of the MVVM base library com.azhon.basic: a RecyclerView adapter binding each item to a data binding layout.
package com.azhon.basic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseDBRVAdapter<T, DB : ViewDataBinding>(private val layoutId: Int, private val variableId: Int) :
    RecyclerView.Adapter<BaseDBRVAdapter.Holder<DB>>() {
    class Holder<DB : ViewDataBinding>(val binding: DB) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<T>()
    protected lateinit var context: Context

    fun setNewData(list: List<T>) {
        items.clear()
        addData(list)
    }

    fun addData(list: List<T>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<DB> {
        context = parent.context
        return Holder(DataBindingUtil.inflate<DB>(LayoutInflater.from(context), layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: Holder<DB>, position: Int) = onBindViewHolder(items[position], holder.binding, position)

    open fun onBindViewHolder(data: T?, binding: DB?, position: Int) {
        binding?.setVariable(variableId, data)
        binding?.executePendingBindings()
    }
}
