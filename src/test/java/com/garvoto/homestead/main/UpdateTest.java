/*
 * Tests the update path. updatePrompt launches the app and raises the backend's version only after
 * the launcher has moved on, so the main screen is what meets the newer version; it returns the
 * prompt popup. confirm taps the prompt's button and builds DownloadActivity. The first test
 * grants storage through the request flow and follows the install intent to the downloaded file.
 * The other two grant permissions up front and make the download fail, either by stopping the
 * backend or by pointing the version at a file the backend lacks.
 */
package com.garvoto.homestead.main;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.garvoto.homestead.R;
import com.garvoto.homestead.login.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * A newer version published while the app starts: the main screen prompts the update, and the
 * download screen fetches the package that the stand-in serves and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends StandInTestBase {
    /**
     * Kept in this order; the first entry is compared with the first permission in the activity's
     * last request.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void promptedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        DownloadActivity download = confirm(updatePrompt());
        // Set up front so that the install permission is already held when the download completes.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The activity asks for storage by itself. The test waits for that request, grants the
        // permissions in the shadow, and calls onRequestPermissionsResult with the same request
        // code.
        assertTrue(waitFor(() -> shadowOf(download).getLastRequestedPermission() != null && STORAGE[0].equals(shadowOf(download).getLastRequestedPermission().requestedPermissions[0])));
        shadowOf(app).grantPermissions(STORAGE);
        // Cleared so that the next started activity is the install intent.
        shadowOf(app).clearNextStartedActivities();
        download.onRequestPermissionsResult(shadowOf(download).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is shared through the app's FileProvider, with read permission granted on
        // the URI.
        assertEquals("com.garvoto.homestead.FileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.progress_bar)).getProgress());
        // The saved file is found under files/ in the external files dir, by the URI's last
        // segment. It must equal byte for byte what the backend serves at files/homestead.apk.
        File apk = new File(download.getExternalFilesDir(null), "files/" + install.getData().getLastPathSegment());
        assertArrayEquals(standIn.backend.file("files/homestead.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void failedDownloadReturnsItsMessageAndTheAppSaysSo() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(STORAGE);   // given for an earlier update
        PopupWindow prompt = updatePrompt();
        // The static mainActivity reference is taken before the download so that the cancelled
        // result can be delivered to it later.
        MainActivity main = MainActivity.mainActivity;
        // The backend stops after the prompt was shown but before confirm, so only the download's
        // request fails.
        standIn.stop();   // the network is gone before the download starts
        DownloadActivity download = confirm(prompt);

        assertTrue(waitFor(download::isFinishing));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(download).getResultCode());
        Intent result = shadowOf(download).getResultIntent();
        assertEquals("下载异常！", result.getStringExtra("message"));
        // The failure result is handed to MainActivity by hand, with the download's own intent as
        // the request, and MainActivity then shows its failure popup.
        shadowOf(main).receiveResult(download.getIntent(), Activity.RESULT_CANCELED, result);
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && findText(shadowOf(app).getLatestPopupWindow().getContentView(), "下载失败") != null));
    }

    @Test
    public void aPackageMissingAtTheBackendIsNotHandedToTheInstaller() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(STORAGE);
        // The download then fails while the backend is still running, unlike in the test above.
        standIn.backend.db.getAsJsonObject("version").addProperty("download", "files/homestead-3.40.apk");   // not uploaded
        DownloadActivity download = confirm(updatePrompt());

        assertTrue(waitFor(download::isFinishing));
        // Here the message is the same one given when the connection is lost.
        assertEquals("下载异常！", shadowOf(download).getResultIntent().getStringExtra("message"));
    }

    /** The launcher finds the current version; a newer one appears before the main screen asks: its prompt. */
    private PopupWindow updatePrompt() throws Exception {
        standIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is built here, not through StandIn.launch, so that the version can be
        // changed between its check and MainActivity's start.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        assertTrue(waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null));
        // The newer version and its description are written into the backend's version record. The
        // prompt is found by the description text and must show the version number.
        standIn.backend.db.getAsJsonObject("version").addProperty("version", "3.40");
        standIn.backend.db.getAsJsonObject("version").addProperty("describe", "门禁开门更快了");

        // StandIn.next builds the MainActivity the launcher started; that activity's version check
        // reads the changed record.
        StandIn.next();
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && findText(shadowOf(app).getLatestPopupWindow().getContentView(), "门禁开门更快了") != null));
        PopupWindow prompt = shadowOf(app).getLatestPopupWindow();
        assertNotNull(findText(prompt.getContentView(), "版本号：V3.40"));
        return prompt;
    }

    /** Confirms the update and gives the download screen that opens. */
    private static DownloadActivity confirm(PopupWindow prompt) throws Exception {
        prompt.getContentView().findViewById(R.id.confirm).performClick();
        return (DownloadActivity) StandIn.next();
    }
}
