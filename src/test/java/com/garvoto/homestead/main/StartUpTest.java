package com.garvoto.homestead.main;

import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.ThirdPartManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/** What the program's start does before any screen: the hot-fix loader asks the stand-in for a patch. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends StandInTestBase {

    @Test
    public void patchLoaderAsksForAPatchAndClearsTheOldOneWhenThereIsNone() throws Exception {
        // A patch kept from an earlier start, for another version.
        File folder = new File(app.getExternalFilesDir(""), "robust/patch");
        folder.mkdirs();
        File old = new File(folder, "patch-3.37.jar");
        old.createNewFile();
        app.getSharedPreferences("robust", Context.MODE_PRIVATE).edit().putString("237", old.getPath()).commit();

        ThirdPartManager.initNormal((MyApp) app, app.getPackageName(), true);   // as MyApp starts the main process

        // The stand-in answers that there is no patch: none is applied, and the old one goes.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("robust").stream().anyMatch(l -> l.msg.equals("patch : "))));
        assertTrue(waitFor(() -> !old.exists()));
        assertTrue(ShadowLog.getLogsForTag("robust").stream().noneMatch(l -> l.msg.contains("applied")));
        assertTrue(waitFor(() -> app.getSharedPreferences("robust", Context.MODE_PRIVATE).getAll().isEmpty()));
    }
}
