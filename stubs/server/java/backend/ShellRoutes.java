package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the backend stand-in: the main screen's shell endpoints (doors and their opening). The
 * door devices are the table "doors": each has its community, its kind (the device list it is
 * listed in, or "unit_guard" for the gate of a building unit, whose room_id is that unit's node
 * of the room tree), its name and its status (1 online, else offline). An opening is recorded in
 * "door_openings"; the door password of an estate is in "door_passwords".
 */
class ShellRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The device lists of device/device_list; a door's device_type is its list's place here, from 1. */
    private static final List<String> KINDS = Arrays.asList("list", "yun_list", "small_list", "hua_list", "hik_list", "uniubi_list");

    private final Backend b;

    private ShellRoutes(Backend backend) {
        b = backend;
    }

    static void register(Backend b) {
        ShellRoutes r = new ShellRoutes(b);
        b.route("device/device_list", r::deviceList);
        b.route("unit_guard/lists", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject guard : r.unitGuardsOf(q.account())) {
                JsonObject json = new JsonObject();
                json.add("id", guard.get("id"));
                json.add("unit_name", guard.get("name"));
                list.add(json);
            }
            return list;
        });
        b.route("device/open_door", q -> {
            JsonObject account = q.account();
            JsonObject door = b.get("doors", q.number("device_id"), "门禁");
            if (KINDS.indexOf(door.get("kind").getAsString()) + 1 != q.number("device_type")
                    || !r.livesIn(account, LoginRoutes.intOf(door, "community_id"))) {
                throw new Backend.Fail("门禁不存在");
            }
            return r.open(account, door, q.param("channel", "1"));
        });
        b.route("unit_guard/open", q -> {
            JsonObject account = q.account();
            JsonObject guard = b.get("doors", q.number("id"), "门禁");
            if (!r.unitGuardsOf(account).contains(guard)) {
                throw new Backend.Fail("您无权开启该门禁");
            }
            return r.open(account, guard, "1");
        });
        b.route("account/open_password", q -> r.openPassword(q.account()));
    }

    /** The doors of the community, in their device lists, for a resident of it. */
    private JsonElement deviceList(Backend.Request q) {
        JsonObject account = q.account();
        int community = q.number("community_no");
        b.get("communities", community, "小区");
        if (!livesIn(account, community)) {
            throw new Backend.Fail("您不是该小区的住户");
        }
        JsonObject reply = new JsonObject();
        KINDS.forEach(kind -> reply.add(kind, new JsonArray()));
        for (JsonObject door : b.where("doors", "community_id", community)) {
            if (reply.has(door.get("kind").getAsString())) {
                JsonObject json = new JsonObject();
                json.add("id", door.get("id"));
                json.add("device_position", door.get("name"));
                json.add("status", door.get("status"));
                reply.getAsJsonArray(door.get("kind").getAsString()).add(json);
            }
        }
        return reply;
    }

    private boolean livesIn(JsonObject account, int community) {
        return LoginRoutes.estatesOf(b, account).stream().anyMatch(e -> LoginRoutes.intOf(e, "community_id") == community);
    }

    /** The gates of the units that the account's estates are in. */
    private List<JsonObject> unitGuardsOf(JsonObject account) {
        List<JsonObject> guards = new ArrayList<>();
        for (JsonObject guard : b.where("doors", "kind", "unit_guard")) {
            for (JsonObject estate : LoginRoutes.estatesOf(b, account)) {
                JsonObject room = b.find("rooms", LoginRoutes.intOf(estate, "room_id"));
                while (room != null && room.get("id").getAsInt() != LoginRoutes.intOf(guard, "room_id")) {
                    room = b.find("rooms", LoginRoutes.intOf(room, "parent_id"));
                }
                if (room != null && !guards.contains(guard)) {
                    guards.add(guard);
                }
            }
        }
        return guards;
    }

    /** Opens an online door for the account and records the opening. */
    private JsonElement open(JsonObject account, JsonObject door, String channel) {
        if (LoginRoutes.intOf(door, "status") != 1) {
            throw new Backend.Fail("门禁设备离线，请稍后再试");
        }
        JsonObject opening = new JsonObject();
        opening.add("door_id", door.get("id"));
        opening.add("account_id", account.get("id"));
        opening.addProperty("channel", channel);
        opening.addProperty("create_time", LoginRoutes.now());
        b.insert("door_openings", opening);
        JsonObject reply = new JsonObject();
        reply.add("id", opening.get("id"));
        reply.addProperty("message", door.get("name").getAsString() + "已开启");
        return reply;
    }

    /** The door password of the account's estate; an estate without one gets a new one. */
    private JsonElement openPassword(JsonObject account) {
        List<JsonObject> estates = LoginRoutes.estatesOf(b, account);
        JsonObject estate = b.find("estates", LoginRoutes.intOf(account, "estate_id"));
        if (estate == null && estates.isEmpty()) {
            throw new Backend.Fail("请先关联房产");
        }
        int estateId = (estate != null ? estate : estates.get(0)).get("id").getAsInt();
        List<JsonObject> passwords = b.where("door_passwords", "estate_id", estateId);
        JsonObject password;
        if (passwords.isEmpty()) {
            password = new JsonObject();
            password.addProperty("estate_id", estateId);
            password.addProperty("password", String.format("%06d", RANDOM.nextInt(1000000)));
            b.table("door_passwords").add(password);
        } else {
            password = passwords.get(0);
        }
        JsonObject reply = new JsonObject();
        reply.add("password", password.get("password"));
        return reply;
    }
}
