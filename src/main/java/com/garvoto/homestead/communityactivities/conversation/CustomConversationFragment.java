package com.garvoto.homestead.communityactivities.conversation;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.widget.PopupHelper;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * Conversation screen that asks for the microphone permission before voice input starts.
 */
public class CustomConversationFragment extends ConversationFragment {

    /**
     * The full set of permissions that must all be granted; voice messages need only the
     * microphone.
     */
    public static final String[] PERMISSIONS_VOICE = new String[]{Manifest.permission.RECORD_AUDIO};

    /**
     * Checks the microphone permission before handing the touch to the default voice input handling.
     * @param v view
     * @param event Event
     */
    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        // The check runs on every touch, so a grant made elsewhere applies on the next press
        // without reopening the screen.
        if (AppUtils.checkPermissions(getContext(), PERMISSIONS_VOICE)) {
            //Permission granted, use the default handling
            baseVoiceInputToggleTouch(v, event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            //No permission yet, ask the user
            final MotionEvent pendingEvent = MotionEvent.obtain(event);
            PopupHelper.noticePermission(getLifecycleActivity(), "要发送语音消息，需要您授权程序访问麦克风来录音。", new BasePopupWindow.IOnButtons() {
                // Replays the original touch through the default handling once the user accepts
                // the notice.
                @Override
                public void onOK() {
                    //Continue with the default handling
                    baseVoiceInputToggleTouch(v, pendingEvent);
                }

                @Override
                public void onNo() {
                    //Denied, voice messages can't be sent
                    PopupHelper.noticeBox(getLifecycleActivity(), "您拒绝授权，程序无法为您发送语音消息。");
                }

                // Dismissing the notice is treated the same as refusing it.
                @Override
                public void onCancel() {
                    PopupHelper.noticeBox(getLifecycleActivity(), "您拒绝授权，程序无法为您发送语音消息。");
                }
            });
        }
    }

    /**
     * Runs the default voice input handling of ConversationFragment.
     * @param view view
     * @param event Event
     */
    private void baseVoiceInputToggleTouch(View view, MotionEvent event) {
        // Wrapper so the anonymous popup callback can reach the superclass handling, since super
        // inside it would refer to the callback's own parent.
        super.onVoiceInputToggleTouch(view, event);
    }
}
