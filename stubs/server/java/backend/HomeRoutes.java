/*
 * Registers the home tab's endpoints on the Backend and answers each one from the store's JSON
 * tables, with no other service behind it. Reading a notice, commenting, voting, filing a repair
 * or complaint and uploading steps all add or change rows in those tables directly. The dashboard,
 * the vote figures and the staff grade are computed anew on each request from whatever rows are
 * present.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the home tab's endpoints. The dashboard of a community is made of its
 * ads ("home_ads": banners and the dialog), notices, activity groups, news, votes and the cards of the
 * account (its house, pending members, open repairs and complaints, groups, and "home_cards").
 * Notices ("notices", each with its menu_id, community_id and the ids of the accounts that read it in
 * read_by) are grouped by the menus of "notice_menus" and commented in "notice_comments" (comment_id:
 * the comment a reply belongs to, 0 for a comment). Votes: "votes" (vote activities), "candidates"
 * and "ballots" (one a candidate and account). Repairs and complaints go to "feedbacks" with a type of
 * "feedback_types" and a slot of "repair_slots"; step counts to "steps".
 */
class HomeRoutes {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] ROLES = {"", "业主", "家属", "租客"};

    private final Backend b;

    private HomeRoutes(Backend backend) {
        b = backend;
    }

    static void register(Backend b) {
        HomeRoutes r = new HomeRoutes(b);
        b.route("v2/system/home", r::home);
        b.route("system/websites", q -> {
            JsonObject community = b.get("communities", q.number("community_id"), "小区");
            JsonObject sites = new JsonObject();
            sites.add("community_id", community.get("id"));
            for (JsonObject row : b.where("community_sites", "community_id", community.get("id").getAsInt())) {
                sites = row.deepCopy();
            }
            return sites;
        });
        b.route("news/detail", q -> {
            q.account();
            JsonObject news = b.get("news", q.number("id"), "新闻");
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"title", "author", "create_time", "content"}) {
                detail.add(field, news.get(field));
            }
            JsonObject reply = new JsonObject();
            reply.add("detail", detail);
            return reply;
        });
        b.route("notice/menu", r::noticeMenu);
        b.route("notice/list", r::noticeList);
        b.route("notice/read", q -> {
            JsonObject notice = b.get("notices", q.number("id"), "通知");
            JsonObject account = q.account();
            if (!notice.has("read_by")) {
                notice.add("read_by", new JsonArray());
            }
            if (!isRead(notice, account)) {
                notice.getAsJsonArray("read_by").add(account.get("id"));
            }
            return new JsonObject();
        });
        b.route("v2/notice/comments", r::comments);
        b.route("v2/notice/comment", r::comment);
        b.route("vote/list", r::voteList);
        b.route("vote/candidate", q -> {
            q.account();
            JsonObject candidate = b.get("candidates", q.number("id"), "选手");
            return r.candidateJson(candidate, r.counts(candidate.get("vote_id").getAsInt()));
        });
        b.route("vote", r::vote);
        b.route("feedback/types", q -> {
            q.account();
            JsonObject types = new JsonObject();
            types.add("repairs", new JsonArray());
            types.add("complain", new JsonArray());
            for (JsonElement type : b.table("feedback_types")) {
                JsonObject item = new JsonObject();
                item.add("id", type.getAsJsonObject().get("id"));
                item.add("title", type.getAsJsonObject().get("title"));
                types.getAsJsonArray("repair".equals(type.getAsJsonObject().get("kind").getAsString()) ? "repairs" : "complain").add(item);
            }
            return types;
        });
        b.route("feedback/time_range", r::timeRange);
        b.route("feedback/create", r::createFeedback);
        b.route("health/upload_step", r::uploadStep);
        b.route("staff/service/list", r::housekeepers);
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

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("create_time").getAsString()).reversed());
        return rows;
    }

    private List<JsonObject> ofCommunity(String table, int community) {
        return b.where(table, "community_id", community);
    }

    // ---- the dashboard ----

    /** v2/system/home: the dashboard of the chosen community (-1 or 0: none) for the account. */
    private JsonElement home(Backend.Request q) {
        JsonObject account = q.account();
        int community = q.number("community");
        if (community > 0) {
            b.get("communities", community, "小区");
        }
        JsonObject home = new JsonObject();
        JsonArray brand = new JsonArray();
        JsonArray dialog = new JsonArray();
        for (JsonObject ad : ofCommunity("home_ads", community)) {
            JsonObject json = ad.deepCopy();
            json.remove("community_id");
            ("dialog".equals(json.remove("place").getAsString()) ? dialog : brand).add(json);
        }
        home.add("brand", brand);
        home.add("dialog", dialog);
        JsonArray notices = new JsonArray();
        for (JsonObject notice : newestFirst(ofCommunity("notices", community))) {
            if (notices.size() < 5) {
                notices.add(notice.get("title"));
            }
        }
        home.add("notice", notices);
        JsonArray activities = new JsonArray();
        for (JsonObject group : ofCommunity("activities", community)) {
            JsonObject json = new JsonObject();
            json.add("id", group.get("id"));
            json.add("title", group.get("title"));
            json.add("notice", group.get("notice"));
            JsonArray avatars = new JsonArray();
            for (JsonElement member : group.getAsJsonArray("members")) {
                JsonObject profile = LoginRoutes.profileJson(b.get("accounts", LoginRoutes.intOf(member.getAsJsonObject(), "account_id"), "用户"));
                avatars.add(profile.get("head_photo"));
            }
            json.addProperty("member_num", avatars.size());
            json.add("member_avatar", avatars);
            json.addProperty("isIn", isMember(group, account) ? 1 : 0);
            activities.add(json);
        }
        home.add("activity", activities);
        JsonArray news = new JsonArray();
        for (JsonObject item : newestFirst(ofCommunity("news", community))) {
            JsonObject json = new JsonObject();
            for (String field : new String[]{"id", "title", "create_time", "cover_image"}) {
                json.add(field, item.get(field));
            }
            news.add(json);
        }
        home.add("news", news);
        JsonArray votes = new JsonArray();
        for (JsonObject vote : ofCommunity("votes", community)) {
            if (endOf(vote) * 1000 > System.currentTimeMillis()) {
                JsonObject json = new JsonObject();
                json.add("id", vote.get("id"));
                json.add("title", vote.get("title"));
                json.add("banner", vote.get("banner"));
                json.add("community", LoginRoutes.communityJson(b.get("communities", community, "小区")));
                votes.add(json);
            }
        }
        home.add("voteActivity", votes);
        home.add("cards", cards(account, community));
        return home;
    }

    private static boolean isMember(JsonObject group, JsonObject account) {
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (LoginRoutes.intOf(member.getAsJsonObject(), "account_id") == account.get("id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The account's cards: a house to add, or its house's pending members, open repairs and
     * complaints and oldest due bill (status 2 in "bills"); its activity groups; then the community's
     * own cards.
     */
    private JsonArray cards(JsonObject account, int community) {
        JsonArray cards = new JsonArray();
        int id = account.get("id").getAsInt();
        JsonObject estate = b.find("estates", LoginRoutes.intOf(account, "estate_id"));
        if (estate == null) {
            cards.add(card("addHouse", "", "添加房产", "关联房产后即可使用报修、缴费等服务", null));
        } else {
            String address = LoginRoutes.address(b, estate);
            for (JsonObject member : b.where("members", "estate_id", estate.get("id").getAsInt())) {
                JsonObject applicant = b.find("accounts", LoginRoutes.intOf(member, "account_id"));
                if (LoginRoutes.intOf(member, "status") == 0 && LoginRoutes.intOf(estate, "account_id") == id && applicant != null) {
                    String who = LoginRoutes.profileJson(applicant).get("nickname").getAsString();
                    cards.add(card("estate", address, "房屋成员审核", who + "申请以" + ROLES[LoginRoutes.intOf(member, "role")] + "身份加入",
                            alert("待审核", "请到我的房屋中审核", applicant.get("phone").getAsString(), member.get("id").getAsString())));
                }
            }
            String office = "";
            for (JsonObject sites : ofCommunity("community_sites", LoginRoutes.intOf(estate, "community_id"))) {
                office = sites.get("office_phone").getAsString();
            }
            for (JsonObject feedback : b.where("feedbacks", "account_id", id)) {
                if (LoginRoutes.intOf(feedback, "status") < 2) {
                    JsonArray trace = feedback.getAsJsonArray("trace");
                    String last = trace.size() == 0 ? "" : trace.get(trace.size() - 1).getAsJsonObject().get("content").getAsString();
                    cards.add(card("feedback", address, feedback.get("type_text").getAsString(), feedback.get("content").getAsString(),
                            alert(feedback.get("status_text").getAsString(), last, office, feedback.get("id").getAsString())));
                }
            }
            JsonObject due = null;
            for (JsonObject bill : b.where("bills", "estate_id", estate.get("id").getAsInt())) {
                if (LoginRoutes.intOf(bill, "status") == 2 && (due == null || bill.get("create_time").getAsString().compareTo(due.get("create_time").getAsString()) < 0)) {
                    due = bill;
                }
            }
            if (due != null) {
                cards.add(card("bill", address, due.get("bill_name").getAsString(), due.get("current_cost").getAsString(),
                        alert("待缴费", "", office, due.get("id").getAsString())));
            }
        }
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject group : ofCommunity("activities", community)) {
            if (isMember(group, account)) {
                groups.add(group);
            }
        }
        if (!groups.isEmpty()) {
            JsonObject newest = newestFirst(groups).get(0);
            cards.add(card("group", b.get("communities", community, "小区").get("name").getAsString(), "",
                    "你已加入" + groups.size() + "个活动群", alert(newest.get("title").getAsString(), newest.get("notice").getAsString(), "", "")));
        }
        for (JsonObject own : ofCommunity("home_cards", community)) {
            cards.add(card(own.get("type").getAsString(), own.get("hint").getAsString(), "", own.get("content").getAsString(),
                    alert(own.get("status").getAsString(), own.get("tips").getAsString(), "", "")));
        }
        return cards;
    }

    private static JsonObject card(String type, String hint, String topic, String content, JsonObject alert) {
        JsonObject card = new JsonObject();
        card.addProperty("type", type);
        card.addProperty("hint", hint);
        card.addProperty("topic", topic);
        card.addProperty("content", content);
        if (alert != null) {
            card.add("alert", alert);
        }
        return card;
    }

    private static JsonObject alert(String status, String tips, String mobile, String id) {
        JsonObject alert = new JsonObject();
        alert.addProperty("status", status);
        alert.addProperty("tips", tips);
        alert.addProperty("mobile", mobile);
        alert.addProperty("id", id);
        return alert;
    }

    // ---- notices ----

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

    /** notice/list: a page of the menu's notices of the account's community, newest first, read or not. */
    private JsonElement noticeList(Backend.Request q) {
        JsonObject account = q.account();
        JsonObject menu = b.get("notice_menus", q.number("menu"), "通知栏目");
        int limit = q.number("limit", 10);
        int from = (q.number("page", 1) - 1) * limit;
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject notice : b.where("notices", "menu_id", menu.get("id").getAsInt())) {
            if (LoginRoutes.intOf(notice, "community_id") == communityOf(b, account)) {
                notices.add(notice);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject notice : newestFirst(notices).subList(Math.min(from, notices.size()), Math.min(from + limit, notices.size()))) {
            JsonObject item = notice.deepCopy();
            item.remove("read_by");
            item.addProperty("is_read", isRead(notice, account) ? 1 : 0);
            list.add(item);
        }
        return LoginRoutes.listOf(list);
    }

    /** v2/notice/comments: the notice's comments, oldest first, each with its replies. */
    private JsonElement comments(Backend.Request q) {
        q.account();
        JsonObject notice = b.get("notices", q.number("notice_id"), "通知");
        JsonArray list = new JsonArray();
        List<JsonObject> all = b.where("notice_comments", "notice_id", notice.get("id").getAsInt());
        for (JsonObject comment : all) {
            if (LoginRoutes.intOf(comment, "comment_id") == 0) {
                JsonObject json = commentJson(comment);
                JsonArray replies = new JsonArray();
                for (JsonObject reply : all) {
                    if (LoginRoutes.intOf(reply, "comment_id") == comment.get("id").getAsInt()) {
                        replies.add(commentJson(reply));
                    }
                }
                json.add("reply", replies);
                list.add(json);
            }
        }
        JsonObject data = LoginRoutes.listOf(list);
        data.addProperty("count", list.size());
        data.addProperty("page", 1);
        data.addProperty("limit", list.size());
        return data;
    }

    private JsonObject commentJson(JsonObject comment) {
        JsonObject json = comment.deepCopy();
        json.addProperty("update_time", comment.get("create_time").getAsString());
        json.add("from", LoginRoutes.personJson(b, LoginRoutes.intOf(comment, "from_id")));
        if (LoginRoutes.intOf(comment, "to_id") > 0) {
            json.add("to", LoginRoutes.personJson(b, LoginRoutes.intOf(comment, "to_id")));
        }
        return json;
    }

    /** v2/notice/comment: a comment on the notice, or with comment_id a reply to that comment's author. */
    private JsonElement comment(Backend.Request q) {
        JsonObject account = q.account();
        JsonObject notice = b.get("notices", q.number("notice_id"), "通知");
        String content = q.required("content");
        JsonObject row = new JsonObject();
        row.add("notice_id", notice.get("id"));
        row.add("from_id", account.get("id"));
        row.addProperty("to_id", 0);
        row.addProperty("comment_id", 0);
        if (q.number("comment_id", 0) > 0) {
            JsonObject target = b.get("notice_comments", q.number("comment_id"), "评论");
            if (LoginRoutes.intOf(target, "notice_id") != notice.get("id").getAsInt()) {
                throw new Backend.Fail("评论不存在");
            }
            int root = LoginRoutes.intOf(target, "comment_id");
            row.addProperty("comment_id", root == 0 ? target.get("id").getAsInt() : root);
            row.add("to_id", target.get("from_id"));
        }
        row.addProperty("content", content);
        row.addProperty("create_time", LoginRoutes.now());
        b.insert("notice_comments", row);
        JsonObject reply = new JsonObject();
        reply.add("id", row.get("id"));
        reply.addProperty("comment", content);
        return reply;
    }

    // ---- votes ----

    /** The vote's end in seconds since the epoch. */
    private static long endOf(JsonObject vote) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(vote.get("end_time").getAsString()).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ballots of the vote by candidate id. */
    private Map<Integer, Integer> counts(int vote) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (JsonObject ballot : b.where("ballots", "vote_id", vote)) {
            counts.merge(LoginRoutes.intOf(ballot, "candidate_id"), 1, Integer::sum);
        }
        return counts;
    }

    /** A candidate with its votes and rank (1 + the candidates with more votes). */
    private JsonObject candidateJson(JsonObject candidate, Map<Integer, Integer> counts) {
        JsonObject json = candidate.deepCopy();
        int votes = counts.getOrDefault(candidate.get("id").getAsInt(), 0);
        int rank = 1;
        for (JsonObject other : b.where("candidates", "vote_id", candidate.get("vote_id").getAsInt())) {
            rank += counts.getOrDefault(other.get("id").getAsInt(), 0) > votes ? 1 : 0;
        }
        json.addProperty("votes", votes);
        json.addProperty("rank", rank);
        return json;
    }

    /** vote/list: the vote's candidates (those whose name or number matches the keyword) and figures. */
    private JsonElement voteList(Backend.Request q) {
        q.account();
        JsonObject vote = b.get("votes", q.number("activity_id"), "投票活动");
        int id = vote.get("id").getAsInt();
        String keyword = q.param("keyword", "").trim();
        Map<Integer, Integer> counts = counts(id);
        JsonArray candidates = new JsonArray();
        for (JsonObject candidate : b.where("candidates", "vote_id", id)) {
            if (candidate.get("name").getAsString().contains(keyword) || candidate.get("number").getAsString().equals(keyword)) {
                candidates.add(candidateJson(candidate, counts));
            }
        }
        Set<Integer> voters = new HashSet<>();
        b.where("ballots", "vote_id", id).forEach(ballot -> voters.add(LoginRoutes.intOf(ballot, "account_id")));
        JsonObject data = new JsonObject();
        data.add("candidate", candidates);
        JsonArray banners = new JsonArray();
        for (JsonElement image : vote.getAsJsonArray("banners")) {
            JsonObject banner = new JsonObject();
            banner.add("image", image);
            banners.add(banner);
        }
        data.add("banners", banners);
        data.addProperty("end_time", endOf(vote));
        data.addProperty("participate", voters.size());
        data.addProperty("voted_num", b.where("ballots", "vote_id", id).size());
        data.add("vote_limit", vote.get("vote_limit"));
        return data;
    }

    /** vote: the account's signed ballot for the candidate; once a candidate, vote_limit in all. */
    private JsonElement vote(Backend.Request q) {
        JsonObject account = q.account();
        JsonObject candidate = b.get("candidates", q.number("id"), "选手");
        JsonObject vote = b.get("votes", candidate.get("vote_id").getAsInt(), "投票活动");
        if (b.file(q.required("sign")) == null) {
            throw new Backend.Fail("请先签名确认");
        }
        if (communityOf(b, account) != vote.get("community_id").getAsInt()) {
            throw new Backend.Fail("仅限本小区居民投票");
        }
        if (endOf(vote) * 1000 < System.currentTimeMillis()) {
            throw new Backend.Fail("投票已结束");
        }
        int cast = 0;
        for (JsonObject ballot : b.where("ballots", "account_id", account.get("id").getAsInt())) {
            if (LoginRoutes.intOf(ballot, "candidate_id") == candidate.get("id").getAsInt()) {
                throw new Backend.Fail("您已为该选手投过票");
            }
            cast += LoginRoutes.intOf(ballot, "vote_id") == vote.get("id").getAsInt() ? 1 : 0;
        }
        if (cast >= vote.get("vote_limit").getAsInt()) {
            throw new Backend.Fail("您的投票次数已用完");
        }
        JsonObject ballot = new JsonObject();
        ballot.add("vote_id", vote.get("id"));
        ballot.add("candidate_id", candidate.get("id"));
        ballot.add("account_id", account.get("id"));
        ballot.addProperty("sign", q.required("sign"));
        ballot.addProperty("create_time", LoginRoutes.now());
        b.insert("ballots", ballot);
        return new JsonObject();
    }

    // ---- repairs, complaints and steps ----

    private static LocalDate date(String text, String field) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Backend.Fail(field + "格式不正确");
        }
    }

    /** feedback/time_range: the slots of the day (today when no date), and the days around it from today on. */
    private JsonElement timeRange(Backend.Request q) {
        q.account();
        LocalDate today = LocalDate.now();
        LocalDate day = q.param("date", "").isEmpty() ? today : date(q.param("date"), "date");
        if (day.isBefore(today)) {
            throw new Backend.Fail("只能预约今天及以后的时间");
        }
        JsonObject list = new JsonObject();
        list.addProperty("week", WEEK[day.getDayOfWeek().getValue() - 1]);
        list.addProperty("curr_date", day.toString());
        list.addProperty("prev_date", (day.isAfter(today) ? day.minusDays(1) : day).toString());
        list.addProperty("next_date", day.plusDays(1).toString());
        list.add("time_range", b.table("repair_slots").deepCopy());
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonArray paths(List<String> values) {
        JsonArray paths = new JsonArray();
        values.stream().filter(v -> !v.trim().isEmpty()).forEach(paths::add);
        return paths;
    }

    /** feedback/create: a repair (with its slot) or a complaint about the account's house. */
    private JsonElement createFeedback(Backend.Request q) {
        JsonObject account = q.account();
        JsonObject estate = b.find("estates", LoginRoutes.intOf(account, "estate_id"));
        if (estate == null) {
            throw new Backend.Fail("请先关联房产");
        }
        JsonObject type = b.get("feedback_types", q.number("type_id"), "类型");
        String kind = type.get("kind").getAsString();
        JsonObject row = new JsonObject();
        row.add("account_id", account.get("id"));
        row.add("estate_id", estate.get("id"));
        row.add("community_id", estate.get("community_id"));
        row.addProperty("type", kind);
        row.add("type_id", type.get("id"));
        row.add("type_text", type.get("title"));
        row.addProperty("content", q.required("content"));
        row.addProperty("contact_name", q.required("contact_name"));
        row.addProperty("contact_phone", q.required("contact_phone"));
        row.addProperty("start_time", "repair".equals(kind) ? q.required("start_time") : q.param("start_time", ""));
        row.addProperty("end_time", "repair".equals(kind) ? q.required("end_time") : q.param("end_time", ""));
        row.addProperty("is_anonymous", "1".equals(q.param("is_anonymous")) ? 1 : 0);
        row.add("image", paths(q.values("image[]")));
        row.add("video", paths(q.values("video[]")));
        row.add("voice", paths(q.values("voice[]")));
        row.addProperty("status", 0);
        row.addProperty("status_text", "待处理");
        row.addProperty("create_time", LoginRoutes.now());
        JsonObject submitted = new JsonObject();
        submitted.addProperty("content", "已提交，等待物业处理");
        submitted.add("create_time", row.get("create_time"));
        row.add("trace", new JsonArray());
        row.getAsJsonArray("trace").add(submitted);
        b.insert("feedbacks", row);
        row.addProperty("number", ("repair".equals(kind) ? "BX" : "TS") + LocalDate.now().toString().replace("-", "")
                + String.format("%04d", row.get("id").getAsInt()));
        JsonObject reply = new JsonObject();
        reply.add("id", row.get("id"));
        reply.add("number", row.get("number"));
        return reply;
    }

    /** health/upload_step: the account's count of the day, replacing an earlier one of the same day. */
    private JsonElement uploadStep(Backend.Request q) {
        JsonObject account = q.account();
        JsonObject community = b.get("communities", q.number("community_no"), "小区");
        String day = date(q.required("step_date"), "step_date").toString();
        int steps = q.number("step_num");
        if (steps < 0) {
            throw new Backend.Fail("step_num格式不正确");
        }
        JsonObject row = null;
        for (JsonObject mine : b.where("steps", "account_id", account.get("id").getAsInt())) {
            row = day.equals(mine.get("step_date").getAsString()) ? mine : row;
        }
        if (row == null) {
            row = new JsonObject();
            row.add("account_id", account.get("id"));
            row.addProperty("step_date", day);
            b.insert("steps", row);
        }
        row.add("community_id", community.get("id"));
        row.addProperty("step_num", steps);
        return row;
    }

    /** staff/service/list: the staff of the community with the figures of its repairs and complaints. */
    private JsonElement housekeepers(Backend.Request q) {
        int community = q.number("community_no", communityOf(b, q.account()));
        int disposed = 0;
        int finished = 0;
        int stars = 0;
        int rated = 0;
        for (JsonObject feedback : ofCommunity("feedbacks", community)) {
            disposed += LoginRoutes.intOf(feedback, "status") >= 1 ? 1 : 0;
            finished += LoginRoutes.intOf(feedback, "status") == 2 ? 1 : 0;
            if (feedback.has("comment")) {
                JsonObject comment = feedback.getAsJsonObject("comment");
                stars += LoginRoutes.intOf(comment, "speed_star") + LoginRoutes.intOf(comment, "attitude_star") + LoginRoutes.intOf(comment, "service_star");
                rated += 3;
            }
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("grade", (rated == 0 ? 100 : stars * 20 / rated) + "%");
        statistics.addProperty("disposedCount", disposed);
        statistics.addProperty("finishedCount", finished);
        JsonArray list = new JsonArray();
        for (JsonObject staff : ofCommunity("staff", community)) {
            JsonObject json = new JsonObject();
            json.add("staff_id", staff.get("id"));
            json.add("icon", staff.get("head_photo"));
            json.add("job_text", staff.get("job_text"));
            json.add("username", staff.get("nickname"));
            json.addProperty("status", 1);
            json.addProperty("status_text", "在岗");
            json.add("statistics", statistics);
            list.add(json);
        }
        return LoginRoutes.listOf(list);
    }
}
