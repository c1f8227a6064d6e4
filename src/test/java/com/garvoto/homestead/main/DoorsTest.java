/*
 * Each test uses the standIn and app provided by StandInTestBase and keeps the StandIn table of
 * door openings, whose size counts the openings recorded after each tap or broadcast. UI checks go
 * through the popup that the main_qrCode button opens, and waitFor polling covers replies that
 * arrive on request threads.
 */
package com.garvoto.homestead.main;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.garvoto.homestead.R;
import com.garvoto.homestead.receiver.OpenTheDoorReceiver;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import backend.Backend;

/**
 * The doors of the resident's community: the door button of the main screen lists them with the
 * door password, and a tap (or the open-door receiver) opens one at the stand-in, which records
 * the opening of a door it has and refuses the others.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorsTest extends StandInTestBase {
    private JsonArray openings;

    @Before
    public void keepOpenings() {
        // JUnit runs the base class's @Before methods first, so standIn already exists when this
        // runs before each test.
        openings = standIn.backend.table("door_openings");
    }

    @Test
    public void doorButtonListsEveryKindOfDoorWithThePasswordAndOpensThem() throws Exception {
        // Delays the device/device_list reply by 600 ms so the other door lists arrive first; the
        // popup must still list these doors when that reply comes last.
        answerLate("device/device_list");   // the unit guards answer first
        MainActivity main = standIn.startMain();

        View doors = openDoors(main, "地库电梯厅");
        for (String door : new String[]{"南门人行闸", "北门车行道", "会所大堂", "东侧消防门", "西门人脸机", "1栋1单元"}) {
            assertNotNull(door + " is missing", findText(doors, door));
        }
        // A unit gate of another building must not appear, only the resident's own building and
        // unit.
        assertNull("a neighbour's unit gate is listed", findText(doors, "2栋1单元"));
        // The door password arrives by its own request after the list, so it is polled for.
        assertTrue(waitFor(() -> findText(doors, "360127") != null));

        tap(doors, "地库电梯厅");
        assertTrue(waitFor(() -> openings.size() == 1));
        // The first tap records door id 5; the later tap on the unit gate records id 7, giving two
        // openings.
        assertEquals(5, openings.get(0).getAsJsonObject().get("door_id").getAsInt());
        assertTrue(waitFor(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast())));

        tap(openDoors(main, "1栋1单元"), "1栋1单元");
        assertTrue(waitFor(() -> openings.size() == 2));
        assertEquals(7, openings.get(1).getAsJsonObject().get("door_id").getAsInt());

        // This door is offline, so only a toast is expected and no opening is recorded.
        tap(openDoors(main, "东侧消防门"), "东侧消防门");
        assertTrue(waitFor(() -> "门禁设备离线，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        // The popup is opened while door 7 is still online, then door 7's status at StandIn is set
        // to 0 before the tap. The toast reset clears the earlier identical text so that waitFor
        // sees the new toast. The count stays at 2.
        View again = openDoors(main, "1栋1单元");
        standIn.backend.find("doors", 7).addProperty("status", 0);
        ShadowToast.reset();
        tap(again, "1栋1单元");
        assertTrue(waitFor(() -> "门禁设备离线，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, openings.size());
    }

    @Test
    public void openDoorReceiverOpensTheDoorItIsGiven() throws Exception {
        standIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        // Sends an explicit intent to the receiver with doorsId given as a string; "1" is a door
        // StandIn has.
        app.sendBroadcast(new Intent(app, OpenTheDoorReceiver.class).putExtra("doorsId", "1"));
        assertTrue(waitFor(() -> openings.size() == 1));
        assertTrue(waitFor(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast())));

        // An unknown id and a missing extra each give their own failure toast, and neither adds an
        // opening.
        app.sendBroadcast(new Intent(app, OpenTheDoorReceiver.class).putExtra("doorsId", "99"));
        assertTrue(waitFor(() -> "门禁不存在".equals(ShadowToast.getTextOfLatestToast())));
        app.sendBroadcast(new Intent(app, OpenTheDoorReceiver.class));
        assertTrue(waitFor(() -> "开门失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, openings.size());
    }

    /** Taps the door button and gives the popup's content once it lists the door. */
    private View openDoors(MainActivity main, String door) throws InterruptedException {
        // Each call taps the button again. It waits until the latest popup shows the given door,
        // because the list fills in only after the requests return.
        main.findViewById(R.id.main_qrCode).performClick();
        assertTrue(waitFor(() -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing() && findText(popup.getContentView(), door) != null;
        }));
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static void tap(View doors, String door) {
        View item = findText(doors, door);
        // The matched text view may have no listener, so this walks up the parents to the first
        // view that has one, which is the clickable row.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** The stand-in answers the path only after the others. */
    @SuppressWarnings("unchecked")
    private void answerLate(String path) throws Exception {
        // Reads the private routes map by reflection to get the current handler for the path, then
        // registers a wrapper that sleeps 600 ms and passes the query on to it. An interrupted
        // sleep is ignored and the reply is sent early.
        Field routes = Backend.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Backend.Route route = ((Map<String, Backend.Route>) routes.get(standIn.backend)).get(path);
        standIn.backend.route(path, q -> {
            try {
                Thread.sleep(600);
            } catch (InterruptedException ignored) {
            }
            return route.answer(q);
        });
    }
}
