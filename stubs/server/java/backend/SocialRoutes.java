package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the neighbour, chat, activity-group and second-hand endpoints.
 * Activity groups are the table "activities" (their members in "members" of the group row); the
 * chat's user ids are "acc_<account id>" for residents and "staff_<id>" for the staff table.
 */
class SocialRoutes {
    private final Backend b;

    private SocialRoutes(Backend backend) {
        b = backend;
    }

    static void register(Backend b) {
        SocialRoutes r = new SocialRoutes(b);
        b.route("activity/group_info", r::groupInfo);
        b.route("activity/contact_info", r::contactInfo);
        b.route("activity/join_group", q -> {
            JsonObject account = q.account();
            JsonObject group = b.get("activities", q.number("id"), "活动群");
            for (JsonElement member : group.getAsJsonArray("members")) {
                if (LoginRoutes.intOf(member.getAsJsonObject(), "account_id") == account.get("id").getAsInt()) {
                    throw new Backend.Fail("你已在群中");
                }
            }
            JsonObject member = new JsonObject();
            member.add("account_id", account.get("id"));
            member.addProperty("admin", 0);
            group.getAsJsonArray("members").add(member);
            return new JsonObject();
        });
    }

    private JsonElement groupInfo(Backend.Request q) {
        q.account();
        JsonObject group = b.get("activities", q.number("id"), "活动群");
        JsonObject activities = new JsonObject();
        activities.add("id", group.get("id"));
        activities.add("title", group.get("title"));
        activities.add("cover_image", group.get("cover_image"));
        activities.addProperty("member_num", group.getAsJsonArray("members").size());
        JsonObject reply = new JsonObject();
        reply.add("activities", activities);
        return reply;
    }

    /** A contact by id: type 1 a resident's account, else a member of the staff. */
    private JsonElement contactInfo(Backend.Request q) {
        q.account();
        JsonObject contact = new JsonObject();
        if (q.number("type", 1) == 1) {
            JsonObject account = b.get("accounts", q.number("contact_id"), "用户");
            JsonObject profile = LoginRoutes.profileJson(account);
            contact.add("account_id", account.get("id"));
            contact.add("nickname", profile.get("nickname"));
            contact.add("head_photo", profile.get("head_photo"));
        } else {
            JsonObject staff = b.get("staff", q.number("contact_id"), "工作人员");
            contact.add("account_id", staff.get("id"));
            contact.add("nickname", staff.get("nickname"));
            contact.add("head_photo", staff.get("head_photo"));
        }
        JsonObject reply = new JsonObject();
        reply.add("contact", contact);
        return reply;
    }
}
