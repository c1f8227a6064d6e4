/*
 * Plugs advertising rows into the delegate-based list: it accepts only AdvertisingBean items,
 * inflates the advertising layout, builds an AdvertisingViewHolder and hands each bind to that
 * holder's update. One Clickable instance both keeps the text-item listener and generates the
 * operator the list requests.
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

class AdvertisingUIDelegate(mContext: Context) : BaseUIDelegate<AdvertisingBean, AdvertisingViewHolder>(mContext) {
    /**
     * Shared by generateOperator and setOnTextItemClickListener, so the listener is held by the
     * same object that builds the operator.
     */
    private val mClickAble: IClickAble = Clickable()
    override fun isUIItemBeanYouT(bean: IUIItemBean): Boolean {
        return bean is AdvertisingBean
    }

    override fun getLayoutResId(): Int {
        return R.layout.personal_item_advertising
    }

    override fun updateViewHolder(viewHolder: AdvertisingViewHolder, dataBean: AdvertisingBean) {
        viewHolder.update(dataBean)
    }

    override fun generateViewHolder(view: View): AdvertisingViewHolder {
        return AdvertisingViewHolder(view)
    }

    override fun generateOperator(): IOperator<*> {
        return mClickAble.generateOperator()
    }

    fun setOnTextItemClickListener(listener: OnTextItemClickListener) {
        mClickAble.setOnTextItemClickListener(listener)
    }
}
