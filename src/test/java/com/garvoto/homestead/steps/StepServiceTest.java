package com.garvoto.homestead.steps;

import static com.garvoto.homestead.main.LocalBackend.item;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.garvoto.homestead.R;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.home.communityhealthy.CommunityHealthyActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.steps.step.service.StepService;
import com.google.gson.JsonObject;
import com.yy.mobile.rollingtextview.RollingTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The step counter behind the home tab's "社区健康": StepService counts today's steps from the step
 * sensor, the shutdown receiver keeps them over a restart of the phone, and the screen uploads the
 * count to the backend stand-in, which keeps one count a resident and day.
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest extends StandInTestBase {

    @Test
    public void stepsSurviveShutdownAndAreUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);

        ServiceController<StepService> boot = bindableService(app);
        MainActivity main = standIn.startMain();
        CommunityHealthyActivity screen = openHealth(main);
        step(sensors, counter, 1000);   // the day's first reading: the count starts here
        step(sensors, counter, 1250);
        assertEquals("250", shown(screen));

        // The phone shuts down; after the restart the sensor counts from zero again.
        app.sendBroadcast(new Intent("android.intent.action.ACTION_SHUTDOWN"));
        idle(1);
        boot.destroy();
        bindableService(app);
        screen = openHealth(main);
        step(sensors, counter, 40);
        assertEquals("290", shown(screen));

        screen.findViewById(R.id.btn_getScore).performClick();
        assertTrue(waitFor(() -> today().size() == 1));
        JsonObject kept = today().get(0);
        assertEquals(7, kept.get("community_id").getAsInt());
        assertEquals(290, kept.get("step_num").getAsInt());

        // A later upload of the day replaces the count.
        step(sensors, counter, 100);
        idle(1);
        screen.findViewById(R.id.btn_getScore).performClick();
        assertTrue(waitFor(() -> kept.get("step_num").getAsInt() == 350));
        assertEquals(1, today().size());
    }

    /** The resident's counts of today in the stand-in's store. */
    private List<JsonObject> today() {
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject row : standIn.backend.where("steps", "account_id", 1)) {
            if (LocalDate.now().toString().equals(row.get("step_date").getAsString())) {
                today.add(row);
            }
        }
        return today;
    }

    /** The home tab's "社区健康" shortcut opens the screen, which binds the service. */
    private static CommunityHealthyActivity openHealth(MainActivity main) throws Exception {
        assertTrue(waitFor(() -> findText(main.findViewById(R.id.home_function), "社区健康") != null));
        item(findText(main.findViewById(R.id.home_function), "社区健康")).performClick();
        Activity screen = StandIn.next();
        idle(1);
        return (CommunityHealthyActivity) screen;
    }

    /** A new StepService, handed to bindService as Android would hand the running one. */
    private static ServiceController<StepService> bindableService(Application app) {
        ServiceController<StepService> service = Robolectric.buildService(StepService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StepService.class), service.get().onBind(null));
        return service;
    }

    private static void step(SensorManager sensors, Sensor counter, float sinceBoot) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{sinceBoot}).build());
        idle(1);
    }

    private static String shown(CommunityHealthyActivity screen) {
        return ((RollingTextView) screen.findViewById(R.id.rollingTextView)).getText().toString();
    }
}
