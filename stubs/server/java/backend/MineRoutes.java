package backend;

import static backend.LoginRoutes.address;
import static backend.LoginRoutes.estatesOf;
import static backend.LoginRoutes.intOf;
import static backend.LoginRoutes.listOf;
import static backend.LoginRoutes.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in: the mine tab's endpoints (houses, members, repairs and complaints
 * filed from the home tab, health charts, settings, faces, bills and payments; the car-plate API
 * under "car/" and the face API under "face/"). Members of an estate ("members") are admitted by its
 * owner. Payment is not rebuilt: an order gets a qr_code string and stays unpaid until the billing
 * service's notice marks it paid ({@link #paid}, called by tests only, in-process). Face and ID-card recognition are
 * not rebuilt either: a photo that decodes as an image is kept and accepted, and an ID card reads as
 * the resident's record in "id_cards".
 */
public class MineRoutes {
    private static final String[] ROLES = {"", "业主", "家庭成员", "租客"};
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Backend b;

    private MineRoutes(Backend backend) {
        b = backend;
    }

    static void register(Backend b) {
        MineRoutes r = new MineRoutes(b);
        b.route("estate/switch", r::switchEstate);
        b.route("manage/account_list", q -> r.members(q, 1));
        b.route("manage/examine_list", q -> r.members(q, 0));
        b.route("manage/account_details", q -> {
            JsonObject reply = new JsonObject();
            reply.add("details", r.memberDetails(r.member(q)));
            return reply;
        });
        b.route("manage/account_update", r::updateMember);
        b.route("manage/account_remove", r::removeMember);
        b.route("feedback/query_my", r::myFeedbacks);
        b.route("feedback/query_details", r::feedbackDetails);
        b.route("feedback/comment", r::comment);
        b.route("health/weekly_data", q -> r.steps(q, true));
        b.route("health/monthly_data", q -> r.steps(q, false));
        b.route("account/query_setting", r::settings);
        b.route("account/update_setting", r::updateSetting);
        b.route("account/modify_password", r::modifyPassword);
        b.route("account/destroy_account", r::destroyAccount);
        b.route("face/face_list", r::faces);
        b.route("face/delete", q -> {
            b.table("faces").remove(r.face(q));
            return new JsonObject();
        });
        b.route("face/confirm", q -> {
            r.face(q).addProperty("confirmed", 1);
            return new JsonObject();
        });
        b.route("face/id_ocr", r::readIdCard);
        b.route("face/update_idcard", r::updateIdCard);
        b.route("face/api/device/uploadHighQualityFace", r::uploadFace);
        b.route("manage_cost/bill_list", r::bills);
        b.route("manage_cost/bill_detail", r::billDetail);
        b.route("manage_cost/bill_order", q -> {
            JsonObject account = q.account();
            JsonObject bill = r.bill(account, q.number("bill_id"));
            if (intOf(bill, "status") != 2) {
                throw new Backend.Fail("该账单已缴清");
            }
            return r.order(q, account, bill, "bill_id", bill.get("current_cost").getAsString(), bill.get("bill_period").getAsString(), bill.get("manage_name").getAsString());
        });
        b.route("manage_cost/prepay_items", q -> {
            q.account();
            return r.listWhere("prepay_items", "community_id", q.number("community_id"));
        });
        b.route("manage_cost/prepay_order", r::prepayOrder);
        b.route("pay/do", r::pay);
        b.route("manage_cost/payment_voucher", r::vouchers);
        b.route("advertisement/list", q -> r.listWhere("advertisements", "type", q.number("type")));
        b.route("car/mobile/selectPlateList", r::plates);
        b.route("car/mobile/selectParkingList", r::parkings);
        b.route("car/mobile/addPlate", r::addPlate);
        b.route("car/mobile/deletePlate", q -> {
            JsonObject plate = b.get("plates", q.number("plateId"), "车牌");
            r.estateOf(q.account(), intOf(plate, "estate_id"));
            b.table("plates").remove(plate);
            return new JsonObject();
        });
    }

    // ---- shared ----

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A kept file's path as a URL that the app can load. */
    private static String url(Backend.Request q, String path) {
        return path.startsWith("files/") ? q.origin() + "/" + path : path;
    }

    /** The rows of the page asked for by "page" (from 1) and "limit". */
    private static List<JsonObject> page(List<JsonObject> rows, Backend.Request q) {
        int limit = q.number("limit", 15);
        int from = Math.min(Math.max(q.number("page", 1) - 1, 0) * limit, rows.size());
        return rows.subList(from, Math.min(from + limit, rows.size()));
    }

    private static void newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "create_time")).reversed());
    }

    /** {list} of the table's rows whose field has the value. */
    private JsonObject listWhere(String table, String field, int value) {
        JsonArray list = new JsonArray();
        b.where(table, field, value).forEach(list::add);
        return listOf(list);
    }

    /** One of the estates that the account owns or was admitted to. */
    private JsonObject estateOf(JsonObject account, int id) {
        for (JsonObject estate : estatesOf(b, account)) {
            if (estate.get("id").getAsInt() == id) {
                return estate;
            }
        }
        throw new Backend.Fail("房产不存在");
    }

    /** Whether the community has the service ("plate", "idcard") switched on. */
    private boolean service(int community, String name) {
        for (JsonObject row : b.where("community_services", "community_id", community)) {
            return intOf(row, name) == 1;
        }
        return false;
    }

    /** The decoded image of the upload, or null when it is not one. */
    private static BufferedImage image(List<Backend.Upload> uploads) throws IOException {
        return uploads.isEmpty() ? null : ImageIO.read(new ByteArrayInputStream(uploads.get(0).bytes));
    }

    // ---- houses and members ----

    private JsonElement switchEstate(Backend.Request q) {
        JsonObject account = q.account();
        JsonObject estate = estateOf(account, q.number("estate"));
        account.addProperty("estate_id", estate.get("id").getAsInt());
        account.addProperty("last_community", intOf(estate, "community_id"));
        JsonObject user = LoginRoutes.userJson(b, account);
        JsonObject json = user.getAsJsonObject("estate");
        json.add("tags", user.get("tags"));
        json.add("alias", user.get("alias"));
        JsonObject reply = new JsonObject();
        reply.add("estate", json);
        return reply;
    }

    /** The admitted (1) or pending (0) members of the estates that the account owns. */
    private JsonElement members(Backend.Request q, int status) {
        JsonObject account = q.account();
        JsonArray list = new JsonArray();
        int waiting = 0;
        for (JsonObject estate : b.where("estates", "account_id", account.get("id").getAsInt())) {
            for (JsonObject member : b.where("members", "estate_id", estate.get("id").getAsInt())) {
                if (intOf(member, "status") == status) {
                    list.add(personJson(member));
                }
                waiting += intOf(member, "status") == 0 ? 1 : 0;
            }
        }
        JsonObject reply = listOf(list);
        reply.addProperty("wait_count", waiting);
        return reply;
    }

    /** The member of the request's "id", in an estate that the account owns. */
    private JsonObject member(Backend.Request q) {
        JsonObject member = b.get("members", q.number("id"), "人员");
        if (intOf(b.get("estates", intOf(member, "estate_id"), "房产"), "account_id") != q.account().get("id").getAsInt()) {
            throw new Backend.Fail("人员不存在");
        }
        return member;
    }

    private JsonObject personJson(JsonObject member) {
        JsonObject account = b.get("accounts", intOf(member, "account_id"), "账号");
        JsonObject person = new JsonObject();
        person.add("id", member.get("id"));
        String name = str(account.getAsJsonObject("profile"), "realname");
        person.addProperty("mark", member.has("mark") ? str(member, "mark") : name);
        person.add("phone", account.get("phone"));
        person.addProperty("address", address(b, b.get("estates", intOf(member, "estate_id"), "房产")));
        person.addProperty("role", intOf(member, "role"));
        person.addProperty("role_text", ROLES[intOf(member, "role")]);
        person.addProperty("expire_time", str(member, "expire_time"));
        return person;
    }

    /** The member as the review screen reads it: profile, the roles to choose and the permissions. */
    private JsonObject memberDetails(JsonObject member) {
        JsonObject person = personJson(member);
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"id", "mark", "phone", "expire_time", "address"}) {
            profile.add(field, person.get(field));
        }
        JsonArray roles = new JsonArray();
        for (int key = 2; key < ROLES.length; key++) {
            JsonObject role = new JsonObject();
            role.addProperty("key", key);
            role.addProperty("title", ROLES[key]);
            role.addProperty("status", intOf(member, "role") == key ? 1 : 0);
            roles.add(role);
        }
        JsonArray deny = member.has("deny") ? member.getAsJsonArray("deny") : new JsonArray();
        JsonArray permissions = new JsonArray();
        for (JsonElement p : b.table("permissions")) {
            JsonObject permission = p.getAsJsonObject().deepCopy();
            permission.addProperty("status", deny.contains(permission.get("id")) ? "off" : "on");
            permissions.add(permission);
        }
        JsonObject details = new JsonObject();
        details.add("profile", profile);
        details.add("roles", roles);
        details.add("permission", permissions);
        return details;
    }

    /** Admits the member (or changes an admitted one) with its name, role, expiry and denied permissions. */
    private JsonElement updateMember(Backend.Request q) {
        JsonObject member = member(q);
        int role = q.number("identity");
        if (role != 2 && role != 3) {
            throw new Backend.Fail("请选择用户身份");
        }
        member.addProperty("mark", q.required("name"));
        member.addProperty("role", role);
        member.addProperty("expire_time", role == 3 ? q.required("expire_time") : q.param("expire_time", ""));
        JsonArray deny = new JsonArray();
        if (role == 3) {
            for (String id : q.values("deny[]")) {
                deny.add(b.get("permissions", Long.parseLong(id), "权限").get("id"));
            }
        }
        member.add("deny", deny);
        member.addProperty("status", 1);
        JsonObject account = b.get("accounts", intOf(member, "account_id"), "账号");
        if (intOf(account, "estate_id") == 0) {
            JsonObject estate = b.get("estates", intOf(member, "estate_id"), "房产");
            account.addProperty("estate_id", estate.get("id").getAsInt());
            account.addProperty("last_community", intOf(estate, "community_id"));
        }
        return memberDetails(member);
    }

    private JsonElement removeMember(Backend.Request q) {
        JsonObject member = member(q);
        b.table("members").remove(member);
        JsonObject account = b.get("accounts", intOf(member, "account_id"), "账号");
        if (intOf(account, "estate_id") == intOf(member, "estate_id")) {
            account.addProperty("estate_id", 0);
        }
        return new JsonObject();
    }

    // ---- repairs and complaints ----

    private JsonElement myFeedbacks(Backend.Request q) {
        JsonObject account = q.account();
        String type = q.required("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject feedback : b.where("feedbacks", "account_id", account.get("id").getAsInt())) {
            if (type.equals(str(feedback, "type"))) {
                rows.add(feedback);
            }
        }
        newestFirst(rows);
        JsonArray list = new JsonArray();
        for (JsonObject feedback : page(rows, q)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"number", "type_text", "status", "status_text", "content", "create_time"}) {
                item.add(field, feedback.get(field));
            }
            list.add(item);
        }
        return listOf(list);
    }

    /** The account's repair or complaint of the request's "number". */
    private JsonObject feedback(Backend.Request q) {
        JsonObject account = q.account();
        for (JsonObject feedback : b.where("feedbacks", "number", q.required("number"))) {
            if (intOf(feedback, "account_id") == account.get("id").getAsInt()) {
                return feedback;
            }
        }
        throw new Backend.Fail("工单不存在");
    }

    private JsonElement feedbackDetails(Backend.Request q) {
        JsonObject details = feedback(q).deepCopy();
        for (String media : new String[]{"image", "video", "voice"}) {
            JsonArray urls = new JsonArray();
            if (details.has(media)) {
                details.getAsJsonArray(media).forEach(path -> urls.add(url(q, path.getAsString())));
            }
            details.add(media, urls);
        }
        if (!details.has("trace")) {
            details.add("trace", new JsonArray());
        }
        JsonObject reply = new JsonObject();
        reply.add("details", details);
        return reply;
    }

    private JsonElement comment(Backend.Request q) {
        JsonObject feedback = feedback(q);
        if (feedback.has("comment")) {
            throw new Backend.Fail("该工单已评价");
        }
        JsonObject comment = new JsonObject();
        for (String star : new String[]{"speed_star", "attitude_star", "service_star"}) {
            int stars = q.number(star);
            if (stars < 1 || stars > 5) {
                throw new Backend.Fail("请为服务做出评分");
            }
            comment.addProperty(star, stars);
        }
        comment.addProperty("content", q.required("content"));
        feedback.add("comment", comment);
        return new JsonObject();
    }

    // ---- health ----

    /** The steps uploaded per date in this week (Monday to Sunday) or this month, their sum and daily average. */
    private JsonElement steps(Backend.Request q, boolean week) {
        JsonObject account = q.account();
        b.get("communities", q.number("community_no"), "小区");
        LocalDate today = LocalDate.now();
        LocalDate first = week ? today.with(DayOfWeek.MONDAY) : today.withDayOfMonth(1);
        LocalDate end = week ? first.plusDays(7) : first.plusMonths(1);
        JsonArray list = new JsonArray();
        long total = 0;
        for (JsonObject row : b.where("steps", "account_id", account.get("id").getAsInt())) {
            LocalDate date = LocalDate.parse(str(row, "step_date"));
            if (!date.isBefore(first) && date.isBefore(end)) {
                JsonObject item = new JsonObject();
                item.addProperty("step_date", date.toString());
                item.addProperty("weekday", WEEKDAYS[date.getDayOfWeek().getValue() - 1]);
                item.addProperty("step_num", intOf(row, "step_num"));
                list.add(item);
                total += intOf(row, "step_num");
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("avg_step", String.valueOf(list.size() == 0 ? 0 : total / list.size()));
        reply.addProperty("total_step", String.valueOf(total));
        reply.add("step_list", list);
        return reply;
    }

    // ---- settings and the account ----

    /** The ids of the pushes that the account switched off. */
    private static JsonArray pushesOff(JsonObject account) {
        if (!account.has("push_off")) {
            account.add("push_off", new JsonArray());
        }
        return account.getAsJsonArray("push_off");
    }

    private JsonElement settings(Backend.Request q) {
        JsonArray off = pushesOff(q.account());
        JsonArray list = new JsonArray();
        for (JsonElement s : b.table("push_settings")) {
            JsonObject setting = s.getAsJsonObject().deepCopy();
            setting.addProperty("status", off.contains(setting.get("id")) ? "off" : "on");
            list.add(setting);
        }
        return listOf(list);
    }

    private JsonElement updateSetting(Backend.Request q) {
        JsonArray off = pushesOff(q.account());
        JsonElement id = b.get("push_settings", q.number("id"), "设置项").get("id");
        String status = q.required("status");
        if (!status.equals("on") && !status.equals("off")) {
            throw new Backend.Fail("status格式不正确");
        }
        off.remove(id);
        if (status.equals("off")) {
            off.add(id);
        }
        return new JsonObject();
    }

    private JsonElement modifyPassword(Backend.Request q) {
        JsonObject account = q.account();
        if (!q.required("old_password").equals(str(account, "password"))) {
            throw new Backend.Fail("原密码错误");
        }
        String password = q.required("new_password");
        if (!password.equals(q.required("re_password"))) {
            throw new Backend.Fail("两次输入的密码不一致");
        }
        if (password.length() < 8) {
            throw new Backend.Fail("密码至少8位");
        }
        account.addProperty("password", password);
        return new JsonObject();
    }

    /** Deletes the account: its sessions end, its memberships go and the estates it owned are unlinked. */
    private JsonElement destroyAccount(Backend.Request q) {
        JsonObject account = q.account();
        int id = account.get("id").getAsInt();
        b.table("accounts").remove(account);
        b.sessions.values().removeIf(session -> session == id);
        b.where("members", "account_id", id).forEach(b.table("members")::remove);
        b.where("estates", "account_id", id).forEach(estate -> estate.addProperty("account_id", 0));
        return new JsonObject();
    }

    // ---- faces and ID cards ----

    /** The account's face of the request's "id". */
    private JsonObject face(Backend.Request q) {
        JsonObject face = b.get("faces", q.number("id"), "人脸");
        if (intOf(face, "account_id") != q.account().get("id").getAsInt()) {
            throw new Backend.Fail("人脸不存在");
        }
        return face;
    }

    private JsonElement faces(Backend.Request q) {
        JsonObject account = q.account();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject face : b.where("faces", "account_id", account.get("id").getAsInt())) {
            if (intOf(face, "confirmed") == 1) {
                rows.add(face);
            }
        }
        newestFirst(rows);
        JsonArray list = new JsonArray();
        for (JsonObject face : page(rows, q)) {
            JsonObject estate = b.get("estates", intOf(face, "estate_id"), "房产");
            JsonObject json = face.deepCopy();
            json.addProperty("face_image", url(q, str(face, "face_image")));
            json.add("community_name", b.get("communities", intOf(estate, "community_id"), "小区").get("name"));
            json.addProperty("address", address(b, estate));
            list.add(json);
        }
        JsonObject reply = listOf(list);
        reply.addProperty("switch", service(HomeRoutes.communityOf(b, account), "idcard") ? 1 : 0);
        return reply;
    }

    /** FACE_HOST: keeps a face photo that decodes as an image, unconfirmed until face/confirm, with a score from its size. */
    private JsonElement uploadFace(Backend.Request q) throws IOException {
        JsonObject account = q.account();
        JsonObject estate = estateOf(account, q.number("estateId"));
        if (intOf(estate, "community_id") != q.number("communityId")) {
            throw new Backend.Fail("房产不属于该小区");
        }
        BufferedImage image = image(q.files("imageFile"));
        if (image == null) {
            throw new Backend.Fail(3333, "未能识别照片中的人脸，请重新录入");
        }
        JsonObject face = new JsonObject();
        face.add("account_id", account.get("id"));
        face.add("estate_id", estate.get("id"));
        face.addProperty("identity_mark", q.required("identityMark"));
        face.addProperty("face_image", b.keep(q.files("imageFile").get(0)));
        face.addProperty("quality_score", Math.min(99, Math.min(image.getWidth(), image.getHeight()) / 8));
        face.addProperty("status", 1);
        face.addProperty("confirmed", 0);
        face.addProperty("realname", "");
        face.addProperty("idcard", "");
        face.addProperty("create_time", now());
        b.insert("faces", face);
        JsonObject reply = new JsonObject();
        reply.add("faceId", face.get("id"));
        reply.add("faceQuality", face.get("quality_score"));
        return reply;
    }

    /** Keeps the ID card's photo when it decodes as an image and reads it as the resident's ID-card record. */
    private JsonElement readIdCard(Backend.Request q) throws IOException {
        JsonObject face = face(q);
        if (image(q.files("file")) == null) {
            throw new Backend.Fail("未能识别身份证，请重新拍摄");
        }
        face.addProperty("idcard_image", b.keep(q.files("file").get(0)));
        for (JsonObject card : b.where("id_cards", "account_id", intOf(face, "account_id"))) {
            JsonObject reply = new JsonObject();
            reply.add("realname", card.get("realname"));
            reply.add("idcard", card.get("idcard"));
            return reply;
        }
        throw new Backend.Fail("未能识别身份证，请手动填写");
    }

    private JsonElement updateIdCard(Backend.Request q) {
        JsonObject face = face(q);
        String idcard = q.required("idcard").toUpperCase();
        if (!idcard.matches("\\d{17}[\\dX]")) {
            throw new Backend.Fail("身份证号格式不正确");
        }
        face.addProperty("realname", q.required("realname"));
        face.addProperty("idcard", idcard);
        return new JsonObject();
    }

    // ---- bills and payments ----

    /** The bill of the id, of one of the account's estates. */
    private JsonObject bill(JsonObject account, int id) {
        JsonObject bill = b.get("bills", id, "账单");
        estateOf(account, intOf(bill, "estate_id"));
        return bill;
    }

    private JsonObject billJson(JsonObject bill) {
        JsonObject json = new JsonObject();
        for (String field : new String[]{"id", "bill_name", "original_cost", "current_cost", "status", "create_time", "manage_name"}) {
            json.add(field, bill.get(field));
        }
        json.addProperty("status_text", intOf(bill, "status") == 2 ? "待缴费" : "已缴费");
        json.addProperty("house_address", address(b, b.get("estates", intOf(bill, "estate_id"), "房产")));
        return json;
    }

    private JsonElement bills(Backend.Request q) {
        JsonObject estate = estateOf(q.account(), q.number("estate_id"));
        List<JsonObject> rows = b.where("bills", "estate_id", estate.get("id").getAsInt());
        newestFirst(rows);
        JsonArray list = new JsonArray();
        rows.forEach(bill -> list.add(billJson(bill)));
        return listOf(list);
    }

    private JsonElement billDetail(Backend.Request q) {
        JsonObject bill = bill(q.account(), q.number("bill_id"));
        JsonObject detail = billJson(bill);
        JsonObject issue = new JsonObject();
        for (String field : new String[]{"bill_name", "bill_issue", "bill_period"}) {
            issue.add(field, bill.get(field));
        }
        detail.add("billIssue", issue);
        detail.add("bill_detail", bill.get("items"));
        JsonObject reply = new JsonObject();
        reply.add("detail", detail);
        return reply;
    }

    private JsonElement prepayOrder(Backend.Request q) {
        JsonObject account = q.account();
        JsonObject item = b.get("prepay_items", q.number("prepay_id"), "预存项目");
        JsonObject estate = estateOf(account, q.number("estate_id"));
        if (intOf(item, "community_id") != intOf(estate, "community_id")) {
            throw new Backend.Fail("预存项目不属于该小区");
        }
        String community = b.get("communities", intOf(estate, "community_id"), "小区").get("name").getAsString();
        return order(q, account, item, "prepay_id", item.get("payment_price").getAsString(), str(item, "name"), community + "物业服务中心");
    }

    /** An unpaid order for the bill or prepay item ("bill_id" or "prepay_id" of the row) in the request's pay_way. */
    private JsonElement order(Backend.Request q, JsonObject account, JsonObject row, String key, String amount, String period, String payee) {
        String payWay = q.required("pay_way");
        if (!payWay.equals("wechat") && !payWay.equals("alipay")) {
            throw new Backend.Fail("不支持的支付方式");
        }
        JsonObject order = new JsonObject();
        order.add("account_id", account.get("id"));
        order.addProperty("estate_id", key.equals("bill_id") ? intOf(row, "estate_id") : q.number("estate_id"));
        order.addProperty("bill_id", key.equals("bill_id") ? row.get("id").getAsInt() : 0);
        order.addProperty("prepay_id", key.equals("prepay_id") ? row.get("id").getAsInt() : 0);
        order.addProperty("pay_way", payWay);
        order.addProperty("amount", amount);
        order.addProperty("period", period);
        order.addProperty("payee", payee);
        order.addProperty("status", 0);
        order.addProperty("create_time", now());
        b.insert("orders", order);
        order.addProperty("order_no", "MC" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", order.get("id").getAsInt()));
        JsonObject reply = new JsonObject();
        reply.add("order_no", order.get("order_no"));
        return reply;
    }

    /** The order of the number; with an account, one of that account's. */
    private JsonObject orderOf(String number, JsonObject account) {
        for (JsonObject order : b.where("orders", "order_no", number)) {
            if (account == null || intOf(order, "account_id") == account.get("id").getAsInt()) {
                return order;
            }
        }
        throw new Backend.Fail("订单不存在");
    }

    /** The code that the payment app scans for the unpaid order: a link on this server naming the order. */
    private JsonElement pay(Backend.Request q) {
        JsonObject order = orderOf(q.required("order_number"), q.account());
        if (intOf(order, "status") != 0) {
            throw new Backend.Fail("订单已支付");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("qr_code", q.origin() + "/pay/" + str(order, "pay_way") + "?order_no=" + str(order, "order_no") + "&amount=" + str(order, "amount"));
        return reply;
    }

    /** The billing service's notice that the order was paid. Payment is not rebuilt: only a test calls this. */
    public static void paid(Backend b, String orderNo) {
        JsonObject order = new MineRoutes(b).orderOf(orderNo, null);
        order.addProperty("status", 1);
        order.addProperty("pay_time", now());
        JsonObject bill = b.find("bills", intOf(order, "bill_id"));
        if (bill != null) {
            bill.addProperty("status", 3);
        }
    }

    /** The account's paid orders by year, newest first. */
    private JsonElement vouchers(Backend.Request q) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : b.where("orders", "account_id", q.account().get("id").getAsInt())) {
            if (intOf(order, "status") == 1) {
                paid.add(order);
            }
        }
        paid.sort(Comparator.comparing((JsonObject order) -> str(order, "pay_time")).reversed());
        JsonArray years = new JsonArray();
        JsonObject year = null;
        for (JsonObject order : paid) {
            String y = str(order, "pay_time").substring(0, 4);
            if (year == null || !y.equals(year.get("year").getAsString())) {
                year = new JsonObject();
                year.addProperty("year", y);
                year.add("list", new JsonArray());
                years.add(year);
            }
            JsonObject item = new JsonObject();
            item.add("id", order.get("id"));
            item.add("create_time", order.get("pay_time"));
            item.add("payment_money", order.get("amount"));
            item.add("payment_period", order.get("period"));
            item.add("payment_number", order.get("order_no"));
            item.add("payee", order.get("payee"));
            item.addProperty("payment_type_text", str(order, "pay_way").equals("wechat") ? "微信支付" : "支付宝支付");
            year.getAsJsonArray("list").add(item);
        }
        return listOf(years);
    }

    // ---- car plates (CAR_NUMBER) ----

    private JsonObject plateType(int vipType) {
        for (JsonObject type : b.where("plate_types", "vip_type", vipType)) {
            return type;
        }
        throw new Backend.Fail("车辆类型不正确");
    }

    private List<JsonObject> platesOf(JsonObject estate, int vipType) {
        List<JsonObject> plates = new ArrayList<>();
        for (JsonObject plate : b.where("plates", "estate_id", estate.get("id").getAsInt())) {
            if (intOf(plate, "vip_type") == vipType) {
                plates.add(plate);
            }
        }
        return plates;
    }

    /** The estate of the request's "estateId", in a community with the plate service. */
    private JsonObject plateEstate(Backend.Request q) {
        JsonObject estate = estateOf(q.account(), q.number("estateId"));
        if (!service(intOf(estate, "community_id"), "plate")) {
            throw new Backend.Fail(11011, "该社区未开通车牌识别服务");
        }
        return estate;
    }

    private JsonObject plateJson(JsonObject plate, JsonObject estate) {
        JsonObject json = new JsonObject();
        json.add("id", plate.get("id"));
        json.add("plate", plate.get("plate"));
        json.add("remark", plate.get("remark"));
        json.add("account", plate.get("account"));
        json.add("communityId", estate.get("community_id"));
        json.add("houseId", estate.get("id"));
        json.addProperty("houseName", address(b, estate));
        json.add("parkingId", plate.get("parking_id"));
        boolean newEnergy = str(plate, "plate").length() == 8;
        json.addProperty("plateType", newEnergy ? 2 : 1);
        json.addProperty("plateTypeName", newEnergy ? "新能源车牌" : "普通车牌");
        json.add("startTime", plate.get("start_time"));
        json.add("endTime", plate.get("end_time"));
        json.addProperty("status", true);
        json.add("vipType", plate.get("vip_type"));
        json.add("vipTypeName", plateType(intOf(plate, "vip_type")).get("name"));
        json.add("createTime", plate.get("create_time"));
        json.add("updateTime", plate.get("create_time"));
        json.addProperty("plateImage", "");
        return json;
    }

    /** Each type's plates of the estate, then its free slots as entries of id 0. */
    private JsonElement plates(Backend.Request q) {
        JsonObject estate = plateEstate(q);
        JsonObject reply = new JsonObject();
        for (JsonElement t : b.table("plate_types")) {
            JsonObject type = t.getAsJsonObject();
            JsonArray list = new JsonArray();
            platesOf(estate, intOf(type, "vip_type")).forEach(plate -> list.add(plateJson(plate, estate)));
            while (list.size() < intOf(type, "slots")) {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", 0);
                slot.add("vipType", type.get("vip_type"));
                list.add(slot);
            }
            reply.add(type.get("list").getAsString(), list);
        }
        return reply;
    }

    /** The estate's parking spaces of the type (1 fixed, 2 monthly) that no plate is bound to. */
    private JsonElement parkings(Backend.Request q) {
        JsonObject estate = plateEstate(q);
        JsonArray list = new JsonArray();
        for (JsonObject parking : b.where("parkings", "estate_id", estate.get("id").getAsInt())) {
            if (intOf(parking, "parking_type") == q.number("parkingType") && b.where("plates", "parking_id", parking.get("id").getAsInt()).isEmpty()) {
                JsonObject json = new JsonObject();
                json.add("id", parking.get("id"));
                json.add("parkingNumber", parking.get("parking_number"));
                json.add("parkingType", parking.get("parking_type"));
                json.add("communityId", parking.get("community_id"));
                json.add("houseId", parking.get("estate_id"));
                json.addProperty("houseName", address(b, estate));
                json.addProperty("status", true);
                list.add(json);
            }
        }
        return list;
    }

    /** Fills a free slot of the plate's type; a parking type binds a free space of the estate, a visitor gets its hours from startTime. */
    private JsonElement addPlate(Backend.Request q) {
        JsonObject estate = plateEstate(q);
        JsonObject type = plateType(q.number("vipType"));
        int vipType = intOf(type, "vip_type");
        String number = q.required("plateInfo").toUpperCase();
        if (!number.matches("[^A-Z0-9][A-Z][A-Z0-9]{5,6}")) {
            throw new Backend.Fail("车牌号格式不正确");
        }
        if (platesOf(estate, vipType).size() >= intOf(type, "slots")) {
            throw new Backend.Fail("该类型车位已满");
        }
        if (!b.where("plates", "plate", number).isEmpty()) {
            throw new Backend.Fail("该车牌已登记");
        }
        JsonObject plate = new JsonObject();
        plate.add("estate_id", estate.get("id"));
        plate.addProperty("account", q.required("account"));
        plate.addProperty("vip_type", vipType);
        plate.addProperty("plate", number);
        plate.addProperty("remark", q.param("remark", ""));
        plate.addProperty("parking_id", 0);
        plate.addProperty("start_time", "");
        plate.addProperty("end_time", "");
        if (intOf(type, "parking_type") > 0) {
            JsonObject parking = b.get("parkings", q.number("parkingId"), "车位");
            if (intOf(parking, "estate_id") != estate.get("id").getAsInt() || intOf(parking, "parking_type") != intOf(type, "parking_type")) {
                throw new Backend.Fail("车位不属于该房产");
            }
            if (!b.where("plates", "parking_id", parking.get("id").getAsInt()).isEmpty()) {
                throw new Backend.Fail("该车位已绑定车牌");
            }
            plate.add("parking_id", parking.get("id"));
        }
        String startTime = intOf(type, "hours") > 0 ? q.required("startTime") : q.param("startTime");
        if (startTime != null) {
            LocalDateTime start;
            try {
                start = LocalDateTime.parse(startTime, TIME);
            } catch (java.time.format.DateTimeParseException e) {
                throw new Backend.Fail("startTime格式不正确");
            }
            plate.addProperty("start_time", start.format(TIME));
            plate.addProperty("end_time", start.plusHours(intOf(type, "hours")).format(TIME));
        }
        plate.addProperty("create_time", now());
        b.insert("plates", plate);
        return plateJson(plate, estate);
    }
}
