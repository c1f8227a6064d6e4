package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in: the neighbour, chat, activity-group and second-hand endpoints.
 * Neighbour posts are the table "posts" (their likes in "praise" of the post row: account_id,
 * create_time, read), their comments and replies "post_replies" (parent_id 0 for a comment), reports
 * "post_reports", business cards "cards", complaints from the chat tab "suggestions". Activity groups
 * are the table "activities" (their members in "members" of the group row: account_id, admin 0/1 and
 * the group nickname), requests to be an admin "admin_applications", the questions to the assistant
 * 小安 "assistant_messages". Second-hand goods are "idle_goods", their comments "idle_goods_comments"
 * (parent_id 0 for a comment on the goods), the tags offered while typing "idle_goods_tags". The
 * chat's user ids are "acc_<account id>" for residents and "staff_<id>" for the staff table; a
 * group's id in the chat is the activity id.
 */
class SocialRoutes {
    private final Backend b;

    private SocialRoutes(Backend backend) {
        b = backend;
    }

    static void register(Backend b) {
        SocialRoutes r = new SocialRoutes(b);
        // ---- neighbour posts ----
        b.route("publish/query", r::posts);
        b.route("publish/details", q -> {
            JsonObject reply = new JsonObject();
            reply.add("details", r.postJson(q, r.post(q)));
            return reply;
        });
        b.route("publish/praise", r::praise);
        b.route("publish/reply", r::reply);
        b.route("publish/delete", q -> {
            JsonObject post = r.post(q);
            if (LoginRoutes.intOf(post, "account_id") != r.me(q)) {
                throw new Backend.Fail("只能删除自己的动态");
            }
            b.table("posts").remove(post);
            b.where("post_replies", "post_id", post.get("id").getAsInt()).forEach(b.table("post_replies")::remove);
            return new JsonObject();
        });
        b.route("publish/report", q -> {
            JsonObject report = new JsonObject();
            report.add("post_id", r.post(q).get("id"));
            report.addProperty("account_id", r.me(q));
            report.addProperty("reason", q.number("reason"));
            report.addProperty("create_time", LoginRoutes.now());
            b.insert("post_reports", report);
            return new JsonObject();
        });
        b.route("publish/posts", r::publishPost);
        b.route("publish/center", r::center);
        b.route("publish/about", r::about);
        b.route("publish/about_unread", q -> {
            int unread = 0;
            for (JsonObject event : r.aboutMe(r.me(q))) {
                unread += LoginRoutes.intOf(event, "read") == 0 ? 1 : 0;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", unread);
            return reply;
        });
        b.route("business/card/query", q -> {
            q.account();
            JsonArray list = new JsonArray();
            for (JsonElement card : b.table("cards")) {
                list.add(card.getAsJsonObject().deepCopy());
            }
            return LoginRoutes.listOf(reverse(list));
        });
        b.route("business/card", r::saveCard);
        // ---- the chat tab ----
        b.route("activity/service_list", r::serviceList);
        b.route("activity/suggest", q -> {
            JsonObject suggestion = r.withMedia(q, "media[]");
            suggestion.addProperty("account_id", r.me(q));
            suggestion.addProperty("community_id", HomeRoutes.communityOf(b, q.account()));
            b.insert("suggestions", suggestion);
            return new JsonObject();
        });
        b.route("activity/contact_info", r::contactInfo);
        // ---- activity groups ----
        b.route("activity/activity_list", q -> r.activityList(q, q.number("sort_type", 1)));
        b.route("activity/joined_list", q -> r.activityList(q, 4));
        b.route("activity/created_list", q -> r.activityList(q, 5));
        b.route("activity/create", r::createGroup);
        b.route("activity/group_info", r::groupInfo);
        b.route("activity/activity_info", r::activityInfo);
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
        b.route("activity/quit_group", q -> {
            JsonObject group = b.get("activities", q.number("id"), "活动群");
            JsonObject member = r.member(group, r.me(q));
            if (LoginRoutes.intOf(group, "owner_id") == r.me(q)) {
                throw new Backend.Fail("群主不能退出，请解散该群");
            }
            group.getAsJsonArray("members").remove(member);
            return new JsonObject();
        });
        b.route("activity/delete", q -> {
            b.table("activities").remove(r.owned(q, "id"));
            return new JsonObject();
        });
        b.route("activity/modify_title", q -> r.change(r.owned(q, "id"), "title", q.required("title")));
        b.route("activity/modify_notice", q -> r.change(r.owned(q, "id"), "notice", q.param("notice", "")));
        b.route("activity/publish_announcement", q -> {
            JsonObject group = b.get("activities", q.number("id"), "活动群");
            if (r.isAdmin(group, r.me(q)) == 0) {
                throw new Backend.Fail("只有管理员可以发布公告");
            }
            return r.change(group, "announcement", q.param("announcement", ""));
        });
        b.route("activity/modify_nickname", q -> {
            JsonObject group = b.get("activities", q.number("group_id"), "活动群");
            JsonObject member = r.member(group, r.me(q));
            if (LoginRoutes.intOf(group, "is_real_name") == 1) {
                throw new Backend.Fail("本群为实名制群 无法更改昵称");
            }
            return r.change(member, "nickname", q.param("nickname", ""));
        });
        b.route("activity/member_list", q -> r.members(q, "memberList", false));
        b.route("activity/full_member_list", q -> r.members(q, "memberList", false));
        b.route("activity/admin_list", q -> r.members(q, "adminList", true));
        b.route("activity/apply_for_admin", r::applyForAdmin);
        b.route("activity/active", q -> {
            q.account();
            return r.change(b.get("activities", q.number("id"), "活动群"), "active_time", LoginRoutes.now());
        });
        b.route("activity/at_xiaoan", q -> r.askAssistant(q, "group_id", b.get("activities", q.number("group_id"), "活动群").get("id").getAsInt()));
        b.route("activity/chat_xiaoan", q -> r.askAssistant(q, "community_id", q.number("community_id", 0)));
        // ---- second-hand goods ----
        b.route("idle_goods/list", q -> {
            q.account();
            String keyword = q.param("_search_keywords", "");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement row : b.table("idle_goods")) {
                JsonObject item = row.getAsJsonObject();
                if (item.get("description").getAsString().contains(keyword) || item.get("tags").getAsString().contains(keyword)) {
                    goods.add(item);
                }
            }
            return r.goodsPage(q, goods);
        });
        b.route("idle_goods/mine", q -> r.goodsPage(q, b.where("idle_goods", "account_id", r.me(q))));
        b.route("idle_goods/publish", q -> r.saveGoods(q, new JsonObject()));
        b.route("idle_goods/update", q -> r.saveGoods(q, r.ownGoods(q)));
        b.route("idle_goods/delete", q -> {
            JsonObject goods = r.ownGoods(q);
            b.table("idle_goods").remove(goods);
            b.where("idle_goods_comments", "idle_goods_id", goods.get("id").getAsInt()).forEach(b.table("idle_goods_comments")::remove);
            return new JsonObject();
        });
        b.route("idle_goods_comment/list", r::goodsComments);
        b.route("idle_goods_comment/send", r::sendGoodsComment);
        b.route("idle_goods_tags", q -> {
            String keyword = q.param("keyword", "");
            Set<String> tags = new LinkedHashSet<>();
            b.table("idle_goods_tags").forEach(tag -> tags.add(tag.getAsString()));
            for (JsonElement goods : b.table("idle_goods")) {
                for (String tag : goods.getAsJsonObject().get("tags").getAsString().split(",")) {
                    tags.add(tag.trim());
                }
            }
            JsonArray list = new JsonArray();
            tags.stream().filter(tag -> !tag.isEmpty() && tag.contains(keyword)).forEach(list::add);
            return list;
        });
    }

    // ---- shared ----

    private int me(Backend.Request q) {
        return q.account().get("id").getAsInt();
    }

    /** A kept file's path ("files/a.png") as the URL that serves it; a URL stays as it is. */
    private static String url(Backend.Request q, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : q.origin() + "/" + path;
    }

    private static JsonArray urls(Backend.Request q, JsonArray paths) {
        JsonArray urls = new JsonArray();
        paths.forEach(path -> urls.add(url(q, path.getAsString())));
        return urls;
    }

    /** The page ("page" from 1, "limit" rows) of the rows. */
    private static <T> List<T> page(Backend.Request q, List<T> rows, int limit) {
        int size = q.number("limit", limit);
        int from = Math.max(q.number("page", 1) - 1, 0) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(from + size, rows.size()));
    }

    /** The rows by create_time (then id), newest first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> newest = new ArrayList<>(rows);
        newest.sort(Comparator.comparing((JsonObject row) -> row.get("create_time").getAsString())
                .thenComparing(row -> row.get("id").getAsInt()).reversed());
        return newest;
    }

    private static JsonArray reverse(JsonArray list) {
        JsonArray reversed = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            reversed.add(list.get(i));
        }
        return reversed;
    }

    private String nickname(int accountId) {
        return LoginRoutes.personJson(b, accountId).get("nickname").getAsString();
    }

    private String headPhoto(int accountId) {
        return LoginRoutes.personJson(b, accountId).get("head_photo").getAsString();
    }

    /** A new row with the request's trimmed "content", its non-empty values of the media field, and the time. */
    private JsonObject withMedia(Backend.Request q, String mediaField) {
        JsonArray media = new JsonArray();
        q.values(mediaField).stream().filter(path -> !path.trim().isEmpty()).forEach(media::add);
        String content = q.param("content", "").trim();
        if (content.isEmpty() && media.size() == 0) {
            throw new Backend.Fail("内容不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("content", content);
        row.add("media", media);
        row.addProperty("create_time", LoginRoutes.now());
        return row;
    }

    private static JsonObject change(JsonObject row, String field, String value) {
        row.addProperty(field, value);
        return new JsonObject();
    }

    // ---- neighbour posts ----

    private JsonObject post(Backend.Request q) {
        q.account();
        return b.get("posts", q.number("topic"), "动态");
    }

    /** A post as the feeds and the detail screen read it, with its likes and its comment thread. */
    private JsonObject postJson(Backend.Request q, JsonObject post) {
        int id = post.get("id").getAsInt();
        int author = LoginRoutes.intOf(post, "account_id");
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("account_id", author);
        json.add("community_id", post.get("community_id"));
        json.add("content", post.get("content"));
        json.add("create_time", post.get("create_time"));
        json.addProperty("head_photo", headPhoto(author));
        json.addProperty("nickname", nickname(author));
        JsonObject community = b.find("communities", LoginRoutes.intOf(post, "community_id"));
        json.addProperty("community_name", community == null ? "" : community.get("name").getAsString());
        json.add("media", urls(q, post.getAsJsonArray("media")));
        JsonArray praise = new JsonArray();
        for (JsonElement like : post.getAsJsonArray("praise")) {
            JsonObject item = new JsonObject();
            int liker = LoginRoutes.intOf(like.getAsJsonObject(), "account_id");
            item.addProperty("account_id", liker);
            item.addProperty("nickname", nickname(liker));
            praise.add(item);
        }
        JsonArray replies = new JsonArray();
        for (JsonObject reply : b.where("post_replies", "post_id", id)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "parent_id", "from_id", "to_id", "content", "create_time"}) {
                item.add(field, reply.get(field));
            }
            item.addProperty("from_nickname", nickname(LoginRoutes.intOf(reply, "from_id")));
            item.addProperty("from_head_photo", headPhoto(LoginRoutes.intOf(reply, "from_id")));
            item.addProperty("to_nickname", nickname(LoginRoutes.intOf(reply, "to_id")));
            item.addProperty("to_head_photo", headPhoto(LoginRoutes.intOf(reply, "to_id")));
            replies.add(item);
        }
        json.addProperty("praise_count", praise.size());
        json.addProperty("reply_count", replies.size());
        json.add("praise", praise);
        json.add("reply", replies);
        return json;
    }

    /** The posts of the rows, newest first, one page of them. */
    private JsonArray postPage(Backend.Request q, List<JsonObject> posts) {
        JsonArray list = new JsonArray();
        page(q, newestFirst(posts), 10).forEach(post -> list.add(postJson(q, post)));
        return list;
    }

    /** publish/query: the posts of one community, or of all for community_no 0. */
    private JsonElement posts(Backend.Request q) {
        q.account();
        int community = q.number("community_no", 0);
        List<JsonObject> posts = community == 0 ? new ArrayList<>() : b.where("posts", "community_id", community);
        if (community == 0) {
            b.table("posts").forEach(post -> posts.add(post.getAsJsonObject()));
        }
        return LoginRoutes.listOf(postPage(q, posts));
    }

    /** publish/praise: likes the post, or takes the account's like back. */
    private JsonElement praise(Backend.Request q) {
        JsonObject post = post(q);
        int me = me(q);
        JsonArray praise = post.getAsJsonArray("praise");
        for (JsonElement like : praise) {
            if (LoginRoutes.intOf(like.getAsJsonObject(), "account_id") == me) {
                praise.remove(like);
                return new JsonObject();
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("account_id", me);
        like.addProperty("create_time", LoginRoutes.now());
        like.addProperty("read", 0);
        praise.add(like);
        return new JsonObject();
    }

    /** publish/reply: a comment on the post (empty parent), or a reply to the comment "parent" of it. */
    private JsonElement reply(Backend.Request q) {
        JsonObject post = post(q);
        int to = LoginRoutes.intOf(post, "account_id");
        int parent = q.number("parent", 0);
        if (parent != 0) {
            JsonObject comment = b.get("post_replies", parent, "评论");
            if (LoginRoutes.intOf(comment, "post_id") != post.get("id").getAsInt()) {
                throw new Backend.Fail("评论不存在");
            }
            to = LoginRoutes.intOf(comment, "from_id");
        }
        JsonObject reply = new JsonObject();
        reply.add("post_id", post.get("id"));
        reply.addProperty("parent_id", parent);
        reply.addProperty("from_id", me(q));
        reply.addProperty("to_id", to);
        reply.addProperty("content", q.required("content"));
        reply.addProperty("create_time", LoginRoutes.now());
        reply.addProperty("read", 0);
        b.insert("post_replies", reply);
        return new JsonObject();
    }

    /** publish/posts: a post of the text and the uploaded media, in the community the account's pages show. */
    private JsonElement publishPost(Backend.Request q) {
        int community = HomeRoutes.communityOf(b, q.account());
        if (community == 0) {
            throw new Backend.Fail("请先关联房产");
        }
        JsonObject post = withMedia(q, "media[]");
        post.addProperty("account_id", me(q));
        post.addProperty("community_id", community);
        post.add("praise", new JsonArray());
        b.insert("posts", post);
        return new JsonObject();
    }

    /** publish/center: a resident's page, with the likes and comments their posts got. */
    private JsonElement center(Backend.Request q) {
        q.account();
        JsonObject account = b.get("accounts", q.number("account_no", me(q)), "用户");
        int id = account.get("id").getAsInt();
        List<JsonObject> posts = b.where("posts", "account_id", id);
        int praised = 0;
        int replied = 0;
        for (JsonObject post : posts) {
            praised += post.getAsJsonArray("praise").size();
            replied += b.where("post_replies", "post_id", post.get("id").getAsInt()).size();
        }
        JsonObject profile = LoginRoutes.profileJson(account);
        JsonObject details = new JsonObject();
        details.add("head_photo", profile.get("head_photo"));
        details.add("nickname", profile.get("nickname"));
        details.addProperty("signature", profile.has("signature") ? profile.get("signature").getAsString() : "");
        details.addProperty("publish_count", posts.size());
        details.addProperty("praise_count", praised);
        details.addProperty("reply_count", replied);
        JsonObject reply = new JsonObject();
        reply.add("details", details);
        reply.add("publish", postPage(q, posts));
        return reply;
    }

    /**
     * What others did about the account, newest first: likes of its posts (type 1), comments on them
     * (type 2) and replies to it (type 3). Each event is its store row (a like or a reply) with
     * topic_id, type and from_id; its "read" tells whether the account saw it.
     */
    private List<JsonObject[]> aboutMeRows(int me) {
        List<JsonObject[]> events = new ArrayList<>();
        for (JsonObject post : b.where("posts", "account_id", me)) {
            for (JsonElement like : post.getAsJsonArray("praise")) {
                if (LoginRoutes.intOf(like.getAsJsonObject(), "account_id") != me) {
                    events.add(new JsonObject[]{like.getAsJsonObject(), post});
                }
            }
        }
        for (JsonElement r : b.table("post_replies")) {
            JsonObject reply = r.getAsJsonObject();
            JsonObject post = b.find("posts", LoginRoutes.intOf(reply, "post_id"));
            if (post != null && LoginRoutes.intOf(reply, "from_id") != me
                    && (LoginRoutes.intOf(reply, "to_id") == me || LoginRoutes.intOf(post, "account_id") == me)) {
                events.add(new JsonObject[]{reply, post});
            }
        }
        events.sort(Comparator.comparing((JsonObject[] e) -> e[0].get("create_time").getAsString()).reversed());
        return events;
    }

    private List<JsonObject> aboutMe(int me) {
        List<JsonObject> rows = new ArrayList<>();
        aboutMeRows(me).forEach(event -> rows.add(event[0]));
        return rows;
    }

    /** publish/about: one page of the events about the account; the first page marks them all read. */
    private JsonElement about(Backend.Request q) {
        int me = me(q);
        List<JsonObject[]> events = aboutMeRows(me);
        JsonArray list = new JsonArray();
        for (JsonObject[] event : page(q, events, 10)) {
            JsonObject row = event[0];
            boolean like = !row.has("from_id");
            int from = like ? LoginRoutes.intOf(row, "account_id") : LoginRoutes.intOf(row, "from_id");
            JsonObject item = new JsonObject();
            item.add("topic_id", event[1].get("id"));
            item.addProperty("type", like ? 1 : LoginRoutes.intOf(row, "parent_id") == 0 ? 2 : 3);
            item.addProperty("content", like ? "" : row.get("content").getAsString());
            item.add("create_time", row.get("create_time"));
            item.addProperty("from_head_photo", headPhoto(from));
            item.addProperty("from_nickname", nickname(from));
            item.addProperty("to_nickname", like ? nickname(me) : nickname(LoginRoutes.intOf(row, "to_id")));
            item.add("media", urls(q, event[1].getAsJsonArray("media")));
            list.add(item);
        }
        if (q.number("page", 1) == 1) {
            events.forEach(event -> event[0].addProperty("read", 1));
        }
        return LoginRoutes.listOf(list);
    }

    /** business/card: the account's card, made or replaced. */
    private JsonElement saveCard(Backend.Request q) {
        int me = me(q);
        List<JsonObject> own = b.where("cards", "account_id", me);
        JsonObject card = own.isEmpty() ? new JsonObject() : own.get(0);
        card.addProperty("account_id", me);
        card.addProperty("username", q.required("username"));
        for (String field : new String[]{"card_head", "self_introduce", "company_introduce", "company_job", "company_name",
                "company_address", "company_industry", "contact_mobile", "contact_wechat"}) {
            card.addProperty(field, q.param(field, ""));
        }
        if (own.isEmpty()) {
            b.insert("cards", card);
        }
        return new JsonObject();
    }

    // ---- the chat tab ----

    /** The chat contacts of a community: the platform's service (staff of no community), its staff and its housekeeper. */
    private JsonElement serviceList(Backend.Request q) {
        q.account();
        int community = q.number("community_id");
        JsonObject reply = new JsonObject();
        reply.add("pServiceList", new JsonArray());
        reply.add("cServiceList", new JsonArray());
        reply.add("keeperList", new JsonArray());
        for (JsonElement s : b.table("staff")) {
            JsonObject staff = s.getAsJsonObject();
            int of = LoginRoutes.intOf(staff, "community_id");
            if (of != 0 && of != community) {
                continue;
            }
            JsonObject contact = new JsonObject();
            contact.addProperty("rong_account", "staff_" + staff.get("id").getAsInt());
            contact.add("nickname", staff.get("nickname"));
            String list = of == 0 ? "pServiceList" : "专属管家".equals(staff.get("job_text").getAsString()) ? "keeperList" : "cServiceList";
            reply.getAsJsonArray(list).add(contact);
        }
        return reply;
    }

    /** A contact by id: type 1 a resident's account (with the group nickname in group_id), else a member of the staff. */
    private JsonElement contactInfo(Backend.Request q) {
        q.account();
        JsonObject contact = new JsonObject();
        if (q.number("type", 1) == 1) {
            JsonObject account = b.get("accounts", q.number("contact_id"), "用户");
            contact = LoginRoutes.personJson(b, account.get("id").getAsInt());
            JsonObject group = b.find("activities", q.number("group_id", 0));
            JsonObject member = group == null ? null : memberOrNull(group, account.get("id").getAsInt());
            if (member != null && member.has("nickname") && !member.get("nickname").getAsString().isEmpty()) {
                contact.add("nickname", member.get("nickname"));
            }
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

    // ---- activity groups ----

    private JsonObject memberOrNull(JsonObject group, int accountId) {
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (LoginRoutes.intOf(member.getAsJsonObject(), "account_id") == accountId) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account's membership of the group; one that is not in it is refused. */
    private JsonObject member(JsonObject group, int accountId) {
        JsonObject member = memberOrNull(group, accountId);
        if (member == null) {
            throw new Backend.Fail("你不在该群中");
        }
        return member;
    }

    /** 2 for the group's owner, 1 for an admin, else 0. */
    private int isAdmin(JsonObject group, int accountId) {
        JsonObject member = memberOrNull(group, accountId);
        return LoginRoutes.intOf(group, "owner_id") == accountId ? 2 : member != null && LoginRoutes.intOf(member, "admin") == 1 ? 1 : 0;
    }

    /** The group of the field, which only its owner may change. */
    private JsonObject owned(Backend.Request q, String idField) {
        JsonObject group = b.get("activities", q.number(idField), "活动群");
        if (LoginRoutes.intOf(group, "owner_id") != me(q)) {
            throw new Backend.Fail("只有群主可以操作");
        }
        return group;
    }

    /** sort_type 1 (top first, then newest), 2 (most members), 3 (last active) of the community; 4 the joined, 5 the created. */
    private JsonElement activityList(Backend.Request q, int sort) {
        int me = me(q);
        int community = q.number("community_no", HomeRoutes.communityOf(b, q.account()));
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement g : b.table("activities")) {
            JsonObject group = g.getAsJsonObject();
            boolean owner = LoginRoutes.intOf(group, "owner_id") == me;
            if (sort == 4 ? memberOrNull(group, me) != null && !owner : sort == 5 ? owner : LoginRoutes.intOf(group, "community_id") == community) {
                groups.add(group);
            }
        }
        Comparator<JsonObject> order = Comparator.comparing(g -> g.get("create_time").getAsString());
        if (sort == 1) {
            order = Comparator.<JsonObject>comparingInt(g -> LoginRoutes.intOf(g, "is_top")).thenComparing(order);
        } else if (sort == 2) {
            order = Comparator.<JsonObject>comparingInt(g -> g.getAsJsonArray("members").size()).thenComparing(order);
        } else if (sort == 3) {
            order = Comparator.comparing(g -> g.has("active_time") ? g.get("active_time").getAsString() : g.get("create_time").getAsString());
        }
        groups.sort(order.reversed());
        JsonArray list = new JsonArray();
        for (JsonObject group : page(q, groups, 10)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "title", "cover_image", "notice"}) {
                item.add(field, group.get(field));
            }
            item.addProperty("cover_image", url(q, group.get("cover_image").getAsString()));
            item.addProperty("is_top", LoginRoutes.intOf(group, "is_top"));
            item.addProperty("member_num", group.getAsJsonArray("members").size());
            item.addProperty("community_name", b.get("communities", LoginRoutes.intOf(group, "community_id"), "小区").get("name").getAsString());
            item.addProperty("in_group", memberOrNull(group, me) != null ? 1 : 0);
            item.addProperty("owner", LoginRoutes.intOf(group, "owner_id"));
            list.add(item);
        }
        return LoginRoutes.listOf(list);
    }

    /** activity/create: a group of the account's community, with the account as its owner and first member. */
    private JsonElement createGroup(Backend.Request q) {
        int me = me(q);
        JsonObject group = new JsonObject();
        group.addProperty("community_id", b.get("communities", q.number("community_no"), "小区").get("id").getAsInt());
        group.addProperty("title", q.required("title"));
        group.addProperty("notice", q.required("notice"));
        group.addProperty("cover_image", q.required("cover_image"));
        group.addProperty("owner_id", me);
        group.addProperty("create_time", LoginRoutes.now());
        group.addProperty("announcement", "");
        group.addProperty("is_top", 0);
        group.addProperty("popularize", q.number("popularize", 0));
        group.addProperty("is_real_name", q.number("is_real_name", 0));
        JsonObject owner = new JsonObject();
        owner.addProperty("account_id", me);
        owner.addProperty("admin", 1);
        group.add("members", new JsonArray());
        group.getAsJsonArray("members").add(owner);
        b.insert("activities", group);
        JsonObject reply = new JsonObject();
        reply.add("id", group.get("id"));
        return reply;
    }

    private JsonElement groupInfo(Backend.Request q) {
        q.account();
        JsonObject group = b.get("activities", q.number("id"), "活动群");
        JsonObject activities = new JsonObject();
        activities.add("id", group.get("id"));
        activities.add("title", group.get("title"));
        activities.addProperty("cover_image", url(q, group.get("cover_image").getAsString()));
        activities.addProperty("member_num", group.getAsJsonArray("members").size());
        JsonObject reply = new JsonObject();
        reply.add("activities", activities);
        return reply;
    }

    /** A member as the member grids and lists read it. */
    private JsonObject memberJson(JsonObject member) {
        int id = LoginRoutes.intOf(member, "account_id");
        JsonObject json = new JsonObject();
        json.addProperty("account_id", id);
        json.addProperty("type", 1);
        json.addProperty("head_photo", headPhoto(id));
        json.addProperty("app_nickname", nickname(id));
        String nickname = member.has("nickname") ? member.get("nickname").getAsString() : "";
        json.addProperty("nickname", nickname.isEmpty() ? nickname(id) : nickname);
        return json;
    }

    /** The group's members, or its owner and admins; all of them or one page. */
    private JsonArray memberList(JsonObject group, boolean admins) {
        JsonArray list = new JsonArray();
        for (JsonElement m : group.getAsJsonArray("members")) {
            if (!admins || isAdmin(group, LoginRoutes.intOf(m.getAsJsonObject(), "account_id")) > 0) {
                list.add(memberJson(m.getAsJsonObject()));
            }
        }
        return list;
    }

    private JsonElement members(Backend.Request q, String name, boolean admins) {
        q.account();
        List<JsonElement> all = new ArrayList<>();
        memberList(b.get("activities", q.number("id"), "活动群"), admins).forEach(all::add);
        JsonArray list = new JsonArray();
        page(q, all, 40).forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add(name, list);
        return reply;
    }

    private JsonElement activityInfo(Backend.Request q) {
        int me = me(q);
        JsonObject group = b.get("activities", q.number("id"), "活动群");
        JsonObject info = groupInfo(q).getAsJsonObject().getAsJsonObject("activities");
        info.add("notice", group.get("notice"));
        info.addProperty("owner_nickname", nickname(LoginRoutes.intOf(group, "owner_id")));
        info.add("create_time", group.get("create_time"));
        info.addProperty("announcement", group.has("announcement") ? group.get("announcement").getAsString() : "");
        info.addProperty("is_admin", isAdmin(group, me));
        JsonObject member = memberOrNull(group, me);
        info.addProperty("in_group", member != null ? 1 : 0);
        info.addProperty("is_real_name", LoginRoutes.intOf(group, "is_real_name"));
        info.addProperty("self_nickname", member == null ? "" : memberJson(member).get("nickname").getAsString());
        JsonArray members = memberList(group, false);
        JsonArray admins = memberList(group, true);
        info.addProperty("member_count", members.size());
        info.addProperty("admin_count", admins.size());
        info.add("memberList", members);
        info.add("adminList", admins);
        JsonObject reply = new JsonObject();
        reply.add("activities", info);
        return reply;
    }

    private JsonElement applyForAdmin(Backend.Request q) {
        int me = me(q);
        JsonObject group = b.get("activities", q.number("group_id"), "活动群");
        member(group, me);
        if (isAdmin(group, me) > 0) {
            throw new Backend.Fail("您已是管理员");
        }
        for (JsonObject application : b.where("admin_applications", "group_id", group.get("id").getAsInt())) {
            if (LoginRoutes.intOf(application, "account_id") == me && LoginRoutes.intOf(application, "status") == 0) {
                throw new Backend.Fail("您的申请正在审核中");
            }
        }
        JsonObject application = new JsonObject();
        application.add("group_id", group.get("id"));
        application.addProperty("account_id", me);
        application.addProperty("apply_reason", q.required("apply_reason"));
        application.addProperty("status", 0);
        application.addProperty("create_time", LoginRoutes.now());
        b.insert("admin_applications", application);
        return new JsonObject();
    }

    /** A question to the assistant 小安, from a group (an @) or a private chat; kept for the assistant to answer. */
    private JsonElement askAssistant(Backend.Request q, String where, int id) {
        JsonObject message = new JsonObject();
        message.addProperty("account_id", me(q));
        message.addProperty(where, id);
        message.addProperty("content", q.required("content"));
        message.addProperty("create_time", LoginRoutes.now());
        b.insert("assistant_messages", message);
        return new JsonObject();
    }

    // ---- second-hand goods ----

    private JsonElement goodsPage(Backend.Request q, List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        for (JsonObject item : page(q, newestFirst(goods), 10)) {
            JsonObject json = new JsonObject();
            for (String field : new String[]{"id", "description", "price", "tags", "create_time"}) {
                json.add(field, item.get(field));
            }
            json.add("media", urls(q, item.getAsJsonArray("media")));
            json.add("publisher", LoginRoutes.personJson(b, LoginRoutes.intOf(item, "account_id")));
            json.add("community", LoginRoutes.communityJson(b.get("communities", LoginRoutes.intOf(item, "community_id"), "小区")));
            list.add(json);
        }
        return LoginRoutes.listOf(list);
    }

    /** The goods of idle_goods_id, which only their publisher may change. */
    private JsonObject ownGoods(Backend.Request q) {
        JsonObject goods = b.get("idle_goods", q.number("idle_goods_id"), "物品");
        if (LoginRoutes.intOf(goods, "account_id") != me(q)) {
            throw new Backend.Fail("只能修改自己发布的物品");
        }
        return goods;
    }

    /** idle_goods/publish and idle_goods/update: the goods from the form. */
    private JsonElement saveGoods(Backend.Request q, JsonObject goods) {
        int me = me(q);
        JsonArray media = new JsonArray();
        q.values("media[]").stream().filter(path -> !path.trim().isEmpty()).forEach(media::add);
        String description = q.param("description", "").trim();
        if (description.isEmpty() && media.size() == 0) {
            throw new Backend.Fail("请描述您的物品，以及提交图片");
        }
        try {
            if (Float.parseFloat(q.required("price")) <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new Backend.Fail("请输入合法的价格！");
        }
        goods.addProperty("account_id", me);
        goods.addProperty("community_id", b.get("communities", q.number("community_id"), "小区").get("id").getAsInt());
        goods.addProperty("description", description);
        goods.addProperty("price", q.required("price"));
        goods.add("media", media);
        goods.addProperty("tags", q.param("tags", ""));
        goods.addProperty("longitude", q.param("longitude", "0"));
        goods.addProperty("latitude", q.param("latitude", "0"));
        if (!goods.has("id")) {
            goods.addProperty("create_time", LoginRoutes.now());
            b.insert("idle_goods", goods);
        }
        return new JsonObject();
    }

    private JsonObject commentJson(JsonObject comment) {
        JsonObject json = new JsonObject();
        json.add("id", comment.get("id"));
        json.add("content", comment.get("content"));
        json.add("create_time", comment.get("create_time"));
        json.add("sender", LoginRoutes.personJson(b, LoginRoutes.intOf(comment, "sender_id")));
        json.add("receiver", LoginRoutes.personJson(b, LoginRoutes.intOf(comment, "receiver_id")));
        return json;
    }

    /** idle_goods_comment/list: the comments on the goods, oldest first, each with the replies under it. */
    private JsonElement goodsComments(Backend.Request q) {
        q.account();
        JsonObject goods = b.get("idle_goods", q.number("idle_goods_id"), "物品");
        JsonArray list = new JsonArray();
        List<JsonObject> all = b.where("idle_goods_comments", "idle_goods_id", goods.get("id").getAsInt());
        for (JsonObject comment : all) {
            if (LoginRoutes.intOf(comment, "parent_id") == 0) {
                JsonObject json = commentJson(comment);
                JsonArray replies = new JsonArray();
                all.stream().filter(r -> LoginRoutes.intOf(r, "parent_id") == comment.get("id").getAsInt())
                        .forEach(r -> replies.add(commentJson(r)));
                json.add("replies", replies);
                list.add(json);
            }
        }
        return LoginRoutes.listOf(list);
    }

    /** idle_goods_comment/send: a comment to the publisher, or with parent_id a reply to that comment's sender. */
    private JsonElement sendGoodsComment(Backend.Request q) {
        int me = me(q);
        JsonObject goods = b.get("idle_goods", q.number("idle_goods_id"), "物品");
        JsonObject comment = new JsonObject();
        comment.add("idle_goods_id", goods.get("id"));
        int parent = q.number("parent_id", 0);
        int receiver = LoginRoutes.intOf(goods, "account_id");
        if (parent != 0) {
            JsonObject to = b.get("idle_goods_comments", parent, "评论");
            receiver = LoginRoutes.intOf(to, "sender_id");
            parent = LoginRoutes.intOf(to, "parent_id") == 0 ? parent : LoginRoutes.intOf(to, "parent_id");
        }
        comment.addProperty("parent_id", parent);
        comment.addProperty("sender_id", me);
        comment.addProperty("receiver_id", receiver);
        comment.addProperty("content", q.required("content"));
        comment.addProperty("create_time", LoginRoutes.now());
        b.insert("idle_goods_comments", comment);
        return new JsonObject();
    }
}
