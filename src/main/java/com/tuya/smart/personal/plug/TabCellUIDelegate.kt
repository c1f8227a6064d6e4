/*
 * Registers tab-cell rows in the delegate-based list: it accepts only TabCellBean items, inflates
 * the tab-cell layout, creates a TabCellViewHolder per view and passes each bind to the holder's
 * update. One Clickable instance keeps the text-item listener and generates the operator, so
 * clicks go through the object holding the listener.
 */
package com.tuya.smart.personal.plug

import android.content.Context
import android.view.View

import com.tuya.smart.personal.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener
import com.tuya.smart.uispec.list.plug.text.clickable.Clickable
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble

class TabCellUIDelegate (context: Context) : BaseUIDelegate<TabCellBean, TabCellViewHolder>(context) {
    private val mClickAble: IClickAble = Clickable()

    override fun isUIItemBeanYouT(bean: IUIItemBean): Boolean {
        return bean is TabCellBean
    }

    override fun getLayoutResId(): Int {
        return R.layout.personal_item_tab_cell
    }

    override fun updateViewHolder(viewHolder: TabCellViewHolder, dataBean: TabCellBean) {
        viewHolder.update(dataBean)
    }

    fun setOnTextItemClickListener(listener: OnTextItemClickListener) {
        mClickAble.setOnTextItemClickListener(listener)
    }

    override fun generateViewHolder(view: View): TabCellViewHolder {
        return TabCellViewHolder(view)
    }

    override fun generateOperator(): IOperator<*> {
        return mClickAble.generateOperator()
    }
}
