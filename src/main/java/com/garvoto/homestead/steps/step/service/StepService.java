package com.garvoto.homestead.steps.step.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.garvoto.homestead.steps.step.UpdateUiCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts today's steps from the step-counter sensor, which reports the steps since the phone was
 * started. In the preferences file "data": "todayStep" holds the steps of today since this boot
 * (ShutdownReceiver adds them to "missingStep" when the phone shuts down), "missingStep" today's
 * steps of earlier boots; "stepOffset" is the sensor value at which today's count began and
 * "stepDay" the day it belongs to. Today's count is todayStep + missingStep.
 */
public class StepService extends Service implements SensorEventListener {

    private static final String SP_NAME = "data";

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private SharedPreferences sp;
    private UpdateUiCallBack callBack;
    private int stepCount;

    public static void startStepService(Context context) {
        try {
            context.startService(new Intent(context, StepService.class));
        } catch (IllegalStateException e) {
            // Not allowed to start while the app is in the background.
            e.printStackTrace();
        }
    }

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (today().equals(sp.getString("stepDay", ""))) {
            stepCount = (int) (sp.getFloat("todayStep", 0) + sp.getFloat("missingStep", 0));
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    public int getStepCount() {
        return stepCount;
    }

    public void registerCallback(UpdateUiCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        float sinceBoot = event.values[0];
        String day = today();
        float offset = sp.getFloat("stepOffset", 0);
        SharedPreferences.Editor editor = sp.edit();
        if (!day.equals(sp.getString("stepDay", ""))) {
            // A new day starts counting from here.
            offset = sinceBoot;
            editor.putString("stepDay", day).putFloat("missingStep", 0);
        } else if (sinceBoot < offset) {
            // The phone was restarted: the sensor counts from zero again.
            offset = 0;
        }
        float todayStep = sinceBoot - offset;
        editor.putFloat("stepOffset", offset).putFloat("todayStep", todayStep).apply();
        stepCount = (int) (todayStep + sp.getFloat("missingStep", 0));
        if (callBack != null) {
            callBack.updateUi(stepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }
}
