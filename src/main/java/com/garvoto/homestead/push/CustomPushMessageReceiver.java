/*
 * Receives RongCloud push notifications and decides what a tap on one opens. When a notification
 * arrives, its push data is only logged. A tap is routed by the message's object name to a screen,
 * and some routes then send a broadcast carrying a refresh flag or an unread count and title.
 * Unrecognised object names record the target id as the group id and open MainActivity through
 * openItFromPush. A Huawei push-state callback with one result code sets the static needUpdate
 * flag and broadcasts an update request.
 */
package com.garvoto.homestead.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.home.notice.NoticeActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 消息接收器
 */
public class CustomPushMessageReceiver extends PushMessageReceiver {

    private Context context;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Nothing is logged for a null message or for empty push data.
        if (pushNotificationMessage != null && !TextUtils.isEmpty(pushNotificationMessage.getPushData())){
            Log.i("oppochannelName", pushNotificationMessage.getPushData());
        }
        return false;   // 消息推送成功，这边不返回true
    }

    /**
     * 消息点击事件的回调
     * @param context
     * @param pushType
     * @param notificationMessage
     * @return true 为自己处理点击后的逻辑，false ：使用融云云推默认的点击后处理逻辑
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
        Log.i("oppochannelName", ">>>>>" + notificationMessage.getPushData());

        Intent mIntent;

        // The screen is chosen by object name alone; the push data logged above plays no part in
        // the choice.
        switch (notificationMessage.getObjectName()) {
            case "SC:NeighborPraiseMsg": // 社区点赞
            case "SC:NeighborReplyMsg": // 社区评论
               mIntent = new Intent(context, MainActivity.class);
                mIntent.putExtra("fragmentType", "aboutMy");
                // The action is the current time in milliseconds, so each tap builds an intent
                // whose action differs from earlier ones; MainActivity gets fragmentType aboutMy
                // here, and showShop or showMine in the cases below.
                mIntent.setAction(Long.toString(System.currentTimeMillis()));
                safeStartActivity(context, mIntent);

                // Besides opening the screen, this sends isRefresh set to 1 through
                // LocalBroadcastManager, which delivers only to receivers registered inside this
                // app's process.
                Intent msgIntent = new Intent("android.intent.action.CART_BROADCAST");
                msgIntent.putExtra("isRefresh", 1);
                LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
                break;
            case "SC:ProductNoticeMsg": // 商品审核
                mIntent = new Intent(context, MainActivity.class);
                mIntent.putExtra("fragmentType", "showShop");
                mIntent.setAction(Long.toString(System.currentTimeMillis()));
                safeStartActivity(context, mIntent);
                break;
            case "SC:FeedbackMsg": // 我的反馈
                mIntent = new Intent(context, MainActivity.class);
                mIntent.putExtra("fragmentType", "showMine");
                mIntent.setAction(Long.toString(System.currentTimeMillis()));
                safeStartActivity(context, mIntent);
                break;
            case "SC:EstateWaitCheckMsg": // 物业待审核
                // Unlike the cases above, MainActivity is opened here with no extras and no unique
                // action.
                Intent mDelayIntent = new Intent(context, MainActivity.class);
                safeStartActivity(context, mDelayIntent);

                // The broadcast to the running screens carries unread_count and title.
                mDelayIntent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                mDelayIntent.putExtra("unread_count", 1);
                mDelayIntent.putExtra("title", "房产审核");
                // This goes out through context.sendBroadcast as a system-wide broadcast, not
                // through the local manager used for the community case.
                context.sendBroadcast(mDelayIntent);
                break;
            case "SC:EstateSuccessCheckMsg": // 物业同意
            case "SC:EstateCheckMsg": // 物业审核
                Intent mIntent2 = new Intent(context, MyHouseActivity.class);
                safeStartActivity(context, mIntent2);

                // As above, a broadcast to the running screens carries them.
                mIntent2 = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                mIntent2.putExtra("unread_count", 1);
                mIntent2.putExtra("title", "房产审核");
                context.sendBroadcast(mIntent2);
                break;
            case "SC:ActivityCreateMsg":    // 活动创建
            case "SC:GroupAdminCheckMsg":   // 圈子审核
                // Both object names open the same activity list with no extras and send no
                // broadcast.
                safeStartActivity(context,new Intent(context,MyActivitiesActivity.class));
                break;
            case "RC:CmdMsg":    // 命令消息，不处理
                break;
            case "SC:ManageNoticeMsg":  // 管理公告
                Intent noticeIntent = new Intent(context, NoticeActivity.class);
                safeStartActivity(context, noticeIntent);

                // This is the same action and unread_count as in the estate cases, but with a
                // title for a new notice.
                Intent intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                intent.putExtra("unread_count", 1);
                intent.putExtra("title", "新的通知");
                context.sendBroadcast(intent);
                break;
            default:
                // Any object name not listed above ends up here: the target id becomes the app's
                // group id, then MainActivity is opened with the fixed code 10086, the target id
                // and the target user name.
                MyApp.setGroupId(notificationMessage.getTargetId());
                MainActivity.openItFromPush(context, 10086, notificationMessage.getTargetId(), notificationMessage.getTargetUserName());
                break;
        }

        return true;    // 跳转到目标页
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
        // The parent handling above runs for every state; only a Huawei state with this exact
        // result code goes on to raise the flag.
        if (pushType.equals(PushType.HUAWEI)) {
            if (resultCode == 907135003L) {
                // needUpdate is static and is only ever set to true in this class, so once raised
                // it stays true for the life of the process.
                needUpdate = true;
                // When no application context is available, the flag is still set but the
                // broadcast is skipped.
                if (MyApp.getContext() != null) {
                    broadcastHMSCoreUpdate(MyApp.getContext());
                }
            }
        }
    }

    public static boolean needUpdate = false;

    private void broadcastHMSCoreUpdate(Context context) {
        Intent intent = new Intent("android.intent.action.HMS_CORE_NEED_UPDATE");
        context.sendBroadcast(intent);
    }

    /**
     * 非 Activity 的 context 使用一个新的任务栈启动 activity
     */
    private void safeStartActivity(Context mContext, Intent intent) {
        // On Android, starting an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK throws an exception, and a receiver's context is not normally an
        // Activity.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

}
