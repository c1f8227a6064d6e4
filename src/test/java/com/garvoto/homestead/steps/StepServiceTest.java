package com.garvoto.homestead.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.garvoto.homestead.R;
import com.garvoto.homestead.home.communityhealthy.CommunityHealthyActivity;
import com.garvoto.homestead.steps.step.service.StepService;
import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.rollingtextview.RollingTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The step counter behind "社区健康": StepService counts today's steps from the step sensor, the
 * shutdown receiver keeps them over a restart of the phone, and the screen uploads the count.
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {
    private HttpServer backend;
    private final List<String> uploads = new CopyOnWriteArrayList<>();

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop(0);
        }
    }

    @Test
    public void stepsSurviveShutdownAndAreUploaded() throws Exception {
        startBackend();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("login_bean", "{\"token\":\"t1\",\"estate\":{\"id\":3,\"community\":{\"id\":12}}}").commit();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);

        ServiceController<StepService> boot = bindableService(app);
        CommunityHealthyActivity screen = Robolectric.buildActivity(CommunityHealthyActivity.class).setup().get();
        idle();
        step(sensors, counter, 1000);   // the day's first reading: the count starts here
        step(sensors, counter, 1250);
        assertEquals("250", shown(screen));

        // The phone shuts down; after the restart the sensor counts from zero again.
        app.sendBroadcast(new Intent("android.intent.action.ACTION_SHUTDOWN"));
        idle();
        boot.destroy();
        bindableService(app);
        screen = Robolectric.buildActivity(CommunityHealthyActivity.class).setup().get();
        idle();
        step(sensors, counter, 40);
        assertEquals("290", shown(screen));

        screen.findViewById(R.id.btn_getScore).performClick();
        for (int i = 0; i < 200 && uploads.isEmpty(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0), uploads.get(0).contains("step_num=290") && uploads.get(0).contains("community_no=12"));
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
        idle();
    }

    private static String shown(CommunityHealthyActivity screen) {
        return ((RollingTextView) screen.findViewById(R.id.rollingTextView)).getText().toString();
    }

    private void startBackend() throws Exception {
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            if (exchange.getRequestURI().getPath().equals("/health/upload_step")) {
                uploads.add(URLDecoder.decode(body.toString(StandardCharsets.UTF_8.name()), StandardCharsets.UTF_8.name()));
            }
            byte[] out = "{\"code\":0,\"message\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        backend.start();
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
