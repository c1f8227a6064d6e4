/*
 * Fixes DropListView's item type to PersonDetailsBean.RolesBean, so the picker lists roles and
 * select callbacks receive RolesBean items. The four constructors only pass their arguments
 * through.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garvoto.homestead.bean.PersonDetailsBean;

public class DropRoleList extends DropListView<PersonDetailsBean.RolesBean> {
    public DropRoleList(Context context) {
        super(context);
    }

    public DropRoleList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropRoleList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DropRoleList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
