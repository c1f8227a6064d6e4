/*
 * Binds an array of option strings to popover rows that share one icon and one visibility flag.
 * Each row shows its option and a divider, except the last row, and reports clicks to a listener.
 * Changing the options, the icon or its visibility triggers a full rebind.
 */
package com.tuya.smart.widget.common.popover

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.uicommoncomponents.R
import com.tuya.smart.widget.TYImageView

class TYCommonPopoverAdapter : RecyclerView.Adapter<TYCommonPopoverAdapter.TYCommonPopoverViewHolder>() {
    private var mOptions: Array<String> = arrayOf()
    var mCpIcon: Drawable? = null
    var isShowCpIcon = true
    private var mCommonPopoverListener: ITYCommonPopoverItemListener? = null

    /**
     * notifyDataSetChanged rebinds every row, which also refreshes the last-row divider rule and
     * the positions captured by click handlers.
     */
    fun setOptions(options: Array<String>) {
        mOptions = options
        notifyDataSetChanged()
    }

    /**
     * No rebind is needed here because each click handler reads this field at click time.
     */
    fun setItemClickListener(listener: ITYCommonPopoverItemListener?) {
        mCommonPopoverListener = listener
    }

    fun setIcon(icon: Drawable?) {
        mCpIcon = icon
        notifyDataSetChanged()
    }

    fun setIconVisible(isShow: Boolean) {
        isShowCpIcon = isShow
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TYCommonPopoverViewHolder {
        val v = View.inflate(parent.context, R.layout.ty_common_popover_item_layout, null)
        return TYCommonPopoverViewHolder(v)
    }

    /**
     * Example with three options: rows 0 and 1 show the divider, and row 2 hides it because
     * itemCount - 1 is 2.
     */
    override fun onBindViewHolder(holder: TYCommonPopoverViewHolder, position: Int) {
        // When the icon is null, the row's image view keeps whatever drawable it already shows.
        if (mCpIcon != null) {
            holder.mIvIcon.setImageDrawable(mCpIcon)
        }
        holder.mIvIcon.visibility = if (isShowCpIcon) View.VISIBLE else View.GONE
        holder.mTvOption.text = mOptions[position]
        holder.mVLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        // The click handler captures position when the row is bound. Every change to mOptions goes
        // through setOptions, which rebinds all rows, so the captured index matches the current
        // array.
        holder.itemView.setOnClickListener {
            mCommonPopoverListener?.onItemClick(position, mOptions[position])
        }
    }

    override fun getItemCount(): Int {
        return mOptions.size
    }

    inner class TYCommonPopoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIvIcon: TYImageView = itemView.findViewById(R.id.iv_icon)
        val mTvOption: TextView = itemView.findViewById(R.id.tv_option)
        val mVLine: View = itemView.findViewById(R.id.v_line)
    }
}
