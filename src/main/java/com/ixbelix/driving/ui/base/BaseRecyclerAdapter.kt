/*
 * Base RecyclerView adapter that holds a mutable item list, creates each row's ViewBinding by
 * reflection and passes binding, item and position to abstract bind hooks. Clicks go through view
 * tags: setViewClick stores a row position on a view. onClickAdapter checks that tag against
 * itemCount, then calls the subOnClickAdapter hook and the registered (View, Int) listener. The
 * list-editing methods change datas in place and send matching notifications.
 */
package com.ixbelix.driving.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.utils.Logger
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseRecyclerAdapter<VB: ViewBinding, B>(datas: MutableList<B> = mutableListOf()): RecyclerView.Adapter<BaseViewHolder<VB>>(){


    protected var mOnClickListener: ((View) -> Unit)? = null
    protected var mOnClickAdapterListener: ((View, Int) -> Unit)? = null

    var datas: MutableList<B> = datas
        private set

    /**
     * newDatas runs before the swap, so an override sees the old list via datas. The list is
     * stored without copying, and no change notification is sent.
     */
    fun setDatas(datas: MutableList<B>) {
        newDatas(datas)
        this.datas = datas
    }

    open fun newDatas(datas: MutableList<B>){
        return
    }

    fun deleteData(bean: B){
        return
    }

    fun getItem(position: Int): B{
        return datas.get(position)
    }

    fun clear(){
        datas.clear()
        notifyDataSetChanged()
    }

    open fun remove(position: Int){
        val tempDatas = datas
        // Out-of-range positions are ignored. The range notification rebinds the shifted rows so
        // their position tags stay current; removing item 1 of 5 rebinds positions 1 to 3.
        if (position < itemCount){
            tempDatas.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount - position)
        }

    }


    fun addAll(addDatas: List<B>?){
        val tempDatas = datas
        if (addDatas.isNullOrEmpty()){
            return
        }else{
            // The old size is read before adding so the insert range starts at the previous end;
            // adding 2 items to 3 notifies an insertion at 3 with count 2.
            val initSize = itemCount
            tempDatas.addAll(addDatas)
            notifyItemRangeInserted(initSize, addDatas.size)
        }
    }

    fun add(item: B){
        datas.add(item)
        // itemCount already includes the new item, so this is its index.
        notifyItemInserted(itemCount - 1)
    }

    fun isContainPosition(v: View): Boolean{
        try {
            // The plain tag wins over the key_position tag. A missing or non-Int tag makes the
            // cast throw, which is logged and reported as false.
            val position = v.tag?: v.getTag(R.id.key_position)
            return position as Int in 0 until itemCount

        }catch (e: Exception){
            Logger.e(e)
        }
        return false
    }

    fun getPositionByView(v: View): Int{
        // Unlike isContainPosition, this cast is unguarded, so callers check first.
        return (v.tag?: v.getTag(R.id.key_position)) as Int
    }

    /**
     * 处理view的点击事件
     */
    open fun onClickAdapter(v: View){
        if (isContainPosition(v)){
            val position = getPositionByView(v)
            // The subclass hook runs before the external listener, so the listener sees any state
            // the hook changed.
            subOnClickAdapter(v, position)
            mOnClickAdapterListener?.invoke(v, position)
        }
    }


    /**
     * 默认使用classbinding
     */
    fun <VB: ViewBinding> ViewGroup.createBaseViewHolder(clz: Class<VB>): BaseViewHolder<VB>{
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) that generated binding
        // classes carry; passing false leaves attaching the view to RecyclerView.
        val method: Method = clz.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
        val vb = method.invoke(null, getLayoutInflate(this.context), this, false) as VB
        return BaseViewHolder<VB>(vb)
    }

    open fun subOnClickAdapter(v: View, position: Int){
        return
    }

    abstract fun onBindViewHolder(vb: VB, bean: B, position: Int)

    open fun onBindViewHolder(vb: VB, bean: B, position: Int, payload: Any?){
        return
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        // VB is read from the direct superclass's type arguments, so the concrete adapter must
        // name a binding class there rather than a type variable.
        val cls = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        return parent.createBaseViewHolder(cls)

    }


    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        onBindViewHolder(holder.vb, getItem(position), position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int, payloads: MutableList<Any>) {
        // The superclass version calls the two-argument bind, so a full bind always runs before
        // the payload hook, which receives only the first payload or null.
        super.onBindViewHolder(holder, position, payloads)
        onBindViewHolder(holder.vb, getItem(position), position, if (payloads.isNullOrEmpty()) null else payloads[0])
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position
    }


    override fun getItemCount(): Int{
        return datas.size
    }

    fun setOnClickListener(mOnClickListener: ((View) -> Unit)? = null) {
        this.mOnClickListener = mOnClickListener
    }

    fun setOnClickAdapterListener(mOnClickAdapterListener: ((View, Int) -> Unit)? = null) {
        this.mOnClickAdapterListener = mOnClickAdapterListener
    }

    fun setViewClick(position: Int, vararg views: View){
        if (views.isNotEmpty()){
            for (view in views){
                // Stored as the plain tag that isContainPosition and getPositionByView read back.
                view.setTag(position)
                view.setOnClickListener {
                    onClickAdapter(it)
                }
            }
        }
    }

    fun setViewClick(view: View){
        view.setOnClickListener {
            onClickAdapter(it)
        }
    }

    fun setViewClickValue(value: Int, vararg views: View){
        if (views.isNotEmpty()){
            for (view in views){
                view.setTag(R.id.key_value, value)
                view.setOnClickListener {
                    onClickAdapter(it)
                }
            }
        }
    }

    fun getLayoutInflate(context: Context): LayoutInflater = LayoutInflater.from(context)

}
