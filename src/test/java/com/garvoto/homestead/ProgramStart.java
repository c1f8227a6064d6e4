package com.garvoto.homestead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * The program's start, as README's start command runs it (not part of the test suite): the backend
 * stand-in on 127.0.0.1 (port 8080, or -Dbackend.port), then the app as Android starts it, MyApp from
 * the manifest and LauncherActivity from the launch intent. The main looper runs, and each activity
 * that the app starts is started in turn, until a screen waits for the user; then the texts that show
 * are printed and a screenshot is saved at target/program-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(Integer.getInteger("backend.port", 8080), "stubs/server/data.json");
        String base = "http://127.0.0.1:" + backend.port() + "/";
        System.setProperty("homestead.host.MAIN_HOST", base);
        System.setProperty("homestead.host.CAR_NUMBER", base + "car/");
        System.setProperty("homestead.host.FACE_HOST", base + "face/");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Robolectric.buildActivity(launchedClass(launch), launch).setup().get();

        // Up to a minute of the app's time: follow the screens it opens until one waits for the user.
        for (int step = 0; step < 600 && waitingFor() == null; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(launchedClass(next), next).setup().get();
            }
        }
        View front = waitingFor();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        if (front != null) {
            printTexts(front);
        }
        saveScreenshot(screen.getWindow().getDecorView(), front);
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchedClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The content of the popup or dialog that shows over the screen, or null. */
    private static View waitingFor() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView().getRootView();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws the screen, and the popup or dialog over it, into target/program-start.png. */
    private static void saveScreenshot(View screen, View front) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (front != null && front.getWidth() > 0) {
            int[] at = new int[2];
            front.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
            front.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream("target/program-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/program-start.png");
    }
}
