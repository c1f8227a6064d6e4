/*
 * Connects the layout's widgets to the activity's fields by id and sends the blacklist switch's
 * check changes to the activity's onCheckedChanged. bind must run after the layout is set, so that
 * every required view exists. unbind only sets the five fields back to null. The fields are
 * package-private, so this class, in the same package, can assign them directly.
 */
package com.garvoto.homestead.communityactivities.singlechatdetail;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class SingleChatDetailActivity$$ViewBinder<T extends com.garvoto.homestead.communityactivities.singlechatdetail.SingleChatDetailActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and its message names the field from the
    // description string.
    view = finder.findRequiredView(source, R.id.user_id, "field 'userId'");
    target.userId = finder.castView(view, R.id.user_id, "field 'userId'");
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'userNickName'");
    target.userNickName = finder.castView(view, R.id.user_nickname, "field 'userNickName'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.head_img, "field 'headImage'");
    // The description names the method too, because the same view gets the listener below.
    view = finder.findRequiredView(source, R.id.blacklist_switch, "field 'blacklistSwitch' and method 'onCheckedChanged'");
    target.blacklistSwitch = finder.castView(view, R.id.blacklist_switch, "field 'blacklistSwitch'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          target.onCheckedChanged(buttonView, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.user_private_chat, "field 'user_private_chat'");
    target.user_private_chat = finder.castView(view, R.id.user_private_chat, "field 'user_private_chat'");
  }

  public void unbind(T target) {
    target.userId = null;
    target.userNickName = null;
    target.headImage = null;
    target.blacklistSwitch = null;
    target.user_private_chat = null;
  }
}
