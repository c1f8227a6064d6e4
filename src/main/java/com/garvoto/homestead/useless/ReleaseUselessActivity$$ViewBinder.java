/*
 * Connects ReleaseUselessActivity to its layout views. The typed bind looks up nine required views
 * by resource id in source, casts each to its widget type and stores it in the matching field of
 * target, and the typed unbind sets the same fields back to null. The untyped bind and unbind
 * required by ButterKnife.ViewBinder only cast target and pass the call on to the typed versions.
 * Both bind methods and the untyped unbind first pass their arguments to Robust's PatchProxy with
 * changeQuickRedirect and a fixed per-method number. When the result reports the call as
 * supported, they return without running their own body.
 */
package com.garvoto.homestead.useless;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.tagview.FlowTagLayout;

/**
 * ButterKnife---自动生成的类代码：
 */

public class ReleaseUselessActivity$$ViewBinder<T extends ReleaseUselessActivity> implements ButterKnife.ViewBinder {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // When a loaded patch has handled the call, the method returns here and none of the fields
        // below is assigned.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3933, new Class[]{ButterKnife.Finder.class, ReleaseUselessActivity.class, Object.class}, void.class);
        if (proxy.isSupported) {
            return;
        }
        // findRequiredView throws, using the quoted field description, when the id is absent from
        // source, so a layout missing any of these views fails at bind time instead of leaving a
        // null field.
        target.release_fabu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.release_fabu, "field 'release_fabu'"), R.id.release_fabu, "field 'release_fabu'");
        target.release_edit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.release_edit, "field 'release_edit'"), R.id.release_edit, "field 'release_edit'");
        target.et_price_input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price_input, "field 'et_price_input'"), R.id.et_price_input, "field 'et_price_input'");
        target.release_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.release_text, "field 'release_text'"), R.id.release_text, "field 'release_text'");
        target.et_tag_input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_tag_input, "field 'et_tag_input'"), R.id.et_tag_input, "field 'et_tag_input'");
        target.tag_checkable = (FlowTagLayout) finder.castView((View) finder.findRequiredView(source, R.id.tag_checkable, "field 'tag_checkable'"), R.id.tag_checkable, "field 'tag_checkable'");
        target.release_imgs = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.release_imgs, "field 'release_imgs'"), R.id.release_imgs, "field 'release_imgs'");
        target.release_checkbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.release_checkbox, "field 'release_checkbox'"), R.id.release_checkbox, "field 'release_checkbox'");
        target.release_agreement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.release_agreement, "field 'release_agreement'"), R.id.release_agreement, "field 'release_agreement'");
    }

    public void unbind(T target) {
        // After this every bound field is null, so the activity must not touch these views once
        // unbind has run.
        target.release_fabu = null;
        target.release_edit = null;
        target.et_price_input = null;
        target.release_text = null;
        target.et_tag_input = null;
        target.tag_checkable = null;
        target.release_imgs = null;
        target.release_checkbox = null;
        target.release_agreement = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3935, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, void.class);
        if (proxy.isSupported) {
            return;
        }
        // Unchecked cast: a target that is not a ReleaseUselessActivity throws ClassCastException
        // here.
        bind(finder, (T) (ReleaseUselessActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3934, new Class[]{Object.class}, void.class);
        if (proxy.isSupported) {
            return;
        }
        unbind((T) (ReleaseUselessActivity) target);
    }

    /**
     * Null until something assigns it; every PatchProxy.proxy call in this class passes it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
