package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the home tab's endpoints. Notices ("notices", each with its menu_id,
 * community_id and the ids of the accounts that read it in read_by) are grouped by the menus of
 * "notice_menus".
 */
class HomeRoutes {
    private final Backend b;

    private HomeRoutes(Backend backend) {
        b = backend;
    }

    static void register(Backend b) {
        HomeRoutes r = new HomeRoutes(b);
        b.route("notice/menu", r::noticeMenu);
        b.route("community/get_housekeeper", q -> {
            q.account();
            for (JsonObject staff : b.where("staff", "community_id", q.number("community_no"))) {
                if ("专属管家".equals(staff.get("job_text").getAsString())) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("housekeeper", "staff_" + staff.get("id").getAsInt());
                    return reply;
                }
            }
            throw new Backend.Fail("本小区暂无专属管家");
        });
    }

    /** The community that the account's pages show: its estate's, else the last chosen one. */
    static int communityOf(Backend b, JsonObject account) {
        JsonObject estate = b.find("estates", LoginRoutes.intOf(account, "estate_id"));
        return estate != null ? LoginRoutes.intOf(estate, "community_id") : LoginRoutes.intOf(account, "last_community");
    }

    static boolean isRead(JsonObject notice, JsonObject account) {
        return notice.has("read_by") && notice.getAsJsonArray("read_by").contains(account.get("id"));
    }

    /** Each menu with the count of its notices that the account has not read, and its newest notice. */
    private JsonElement noticeMenu(Backend.Request q) {
        JsonObject account = q.account();
        int community = communityOf(b, account);
        JsonArray list = new JsonArray();
        for (JsonElement m : b.table("notice_menus")) {
            JsonObject menu = m.getAsJsonObject();
            int unread = 0;
            JsonObject newest = new JsonObject();
            for (JsonObject notice : b.where("notices", "menu_id", menu.get("id").getAsInt())) {
                if (LoginRoutes.intOf(notice, "community_id") != community) {
                    continue;
                }
                unread += isRead(notice, account) ? 0 : 1;
                if (!newest.has("create_time") || notice.get("create_time").getAsString().compareTo(newest.get("create_time").getAsString()) > 0) {
                    newest.add("title", notice.get("title"));
                    newest.add("create_time", notice.get("create_time"));
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", menu.get("id").getAsString());
            item.add("title", menu.get("title"));
            item.add("cover", menu.get("cover"));
            item.addProperty("notice_count", String.valueOf(unread));
            item.add("notice", newest);
            list.add(item);
        }
        return LoginRoutes.listOf(list);
    }
}
