/*
 * Adds a "make group" entry to the RongIM chat extension panel that opens an item picker and then
 * sends the picked item into the current conversation as a MakeGroupMessageContent message.
 * onClick saves the conversation's target id and type in fields and starts the picker with request
 * code 101. onActivityResult later reads the item's extras and uses those saved fields to address
 * the message, so a result only makes sense after onClick has run. obtainDrawable, onClick and
 * onActivityResult first consult the patch proxy, and when it reports the call as supported, its
 * result replaces the method body.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.MakeGroupMessageContent;
import com.garvoto.homestead.shop.ChatMakeGroupItemListActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class MakeGroupPlugin implements IPluginModule {
    /**
     * Static hook that the patch proxy reads on every proxied call of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onClick and read in onActivityResult; both stay null until onClick has run on this
     * instance.
     */
    private Conversation.ConversationType type;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // When the patch proxy reports the call as supported, its Drawable is returned and the
        // resource below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4537, new Class[]{Context.class}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        return context.getResources().getDrawable(R.drawable.selector_make_group_enter_btn);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拼团";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        if (PatchProxy.proxy(new Object[]{fragment, extension}, this, changeQuickRedirect, false, 4538, new Class[]{Fragment.class, RongExtension.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept on the instance because the result arrives later in onActivityResult, which has no
        // extension to ask.
        targetId = extension.getTargetId();
        type = extension.getConversationType();
        // Request code 101 must match the case in onActivityResult; passing this plugin routes the
        // picker's result back to it.
        extension.startActivityForPluginResult(new Intent(fragment.getContext(), ChatMakeGroupItemListActivity.class), 101, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 4539, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (requestCode) {
            case 101:
                // A cancelled picker sends nothing.
                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras fall back to 0 or false for numbers and flags, and to null
                    // for the strings and the user list.
                    int itemId = data.getIntExtra("itemId", 0);
                    String title = data.getStringExtra("title");
                    String image = data.getStringExtra("image");
                    String weight = data.getStringExtra("weight");
                    ArrayList<String> makedUsers = data.getStringArrayListExtra("makedUsers");
                    int originalPrice = data.getIntExtra("originalPrice",0);
                    int presentPrice = data.getIntExtra("presentPrice",0);
                    long endTime = data.getLongExtra("endTime",0);
                    boolean isMaked = data.getBooleanExtra("isMaked",false);
                    MakeGroupMessageContent makeGroupMessageContent = new MakeGroupMessageContent(itemId, title, image, weight,makedUsers,originalPrice,presentPrice,endTime,isMaked);
                    // Uses the conversation saved by the most recent onClick, so the message goes
                    // to the chat the picker was opened from.
                    Message makeGroupMsg = Message.obtain(targetId, type, makeGroupMessageContent);
                    // The two null arguments and the empty callback bodies mean that sending,
                    // success and errors are not acted on here.
                    RongIM.getInstance().sendMessage(makeGroupMsg, null, null, new IRongCallback.ISendMessageCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
