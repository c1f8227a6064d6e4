/*
 * Robolectric tests of the face, ID-card and car-plate screens reached from the Mine tab, run
 * against the in-process backend the base class sets up (`standIn.backend` holds its tables and
 * stored files). Each test opens the Mine tab, clicks through to a screen and drives it with
 * shared helpers. Those helpers press dialog buttons, pick values, poll for background work and
 * hand a finished screen's result to the screen that opened it. Checks then cover both the views
 * and the backend rows. Photos are produced by `takePhoto`, which answers the capture intent by
 * writing a JPEG where it asked and returning RESULT_OK. One test points the main host property at
 * a closed port so that a request fails, then restores it.
 */
package com.garvoto.homestead.mine;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static com.garvoto.homestead.mine.MineScreens.click;
import static com.garvoto.homestead.mine.MineScreens.mineTab;
import static com.garvoto.homestead.main.StandIn.next;
import static com.garvoto.homestead.main.LocalBackend.pick;
import static com.garvoto.homestead.mine.MineScreens.popup;
import static com.garvoto.homestead.mine.MineScreens.returnResult;
import static com.garvoto.homestead.mine.MineScreens.row;
import static com.garvoto.homestead.mine.MineScreens.showRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.mine.car_manager.AddCarNumberActivity;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.garvoto.homestead.mine.face_manage.FaceManagerActivity;
import com.garvoto.homestead.mine.face_manage.IntoTheFaceSysActivity;
import com.garvoto.homestead.mine.face_manage.IntoTheIDSysActivity;
import com.garvoto.homestead.mine.face_manage.UpdateCardInfo;
import com.garvoto.homestead.util.FileCacheUtils;
import com.garvoto.homestead.widget.DropChooseParking;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Faces, ID cards and car plates of the Mine tab against the stand-in: the lists, deletion,
 * registering a face with the camera's photo, ID info by hand and by photo, plates of each kind.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAndPlateTest extends StandInTestBase {
    /**
     * The Mine tab, opened anew before every test; tests click its entries to reach faces and
     * plates.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // FileProvider keeps the roots of the first test's data folder; each test has its own.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so reflection must open it before it can be
        // cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Camera and storage permissions are granted up front so the screens go straight to the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main = mineTab(standIn);
    }

    @Test
    public void faceIsListedAndDeleted() throws Exception {
        FaceManagerActivity faces = openFaces();
        RecyclerView list = faces.findViewById(R.id.recycler_view);
        // The seeded face row with this remark must also show its address.
        View face = showRow(list, "备注：本人");
        assertNotNull(findText(face, "地址：1栋1单元101"));

        face.findViewById(R.id.tv_del).performClick();
        // Confirming the dialog sends the delete. The reply arrives asynchronously, so `waitFor`
        // polls until the success toast shows.
        click("提示", "执意删除");
        assertTrue(waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(row(list, "备注：本人"));
        // The seeded table held one face, so an empty table proves the backend deleted it, not
        // only the list.
        assertEquals(0, standIn.backend.table("faces").size());
    }

    @Test
    public void faceIsRegisteredWithTheCamerasPhoto() throws Exception {
        FaceManagerActivity faces = openFaces();
        faces.findViewById(R.id.add_face).performClick();
        IntoTheFaceSysActivity register = next();
        // Ticking the agreement box and then confirming leads to the capture intent that
        // `takePhoto` answers.
        register.findViewById(R.id.face_agreement_check_bg).performClick();
        idle(1);
        register.findViewById(R.id.btn_confirm).performClick();
        // This screen's capture Uri points into its files dir, so the photo is written there.
        takePhoto(register, register.getFilesDir());

        // After the photo a remark popup appears, and its text box holds the remark the new face
        // is saved with.
        PopupWindow remark = popup("确定");
        ((EditText) remark.getContentView().findViewById(R.id.content_et)).setText("母亲");
        click("确定", "确定");
        click("就这样吧", "就这样吧");
        assertTrue(waitFor(register::isFinishing));
        // Request code 9600 is the one the openers in these tests use, so the face list receives
        // the result and reloads.
        returnResult(register, faces, 9600);
        assertNotNull(showRow(faces.findViewById(R.id.recycler_view), "备注：母亲"));
        // The new face is row 2, after the seeded row 1. Its confirmed flag and a stored image
        // that decodes as a picture show that the photo was uploaded with it.
        JsonObject face = standIn.backend.find("faces", 2);
        assertEquals(1, face.get("confirmed").getAsInt());
        assertNotNull(ImageIO.read(new java.io.ByteArrayInputStream(standIn.backend.file(face.get("face_image").getAsString()))));
    }

    @Test
    public void aFailedLoadMoreOfFacesIsRetriedWithTheSamePage() throws Exception {
        JsonObject own = standIn.backend.find("faces", 1);
        // Nineteen copies of the seeded face make twenty rows, with create-time minutes running 59
        // down to 41 so that each copy has a distinct time.
        for (int i = 1; i <= 19; i++) {
            JsonObject face = own.deepCopy();
            face.addProperty("identity_mark", "家人" + i);
            face.addProperty("create_time", String.format("2026-10-01 08:%02d:00", 60 - i));
            standIn.backend.insert("faces", face);
        }
        FaceManagerActivity faces = openFaces();
        RecyclerView list = faces.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = faces.findViewById(R.id.refresh_layout);
        // The first page holds 15 rows, so the other 5 need a load-more. The state check waits for
        // the refresh to settle before load-more is triggered.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 15 && refresh.getState() == RefreshState.None));

        // The second page is asked for while the stand-in cannot be reached, then again once it can.
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening, so a
        // connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The next request goes to the dead port, so the load-more of page two fails.
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + closedPort + "/");
        refresh.autoLoadMore();
        // The failure must raise a popup titled 提示, which is dismissed so it does not cover later
        // taps.
        assertNotNull("no error shown for the failed load-more", popup("提示"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // With the base restored, the retry must ask for page two again: the count goes from 15 to
        // 20 only if the failed page was not skipped.
        System.setProperty("homestead.host.MAIN_HOST", standIn.base);
        assertTrue(waitFor(() -> refresh.getState() == RefreshState.None));
        refresh.autoLoadMore();
        assertTrue("the retried load-more did not bring the second page's 5 faces",
                waitFor(() -> list.getAdapter().getItemCount() == 20));
    }

    @Test
    public void idInfoIsAttachedByHand() throws Exception {
        UpdateCardInfo card = openIdCard();
        ((EditText) card.findViewById(R.id.editName)).setText("李安");
        ((EditText) card.findViewById(R.id.editIdCard)).setText("440305199005011234");
        card.findViewById(R.id.save).performClick();

        assertTrue(waitFor(card::isFinishing));
        // Both values are written to face row 1, the seeded face whose card screen was opened.
        assertEquals("440305199005011234", standIn.backend.find("faces", 1).get("idcard").getAsString());
        assertEquals("李安", standIn.backend.find("faces", 1).get("realname").getAsString());
    }

    @Test
    public void idInfoIsReadFromThePhotoOfTheCard() throws Exception {
        UpdateCardInfo card = openIdCard();
        card.findViewById(R.id.cameraimg).performClick();
        idle(1);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The capture screen is built from the started intent through a controller so that it can
        // be paused and resumed below.
        ActivityController<IntoTheIDSysActivity> controller = Robolectric.buildActivity(IntoTheIDSysActivity.class, open).setup();
        IntoTheIDSysActivity camera = controller.get();
        idle(3);
        // This screen's capture goes to the app's image folder, not to its files dir.
        takePhoto(camera, new File(FileCacheUtils.getAppImagePath()));
        // Pausing and resuming after the photo is what returning from a camera app does. The next
        // check requires that resuming does not start a second capture.
        controller.pause().resume();
        idle(3);
        assertNull("returning to the screen opened the camera again", shadowOf(camera).getNextStartedActivity());

        assertTrue(waitFor(camera::isFinishing));
        // The form fields are filled from the backend's reading of the photo, and the card image
        // is saved on face row 1.
        returnResult(camera, card, 9600);
        assertEquals("李安", ((TextView) card.findViewById(R.id.editName)).getText().toString());
        assertEquals("440305199005011234", ((TextView) card.findViewById(R.id.editIdCard)).getText().toString());
        assertTrue(standIn.backend.find("faces", 1).has("idcard_image"));
    }

    @Test
    public void plateIsListedAndDeletedAndAFailedDeleteCanBeRetried() throws Exception {
        main.findViewById(R.id.mine_chepai).performClick();
        CarNumberManagerActivity plates = next();
        RecyclerView owners = plates.findViewById(R.id.rv_owner_car);
        plates.findViewById(R.id.tv_owner_car).performClick();
        // A plate row shows its province prefix and the rest on two lines, hence the newline in
        // the row text.
        assertTrue(waitFor(() -> row(owners, "粤B\n12345") != null));
        // Delete mode gives each plate cell its own delete button.
        plates.findViewById(R.id.tv_delete_mod).performClick();
        idle(1);

        JsonObject plate = standIn.backend.find("plates", 1);
        // Removing the row without the app knowing makes the first delete fail on the backend with
        // a not-found error popup.
        standIn.backend.table("plates").remove(plate);
        row(owners, "粤B\n12345").findViewById(R.id.btn_delete_this).performClick();
        click("确定删除", "确定删除");
        assertNotNull("no error shown for the failed delete", popup("请求失败 车牌不存在"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // Putting the same row back lets the second attempt succeed, so the cell stays usable
        // after a failed delete.
        standIn.backend.table("plates").add(plate);
        row(owners, "粤B\n12345").findViewById(R.id.btn_delete_this).performClick();
        click("确定删除", "确定删除");
        assertTrue(waitFor(() -> row(owners, "粤B\n12345") == null));
        assertNull(standIn.backend.find("plates", 1));
    }

    @Test
    public void plateOfEachKindIsAdded() throws Exception {
        main.findViewById(R.id.mine_chepai).performClick();
        CarNumberManagerActivity plates = next();
        // Each entry holds a kind number, the tab that opens that section and the section's list;
        // the number also ends the typed plate.
        int[][] sections = {{1, R.id.tv_visitor_car, R.id.rv_visitor_car}, {2, R.id.tv_month_car, R.id.rv_month_car},
                {3, R.id.tv_constants_car, R.id.rv_constants_car}, {4, R.id.tv_owner_car, R.id.rv_owner_car}, {5, R.id.tv_tenant_car, R.id.rv_tenant_car}};
        for (int[] section : sections) {
            plates.findViewById(section[1]).performClick();
            idle(3);
            RecyclerView cells = plates.findViewById(section[2]);
            assertTrue(waitFor(() -> emptyCell(cells) != null));
            emptyCell(cells).performClick();
            AddCarNumberActivity add = next();
            // For example, kind 3 types 粤A12343 and its row then reads 粤A, a line break and 12343.
            String plate = "粤A1234" + section[0];
            ((TextView) add.findViewById(R.id.et_car_num_input)).setText(plate);
            // Kind 1 needs a start time picked. Kinds 2 and 3 need a lot chosen once the parking
            // drop list becomes visible. Kinds 4 and 5 need neither.
            if (section[0] == 1) {
                add.findViewById(R.id.d_select_time).performClick();
                pick(12, 20, 9, 30);
            } else if (section[0] <= 3) {
                assertTrue(waitFor(() -> add.findViewById(R.id.ll_select_parking).getVisibility() == View.VISIBLE));
                ((DropChooseParking) add.findViewById(R.id.d_select_parking)).setSelectedPosition(0);
            }
            add.findViewById(R.id.tv_add_click).performClick();
            assertTrue(plate, waitFor(add::isFinishing));
            returnResult(add, plates, 9600);
            assertNotNull(row(cells, "粤A\n1234" + section[0]));
        }
        // Two plates were seeded, so the added ones are rows 3 to 7 in section order. Row 3 is the
        // kind-1 plate with the picked start in the current year. Rows 4 and 5 are kinds 2 and 3,
        // and the first lot chosen for each is stored as these ids.
        assertEquals(LocalDate.now().getYear() + "-12-20 09:30:00", standIn.backend.find("plates", 3).get("start_time").getAsString());
        assertEquals(2, standIn.backend.find("plates", 4).get("parking_id").getAsInt());
        assertEquals(5, standIn.backend.find("plates", 5).get("parking_id").getAsInt());
        // Two seeded plates plus five added ones make seven.
        assertEquals(7, standIn.backend.table("plates").size());
    }

    @Test
    public void plateTypedInLowerCaseIsAddedInUpperCase() throws Exception {
        main.findViewById(R.id.mine_chepai).performClick();
        CarNumberManagerActivity plates = next();
        plates.findViewById(R.id.tv_owner_car).performClick();
        idle(3);
        RecyclerView cells = plates.findViewById(R.id.rv_owner_car);
        assertTrue(waitFor(() -> emptyCell(cells) != null));
        emptyCell(cells).performClick();
        AddCarNumberActivity add = next();
        ((TextView) add.findViewById(R.id.et_car_num_input)).setText("粤b54321");
        // Lower-case letters are turned upper case as they are typed, and the plate is stored in
        // that form.
        assertEquals("粤B54321", ((TextView) add.findViewById(R.id.et_car_num_input)).getText().toString());

        add.findViewById(R.id.tv_add_click).performClick();
        assertTrue(waitFor(add::isFinishing));
        assertEquals(1, standIn.backend.where("plates", "plate", "粤B54321").size());
    }

    @Test
    public void emptyFaceRemarkLeavesNoLoadingSpinner() throws Exception {
        // Built directly instead of through the face list, since only the remark step is under
        // test.
        IntoTheFaceSysActivity face = Robolectric.buildActivity(IntoTheFaceSysActivity.class).setup().get();
        face.findViewById(R.id.face_agreement_check_bg).performClick();
        idle(1);
        face.findViewById(R.id.btn_confirm).performClick();
        takePhoto(face, face.getFilesDir());
        assertNotNull("no remark popup after the photo", popup("确定"));
        // The loading dialog shown while the photo is handled is waited out, so the later check
        // sees only what the empty-remark confirm leaves.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click("确定", "确定");
        // Confirming with an empty remark must stop at a toast and leave the dialog hidden.
        assertEquals("请输入备注！", ShadowToast.getTextOfLatestToast());
        assertFalse("the loading spinner stays up though nothing is sent", ShadowDialog.getLatestDialog().isShowing());
    }

    private FaceManagerActivity openFaces() throws Exception {
        main.findViewById(R.id.mine_renlian).performClick();
        return next();
    }

    private UpdateCardInfo openIdCard() throws Exception {
        FaceManagerActivity faces = openFaces();
        showRow(faces.findViewById(R.id.recycler_view), "备注：本人").findViewById(R.id.tv_id).performClick();
        return next();
    }

    /** The camera that the screen opened writes its photo (a 480x640 JPEG) where it was asked to, in the folder, and returns. */
    private static void takePhoto(Activity screen, File folder) throws Exception {
        // The capture intent may start only after background work, so its arrival is polled before
        // it is taken.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the last segment of the output Uri is kept and joined to the given folder, so the
        // caller must pass the folder that Uri maps to.
        ImageIO.write(new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, output.getLastPathSegment()));
        // The result data is null, as with a camera that writes to EXTRA_OUTPUT, so the screen
        // must read the file itself.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        idle(2);
    }

    private static View emptyCell(RecyclerView cells) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            // A child without a plate text is the add cell. The first such child is returned, or
            // null if none is laid out yet.
            if (cells.getChildAt(i).findViewById(R.id.tv_car_num) == null) {
                return cells.getChildAt(i);
            }
        }
        return null;
    }
}
