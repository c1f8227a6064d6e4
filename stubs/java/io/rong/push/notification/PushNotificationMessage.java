// Stand-in for RongCloud Push's PushNotificationMessage (IM SDK, not served by any registry):
// what a push notification says about the message behind it.
package io.rong.push.notification;

import android.os.Bundle;

public class PushNotificationMessage {
    private String objectName;
    private String conversationType;
    private String targetId;
    private String targetUserName;
    private String senderId;
    private String pushTitle;
    private String pushContent;
    private String pushData;

    public PushNotificationMessage(String objectName, String conversationType, String targetId, String targetUserName,
                                   String senderId, String pushTitle, String pushContent, String pushData) {
        this.objectName = objectName;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.targetUserName = targetUserName;
        this.senderId = senderId;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public String getObjectName() {
        return objectName;
    }

    /** The lower-case conversation type name, e.g. "private". */
    public String getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getPushData() {
        return pushData;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("objectName", objectName);
        bundle.putString("conversationType", conversationType);
        bundle.putString("targetId", targetId);
        bundle.putString("targetUserName", targetUserName);
        bundle.putString("senderId", senderId);
        bundle.putString("pushTitle", pushTitle);
        bundle.putString("pushContent", pushContent);
        bundle.putString("pushData", pushData);
        return bundle;
    }

    public static PushNotificationMessage fromBundle(Bundle b) {
        return new PushNotificationMessage(b.getString("objectName"), b.getString("conversationType"),
                b.getString("targetId"), b.getString("targetUserName"), b.getString("senderId"),
                b.getString("pushTitle"), b.getString("pushContent"), b.getString("pushData"));
    }
}
