// Stand-in for RongCloud Push's RongPushClient (IM SDK, not served by any registry).
// No vendor push service can be had here. For a message the in-process IM receives, it sends the
// "arrived" broadcast to the app's PushMessageReceiver and shows a notification whose tap sends the
// "clicked" broadcast.
package io.rong.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static final String CHANNEL_ID = "rong_im";
    /**
     * Stored but never read in this stub, so the vendor push settings it carries have no effect
     * here, whereas the SDK uses them to start those channels.
     */
    private static PushConfig pushConfig;
    private static int notificationId;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    /** Huawei's HMS Core is not on this device, so there is nothing to update. */
    public static void resolveHMSCoreUpdate(Activity activity) {
    }

    public static void notifyMessage(Context context, Message message, String pushContent, String pushData) {
        UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        String senderName = sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId();
        String title = senderName;
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(message.getTargetId());
            title = group != null && group.getName() != null ? group.getName() : message.getTargetId();
        }
        String content = pushContent;
        if (content == null) {
            content = message.getContent() instanceof TextMessage
                    ? ((TextMessage) message.getContent()).getContent() : "[" + message.getObjectName() + "]";
        }
        PushNotificationMessage push = new PushNotificationMessage(message.getObjectName(),
                message.getConversationType().getName(), message.getTargetId(), senderName,
                message.getSenderUserId(), title, content, pushData);

        context.sendBroadcast(broadcast(context, PushMessageReceiver.ACTION_MESSAGE_ARRIVED, push));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int id = ++notificationId;
        PendingIntent click = PendingIntent.getBroadcast(context, id,
                broadcast(context, PushMessageReceiver.ACTION_MESSAGE_CLICKED, push),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(click);
        manager.notify(CHANNEL_ID, id, builder.build());
    }

    private static Intent broadcast(Context context, String action, PushNotificationMessage push) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("pushType", PushType.RONG.name());
        intent.putExtra("message", push.toBundle());
        return intent;
    }
}
