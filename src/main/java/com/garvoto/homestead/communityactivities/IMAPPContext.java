/*
 * Supplies group and user details to RongIM's chat UI by querying the main host's activity
 * endpoints and turning the JSON replies into Group and UserInfo objects. Constructing an instance
 * registers it as both the group and the user info provider, so construction alone wires it in.
 * Each lookup makes a synchronous OkGo request on the calling thread. Any failure along the way,
 * whether network or a missing JSON field, is caught and yields null.
 */
package com.garvoto.homestead.communityactivities;

import com.example.hxy_baseproject.http.HostType;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.garvoto.homestead.AppUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class IMAPPContext implements RongIM.GroupInfoProvider, RongIM.UserInfoProvider {


    /**
     * Set by init only while still null, under a lock on the class, so repeat init calls create no
     * further instance here.
     */
    private static IMAPPContext imcontext;
    private Context context;

    public IMAPPContext(Context context) {
        this.context = context;
        initListener();
    }

    public void init(Context context) {
        if (imcontext == null) {
            synchronized (IMAPPContext.class) {
                if (imcontext == null) {
                    imcontext = new IMAPPContext(context);
                }
            }
        }
    }

    private void initListener() {
        RongIM.setGroupInfoProvider(this, true);
        RongIM.setUserInfoProvider(this, true);
    }


    @Override
    public Group getGroupInfo(String s) {
        try {
            // Sends the stored account and token with the group id. execute() blocks until the
            // body is read.
            String body = OkGo.get(HostType.MAIN_HOST.getBaseUrl() + "activity/group_info")
                    .params("account", AppUtils.getUserAccount())
                    .params("token", AppUtils.getToken())
                    .params("id", s)
                    .execute().body().string();
            JSONObject json = JSON.parseObject(body);
            JSONObject data = json.getJSONObject("data");
            JSONObject activity = data.getJSONObject("activities");
            // Group id is the incoming id unchanged. Title and cover image come from
            // data.activities.
            return new Group(s, activity.getString("title"), Uri.parse(activity.getString("cover_image")));
        } catch (Exception e) {
            Log.e("error", e.toString());
            return null;
        }
    }

    public UserInfo getGroupUserInfo(String s, String groupId) {
        UserInfo userInfo = null;
        // user ids have the form "<type>_<id>"; without "_" both parts stay empty
        int index = s.indexOf("_");
        String type = index >= 0 ? s.substring(0, s.indexOf("_")) : "";
        String id = "";
        if (index >= 0) {
            id = s.substring(s.indexOf("_") + 1);
        }
        try {
            // The contact lookup is scoped to groupId. The type is 1 for the prefix acc and 2
            // otherwise. For example, "acc_42" sends contact_id 42 and type 1, while "abc" sends
            // an empty contact_id and type 2.
            String body = OkGo.get(HostType.MAIN_HOST.getBaseUrl() + "activity/contact_info")
                    .params("token", AppUtils.getToken())
                    .params("contact_id", id)
                    .params("channel", 1)
                    .params("group_id", groupId)
                    .params("type", "acc".equals(type) ? 1 : 2).execute().body().string();
            Log.e("getUserInfo", body);

            JSONObject contact = JSON.parseObject(body).getJSONObject("data").getJSONObject("contact");
            // Unlike getUserInfo, the result is returned without refreshing RongIM's user cache.
            userInfo = new UserInfo(s, contact.getString("nickname"), Uri.parse(contact.getString("head_photo")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userInfo;
    }

    @Override
    public UserInfo getUserInfo(String s) {

        UserInfo userInfo = null;
        try {
            // For an id without "_", indexOf returns -1 and substring throws, which the catch
            // turns into a null result.
            String type = s.substring(0, s.indexOf("_"));
            String id = s.substring(s.indexOf("_") + 1);
            // Sends the same contact request as getGroupUserInfo, but with group_id fixed at 0.
            String body = OkGo.get(HostType.MAIN_HOST.getBaseUrl() + "activity/contact_info")
                    .params("token", AppUtils.getToken())
                    .params("contact_id", id)
                    .params("channel", 1)
                    .params("group_id", 0)
                    .params("type", type.equals("acc") ? 1 : 2).execute().body().string();

            JSONObject json = JSON.parseObject(body).getJSONObject("data");
            JSONObject contact = json.getJSONObject("contact");
            userInfo = new UserInfo(s, contact.getString("nickname"), Uri.parse(contact.getString("head_photo")));
            // Pushes the fresh name and avatar into RongIM's cache so views already showing this
            // user can update.
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } catch (Exception e) {
            Log.e("error", e.toString());
        }

        return userInfo;
    }
}
