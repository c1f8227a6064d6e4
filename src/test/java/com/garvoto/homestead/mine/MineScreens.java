package com.garvoto.homestead.mine;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.main.LocalBackend;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * Test helper of the mine tab's tests: the screens that the app opens (by class or by its
 * homestead:// links) started as Android would, results handed back, and taps on rows, popups and
 * pickers.
 */
final class MineScreens {
    private MineScreens() {
    }

    /** Signs the resident in, starts the program and opens the Mine tab. */
    static MainActivity mineTab(StandIn standIn) throws Exception {
        MainActivity main = standIn.startMain();
        LocalBackend.click(main.findViewById(R.id.main_mine));
        return main;
    }

    /** Taps the row of the Mine tab's list with this label and gives the screen it opens. */
    static <T extends Activity> T openRow(MainActivity main, String label) throws Exception {
        tap(main.findViewById(R.id.mine_function_rv), label);
        return StandIn.next();
    }

    /** Hands the finished screen's result to the screen that started it with this request code. */
    static void returnResult(Activity child, Activity parent, int requestCode) throws Exception {
        Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(parent, requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(2);
    }

    /** Taps the row of the list that shows this text, once the list shows it. */
    static void tap(RecyclerView list, String text) throws InterruptedException {
        showRow(list, text).performClick();
        idle(2);
    }

    /** The row of the list that shows this text, scrolling the list down to it; null when none comes. */
    static View showRow(RecyclerView list, String text) throws InterruptedException {
        waitFor(() -> {
            if (row(list, text) == null) {
                list.scrollBy(0, 40);
            }
            return row(list, text) != null;
        });
        return row(list, text);
    }

    /** The row (item view) of the list that shows this text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The popup showing this text, once it shows; null when none comes. */
    static PopupWindow popup(String text) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> {
            PopupWindow latest = shadowOf(app).getLatestPopupWindow();
            return latest != null && latest.isShowing() && findText(latest.getContentView(), text) != null;
        });
        PopupWindow latest = shadowOf(app).getLatestPopupWindow();
        return latest != null && latest.isShowing() && findText(latest.getContentView(), text) != null ? latest : null;
    }

    /** Taps the button with this text on the popup that shows it. */
    static void click(String popupText, String button) throws InterruptedException {
        findText(popup(popupText).getContentView(), button).performClick();
        idle(2);
    }


}
