/*
 * Registers the start, sign-in, sign-up and property endpoints and answers them from the store's
 * tables and in-memory maps. The patch endpoint always answers with an empty patch. A captcha is
 * drawn locally and only written to the log, never sent as a message. A one-tap token is accepted
 * for whatever number its Base64 body decodes to.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the start, sign-in, sign-up and property-linking endpoints (version,
 * patch, accounts, captchas, areas, communities, rooms, estates, profile). Accounts, estates
 * (houses, owned through their account_id) and rooms are tables of the store.
 */
class LoginRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Backend b;
    /** Phones proven by a captcha or a one-tap token, which may then sign up or reset. */
    private final Set<String> provenPhones = ConcurrentHashMap.newKeySet();

    private LoginRoutes(Backend backend) {
        b = backend;
    }

    static void register(Backend b) {
        LoginRoutes r = new LoginRoutes(b);
        b.route("system/android/version", r::version);
        b.route("patch", q -> {
            JsonObject none = new JsonObject();
            none.addProperty("packageName", q.param("packageName", ""));
            none.addProperty("appVersion", q.param("appVersion", ""));
            none.addProperty("patchName", "");
            none.addProperty("patchUrl", "");
            none.addProperty("isClear", 1);
            return none;
        });
        b.route("account/login_account", r::login);
        b.route("account/captcha_login", q -> {
            r.checkCaptcha(q.required("phone"), q.required("captcha"));
            return r.session(r.accountByPhone(q.required("phone")));
        });
        b.route("account/oauth", q -> {
            q.required("oauth_type");
            throw new Backend.Fail("qq".equals(q.param("oauth_type")) ? 4008 : 4009, "请先绑定手机号");
        });
        b.route("system/app/send_captcha", r::sendCaptcha);
        b.route("system/app/verify_captcha", q -> {
            r.checkCaptcha(q.required("phone"), q.required("captcha"));
            r.provenPhones.add(q.required("phone"));
            return new JsonObject();
        });
        b.route("account/verify_phone", q -> {
            if (!q.required("phone").equals(phoneOfToken(q.required("phone_token")))) {
                throw new Backend.Fail("本机号码与输入的号码不一致");
            }
            r.provenPhones.add(q.required("phone"));
            return new JsonObject();
        });
        b.route("account/create_account", r::createAccount);
        b.route("account/forget_password", r::forgetPassword);
        b.route("account/profile", q -> userJson(b, q.account()));
        b.route("account/update_profile", r::updateProfile);
        b.route("estate/by_phone", r::estatesByPhone);
        b.route("estate/join_owner", r::joinOwner);
        b.route("estate/join_other", r::joinOther);
        b.route("estate/join_list", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject estate : estatesOf(b, q.account())) {
                JsonObject json = new JsonObject();
                json.addProperty("estate_id", estate.get("id").getAsInt());
                json.addProperty("community_id", String.valueOf(intOf(estate, "community_id")));
                json.addProperty("community_name", b.get("communities", intOf(estate, "community_id"), "小区").get("name").getAsString());
                json.addProperty("estate_address", address(b, estate));
                json.add("username", estate.get("username"));
                json.add("phone", estate.get("phone"));
                list.add(json);
            }
            return listOf(list);
        });
        b.route("estate/create_estate", q -> r.saveEstate(q, null));
        b.route("estate/update_estate", q -> r.saveEstate(q, q.required("estate_no")));
        b.route("system/query_areas", r::areas);
        b.route("system/query_community", r::communitiesNear);
        b.route("community/last_store", q -> {
            JsonObject account = q.account();
            b.get("communities", q.number("last"), "小区");
            account.addProperty("last_community", q.number("last"));
            return new JsonObject();
        });
        b.route("community/query_rooms", r::rooms);
    }

    // ---- start ----

    private JsonElement version(Backend.Request q) {
        JsonObject version = b.db.getAsJsonObject("version").deepCopy();
        String download = version.get("download").getAsString();
        if (!download.startsWith("http")) {
            version.addProperty("download", q.origin() + "/" + download);
        }
        return version;
    }

    // ---- accounts and sessions ----

    private JsonElement login(Backend.Request q) {
        if (q.param("phone_token", "").isEmpty()) {
            JsonObject account = accountByPhone(q.required("phone"));
            if (!q.required("password").equals(account.get("password").getAsString())) {
                throw new Backend.Fail("密码错误");
            }
            return session(account);
        }
        String phone = phoneOfToken(q.param("phone_token"));
        if (phone == null) {
            throw new Backend.Fail("本机号码认证失败");
        }
        return session(accountByPhone(phone));
    }

    /** The number that a one-tap token ("jv1." + URL-safe Base64 of it) stands for, or null. */
    static String phoneOfToken(String token) {
        if (token == null || !token.startsWith("jv1.")) {
            return null;
        }
        try {
            return new String(Base64.getUrlDecoder().decode(token.substring(4)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject accountByPhone(String phone) {
        List<JsonObject> accounts = b.where("accounts", "phone", phone);
        if (accounts.isEmpty()) {
            throw new Backend.Fail("该手机号未注册");
        }
        return accounts.get(0);
    }

    /** Signs the account in: a new token, and the login record that the app keeps. */
    JsonObject session(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        b.sessions.put(token, account.get("id").getAsInt());
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        JsonObject estate = b.find("estates", intOf(account, "estate_id"));
        login.add("estate", estate == null ? noEstate() : estateJson(b, estate));
        int last = intOf(account, "last_community");
        login.addProperty("last_community", last);
        JsonObject community = b.find("communities", last);
        if (community != null) {
            login.add("last_store_community", communityJson(community));
        }
        return login;
    }

    private JsonElement sendCaptcha(Backend.Request q) {
        String phone = q.required("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail("手机号格式不正确");
        }
        String captcha = String.format("%06d", RANDOM.nextInt(1000000));
        b.captchas.put(phone, captcha);
        Backend.log("SMS to " + phone + ": captcha " + captcha);
        return new JsonObject();
    }

    private void checkCaptcha(String phone, String captcha) {
        if (!captcha.equals(b.captchas.get(phone))) {
            throw new Backend.Fail("验证码错误");
        }
        b.captchas.remove(phone);
    }

    private JsonElement createAccount(Backend.Request q) {
        String phone = q.required("phone");
        String password = q.required("password");
        if (!provenPhones.contains(phone)) {
            throw new Backend.Fail("请先验证手机号");
        }
        if (!b.where("accounts", "phone", phone).isEmpty()) {
            throw new Backend.Fail("该手机号已注册");
        }
        if (password.length() < 8) {
            throw new Backend.Fail("密码至少8位");
        }
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("password", password);
        account.add("profile", new JsonObject());
        b.insert("accounts", account);
        account.addProperty("account", "u" + account.get("id").getAsInt());
        account.getAsJsonObject("profile").addProperty("nickname", "用户" + phone.substring(7));
        provenPhones.remove(phone);
        return session(account);
    }

    private JsonElement forgetPassword(Backend.Request q) {
        String phone = q.required("phone");
        JsonObject account = accountByPhone(phone);
        if (q.param("captcha") != null) {
            checkCaptcha(phone, q.required("captcha"));
        } else if (!provenPhones.remove(phone)) {
            throw new Backend.Fail("请先验证手机号");
        }
        String password = q.required("new_password");
        if (!password.equals(q.required("re_password"))) {
            throw new Backend.Fail("两次输入的密码不一致");
        }
        account.addProperty("password", password);
        return new JsonObject();
    }

    private JsonElement updateProfile(Backend.Request q) {
        JsonObject account = q.account();
        JsonObject profile = account.getAsJsonObject("profile");
        for (String field : new String[]{"nickname", "realname", "head_photo", "birth_date", "signature"}) {
            if (q.param(field) != null) {
                profile.addProperty(field, field.equals("head_photo") && q.param(field).startsWith("files/") ? q.origin() + "/" + q.param(field) : q.param(field));
            }
        }
        if (q.param("sex") != null) {
            profile.addProperty("sex", q.number("sex"));
        }
        JsonObject reply = new JsonObject();
        reply.add("profile", profileJson(account));
        return reply;
    }

    // ---- estates ----

    private JsonElement estatesByPhone(Backend.Request q) {
        String phone = q.param("phone", null);
        JsonObject account = phone == null ? q.account() : null;
        JsonArray list = new JsonArray();
        for (JsonObject estate : b.where("estates", "phone", phone == null ? account.get("phone").getAsString() : phone)) {
            if (intOf(estate, "account_id") == 0) {
                list.add(estateJson(b, estate));
            }
        }
        return listOf(list);
    }

    private JsonElement joinOwner(Backend.Request q) {
        JsonObject account = q.account();
        JsonObject estate = b.get("estates", q.number("estate_no"), "房产");
        if (!account.get("phone").getAsString().equals(estate.get("phone").getAsString()) || intOf(estate, "account_id") != 0) {
            throw new Backend.Fail("该房产不属于当前账号");
        }
        link(account, estate);
        return new JsonObject();
    }

    /** The account owns the estate from now, and stands in it. */
    private void link(JsonObject account, JsonObject estate) {
        estate.addProperty("account_id", account.get("id").getAsInt());
        if (!estate.has("invite_code")) {
            estate.addProperty("invite_code", Integer.toString(100000 + RANDOM.nextInt(900000), 36).toUpperCase());
        }
        account.addProperty("estate_id", estate.get("id").getAsInt());
        account.addProperty("last_community", estate.get("community_id").getAsInt());
    }

    private JsonElement joinOther(Backend.Request q) {
        JsonObject account = q.account();
        List<JsonObject> estates = b.where("estates", "invite_code", q.required("invite_code").toUpperCase());
        if (estates.isEmpty()) {
            throw new Backend.Fail("邀请码无效");
        }
        JsonObject estate = estates.get(0);
        for (JsonObject member : b.where("members", "estate_id", estate.get("id").getAsInt())) {
            if (intOf(member, "account_id") == account.get("id").getAsInt()) {
                throw new Backend.Fail("已申请加入该房产");
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("estate_id", estate.get("id").getAsInt());
        member.addProperty("account_id", account.get("id").getAsInt());
        member.addProperty("role", 2);
        member.addProperty("status", 0);
        member.addProperty("create_time", now());
        b.insert("members", member);
        return new JsonObject();
    }

    /** estate/create_estate, or estate/update_estate of the given estate. */
    private JsonElement saveEstate(Backend.Request q, String estateNo) {
        JsonObject account = q.account();
        JsonObject community = b.get("communities", q.number("community_no"), "小区");
        JsonObject room = b.get("rooms", q.number("room_no"), "房间");
        if (intOf(room, "community_id") != community.get("id").getAsInt() || !b.where("rooms", "parent_id", room.get("id")).isEmpty()) {
            throw new Backend.Fail("房间不属于该小区");
        }
        JsonObject estate;
        if (estateNo == null) {
            for (JsonObject other : b.where("estates", "room_id", room.get("id").getAsInt())) {
                if (intOf(other, "account_id") != 0) {
                    throw new Backend.Fail("该房屋已被登记");
                }
            }
            estate = new JsonObject();
            estate.addProperty("house_category", "住宅");
            b.insert("estates", estate);
        } else {
            estate = b.get("estates", Integer.parseInt(estateNo), "房产");
            if (!account.get("phone").getAsString().equals(estate.get("phone").getAsString())) {
                throw new Backend.Fail("该房产不属于当前账号");
            }
        }
        estate.addProperty("community_id", community.get("id").getAsInt());
        estate.addProperty("room_id", room.get("id").getAsInt());
        estate.addProperty("username", q.required("username"));
        estate.addProperty("phone", q.required("phone"));
        link(account, estate);
        return estateJson(b, estate);
    }

    // ---- areas, communities and rooms ----

    private JsonElement areas(Backend.Request q) {
        JsonArray provinces = b.db.getAsJsonArray("areas").deepCopy();
        for (JsonElement province : provinces) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                city.getAsJsonObject().add("province_id", province.getAsJsonObject().get("id"));
                for (JsonElement area : city.getAsJsonObject().getAsJsonArray("areas")) {
                    JsonObject a = area.getAsJsonObject();
                    a.add("city_id", city.getAsJsonObject().get("id"));
                    JsonArray communities = new JsonArray();
                    b.where("communities", "area_id", a.get("id").getAsInt()).forEach(c -> communities.add(communityJson(c)));
                    a.add("communities", communities);
                }
            }
        }
        return listOf(provinces);
    }

    /** The communities of the area, nearest to the given place first. */
    private JsonElement communitiesNear(Backend.Request q) {
        double lon = Double.parseDouble(q.param("lon", "0"));
        double lat = Double.parseDouble(q.param("lat", "0"));
        List<JsonObject> communities = new ArrayList<>(b.where("communities", "area_id", q.number("area_id")));
        communities.sort(Comparator.comparingDouble(c ->
                Math.hypot(c.get("lon").getAsDouble() - lon, c.get("lat").getAsDouble() - lat)));
        JsonArray list = new JsonArray();
        communities.forEach(c -> list.add(communityJson(c)));
        return listOf(list);
    }

    /** pid 0: the buildings' tree of the community to its deepest level, with max_depth; else the rooms under pid. */
    private JsonElement rooms(Backend.Request q) {
        int community = q.number("no");
        b.get("communities", community, "小区");
        int parent = q.number("pid", 0);
        JsonObject reply = new JsonObject();
        if (parent != 0) {
            JsonArray list = new JsonArray();
            for (JsonObject room : b.where("rooms", "parent_id", parent)) {
                list.add(roomNode(room, false));
            }
            reply.add("list", list);
            return reply;
        }
        JsonArray tree = new JsonArray();
        int depth = 0;
        for (JsonObject top : b.where("rooms", "parent_id", 0)) {
            if (intOf(top, "community_id") == community) {
                tree.add(roomNode(top, true));
                depth = Math.max(depth, levels(top));
            }
        }
        reply.add("list", tree);
        reply.addProperty("max_depth", depth);
        return reply;
    }

    /** A node of the room tree; with its sub-nodes down to the level above the rooms when deep. */
    private JsonObject roomNode(JsonObject room, boolean deep) {
        JsonObject node = new JsonObject();
        node.add("id", room.get("id"));
        node.add("name", room.get("name"));
        List<JsonObject> children = b.where("rooms", "parent_id", room.get("id").getAsInt());
        node.addProperty("if_parent", children.isEmpty() ? 0 : 1);
        if (deep && levels(room) > 1) {
            JsonArray sub = new JsonArray();
            children.forEach(child -> sub.add(roomNode(child, true)));
            node.add("sub", sub);
        }
        return node;
    }

    /** The levels of the tree from this node down to, not counting, its rooms. */
    private int levels(JsonObject node) {
        int deepest = 0;
        List<JsonObject> children = b.where("rooms", "parent_id", node.get("id").getAsInt());
        for (JsonObject child : children) {
            if (!b.where("rooms", "parent_id", child.get("id").getAsInt()).isEmpty()) {
                deepest = Math.max(deepest, levels(child));
            }
        }
        return children.isEmpty() ? 0 : deepest + 1;
    }

    // ---- replies shared with the other parts ----

    static int intOf(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static JsonObject listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The estates that the account owns, and those it was admitted to as a member. */
    static List<JsonObject> estatesOf(Backend b, JsonObject account) {
        int id = account.get("id").getAsInt();
        List<JsonObject> estates = new ArrayList<>(b.where("estates", "account_id", id));
        for (JsonObject member : b.where("members", "account_id", id)) {
            if (intOf(member, "status") == 1) {
                estates.add(b.get("estates", intOf(member, "estate_id"), "房产"));
            }
        }
        return estates;
    }

    static JsonObject communityJson(JsonObject community) {
        JsonObject json = new JsonObject();
        json.add("id", community.get("id"));
        json.add("name", community.get("name"));
        json.add("address", community.get("address"));
        return json;
    }

    /** "1栋2单元301": the names on the way from the building to the room. */
    static String address(Backend b, JsonObject estate) {
        StringBuilder address = new StringBuilder();
        for (JsonObject room = b.find("rooms", intOf(estate, "room_id")); room != null; room = b.find("rooms", intOf(room, "parent_id"))) {
            address.insert(0, room.get("name").getAsString());
        }
        return address.toString();
    }

    /** An estate as the login, profile and property replies give it. */
    static JsonObject estateJson(Backend b, JsonObject estate) {
        JsonObject json = new JsonObject();
        json.add("id", estate.get("id"));
        json.addProperty("address", address(b, estate));
        for (String field : new String[]{"username", "phone", "house_category", "invite_code"}) {
            json.add(field, estate.get(field));
        }
        json.add("community", communityJson(b.get("communities", intOf(estate, "community_id"), "小区")));
        return json;
    }

    /** The estate of an account without a house, as the app reads it: id 0, in a community without a name. */
    static JsonObject noEstate() {
        JsonObject json = new JsonObject();
        json.addProperty("id", 0);
        json.add("community", new JsonObject());
        return json;
    }

    static JsonObject profileJson(JsonObject account) {
        JsonObject profile = account.getAsJsonObject("profile").deepCopy();
        if (!profile.has("head_photo")) {
            profile.addProperty("head_photo", "");
        }
        String birth = profile.has("birth_date") ? profile.get("birth_date").getAsString() : "";
        if (birth.matches("\\d{4}-\\d{2}-\\d{2}")) {
            profile.addProperty("birth_date", birth + " 00:00");
            profile.addProperty("age", java.time.Period.between(java.time.LocalDate.parse(birth), java.time.LocalDate.now()).getYears());
        }
        return profile;
    }

    /** An account as the lists of comments and goods show a person: id, nickname and head photo. */
    static JsonObject personJson(Backend b, int accountId) {
        JsonObject account = b.find("accounts", accountId);
        JsonObject profile = account == null ? new JsonObject() : profileJson(account);
        JsonObject person = new JsonObject();
        person.addProperty("account_id", accountId);
        person.addProperty("nickname", profile.has("nickname") ? profile.get("nickname").getAsString() : "");
        person.addProperty("head_photo", profile.has("head_photo") ? profile.get("head_photo").getAsString() : "");
        return person;
    }

    /** The signed-in user as account/profile gives it. */
    static JsonObject userJson(Backend b, JsonObject account) {
        JsonObject user = new JsonObject();
        int id = account.get("id").getAsInt();
        user.addProperty("id", id);
        user.add("account", account.get("account"));
        user.add("phone", account.get("phone"));
        user.addProperty("alias", "acc_" + id);
        JsonArray tags = new JsonArray();
        user.addProperty("rongyun_token", "acc_" + id + ":" + account.get("account").getAsString());
        user.add("profile", profileJson(account));
        JsonObject estate = b.find("estates", intOf(account, "estate_id"));
        user.add("estate", estate == null ? noEstate() : estateJson(b, estate));
        if (estate != null) {
            tags.add("community_" + intOf(estate, "community_id"));
        }
        user.add("tags", tags);
        return user;
    }
}
