/*
 * Wires the tag item holder's single text field to the tv_text view in its layout through the
 * Finder with a checked cast, and clears it on unbind.
 */
package com.garvoto.homestead.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class UselessItemTagAdapter$ViewHolder$$ViewBinder<T extends UselessItemTagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
        target.tv_text = (TextView) finder.castView(view, R.id.tv_text, "field 'tv_text'");
    }

    @Override
    public void unbind(T target) {
        target.tv_text = null;
    }
}
