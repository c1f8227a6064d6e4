// Stand-in for RongCloud Push's PushMessageReceiver (IM SDK, not served by any registry).
// Receives the broadcasts RongPushClient sends for the in-process IM's notifications and hands them to
// the app's subclass. When the subclass leaves a click to the default handling (returns false), the
// conversation list opens through rong://<package>/conversationlist, with an "options" extra
// {"rc":{"objectName","conversationType","targetId"}} telling which message was clicked.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    /** A vendor push channel's state; none is reported here, as no vendor service exists. */
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String pushTypeName = intent.getStringExtra("pushType");
        PushType pushType = pushTypeName == null ? PushType.RONG : PushType.valueOf(pushTypeName);
        if (ACTION_THIRD_PARTY_PUSH_STATE.equals(intent.getAction())) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
            return;
        }
        Bundle bundle = intent.getBundleExtra("message");
        if (bundle == null) {
            return;
        }
        PushNotificationMessage message = PushNotificationMessage.fromBundle(bundle);
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())
                && !onNotificationMessageClicked(context, pushType, message)) {
            openConversationList(context, message);
        }
    }

    private void openConversationList(Context context, PushNotificationMessage message) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + context.getPackageName() + "/conversationlist"));
        try {
            JSONObject rc = new JSONObject().put("objectName", message.getObjectName())
                    .put("conversationType", message.getConversationType())
                    .put("targetId", message.getTargetId());
            open.putExtra("options", new JSONObject().put("rc", rc).toString());
        } catch (JSONException e) {
            // put() fails only on non-finite numbers; none are written.
        }
        open.setPackage(context.getPackageName());
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
