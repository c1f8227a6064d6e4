/*
 * Shows a list of string options with an optional shared icon, plus an arrow image that can be
 * aligned left, centre or right. Styled attributes set the icon, its visibility and the arrow
 * direction. initUI then creates the RecyclerView adapter and copies the current field values into
 * it. After that, each set method updates both its field and the adapter, so values set before the
 * adapter exists are kept and applied when initUI runs.
 */
package com.tuya.smart.widget.common.popover

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.theme.dynamic.resource.TyThemeViewHelper
import com.tuya.smart.uicommoncomponents.R
import com.tuya.smart.widget.TYImageView

class TYCommonListPopover: RelativeLayout, ITYCommonListPopover {
    private var mRcv: RecyclerView? = null
    private var mIvArrow: TYImageView? = null
    private var adapter: TYCommonPopoverAdapter? = null

    /**
     * Writing mCpIcon or isShowCpIcon directly changes only the field. Use setIcon or
     * setIconVisible to reach the adapter. mOptions differs because its setter forwards to the
     * adapter.
     */
    var mCpIcon: Drawable? = null
    var isShowCpIcon = true
    /**
     * The initializer does not run the custom setter, and the setter's forward does nothing while
     * adapter is still null.
     */
    var mOptions = arrayOf<String>()
        set(value) {
            field = value
            adapter?.setOptions(field)
        }

    /**
     * These values match the integers read from the arrowDirection attribute. Any other integer
     * adds no alignment rule to the arrow.
     */
    val ARROW_DIRECTION_LEFT = 0
    val ARROW_DIRECTION_CENTER = 1
    val ARROW_DIRECTION_RIGHT = 2
    var mCpArrowDirection = ARROW_DIRECTION_LEFT

    private var mCommonPopoverListener: ITYCommonPopoverItemListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.ty_common_list_popover_layout, this)
        mIvArrow = findViewById(R.id.iv_arrow)
        mRcv = findViewById(R.id.rcv)

        if (context != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TYCommonListPopover, defStyleAttr, 0)
            mCpIcon = TyThemeViewHelper.getDrawable(a, R.styleable.TYCommonListPopover_ty_common_clp_icon)
            isShowCpIcon = a.getBoolean(R.styleable.TYCommonListPopover_ty_common_clp_showIcon, true)
            mCpArrowDirection = a.getInt(R.styleable.TYCommonListPopover_ty_common_clp_arrowDirection, ARROW_DIRECTION_LEFT)
            a.recycle()

            // Without an icon attribute, a bundled drawable is used, so rows show an icon unless
            // showIcon is false.
            if(mCpIcon == null){
                mCpIcon = context.resources.getDrawable(R.drawable.ty_common_ic_popover_room_ic3_n1)
            }
        }
        initUI()
    }

    private fun initUI() {
        setArrowDirection(mCpArrowDirection)

        mRcv?.layoutManager = LinearLayoutManager(context)
        // The adapter is created only here, so the lines below copy the icon, its visibility, the
        // options and the listener fields into it.
        adapter = TYCommonPopoverAdapter()
        mRcv?.adapter = adapter

        setIcon(mCpIcon)
        setIconVisible(isShowCpIcon)
        adapter?.setOptions(mOptions)
        adapter?.setItemClickListener(mCommonPopoverListener)
    }

    override fun setOptions(options: Array<String>) {
        mOptions = options
        adapter?.setOptions(mOptions)
    }

    override fun setItemClickListener(listener: ITYCommonPopoverItemListener?) {
        mCommonPopoverListener = listener
        adapter?.setItemClickListener(listener)
    }

    override fun setIcon(icon: Drawable?) {
        mCpIcon = icon
        adapter?.setIcon(icon)
    }

    override fun setIconVisible(isShow: Boolean) {
        isShowCpIcon = isShow
        adapter?.setIconVisible(isShow)
    }

    override fun setArrowDirection(direction: Int) {
        mCpArrowDirection = direction
        // The new params copy only width and height from the arrow's current params. Because of
        // that, an alignment rule from an earlier call is dropped and only the new direction
        // applies.
        var params = LayoutParams(mIvArrow?.layoutParams)
        if(direction == ARROW_DIRECTION_LEFT){
            params.addRule(ALIGN_PARENT_LEFT)
        }else if(direction == ARROW_DIRECTION_CENTER){
            params.addRule(CENTER_HORIZONTAL)
        }else if(direction == ARROW_DIRECTION_RIGHT){
            params.addRule(ALIGN_PARENT_RIGHT)
        }
        // Both margins are set on every call because the rebuilt params start without them. Left
        // and right margins use the same R.dimen.dp_12 value.
        params.leftMargin = resources.getDimension(R.dimen.dp_12).toInt()
        params.rightMargin = resources.getDimension(R.dimen.dp_12).toInt()
        mIvArrow?.layoutParams = params
    }

}
