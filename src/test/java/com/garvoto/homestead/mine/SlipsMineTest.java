package com.garvoto.homestead.mine;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.utils.SharePreUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.mine.car_manager.AddCarNumberActivity;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.garvoto.homestead.mine.face_manage.IntoTheFaceSysActivity;
import com.garvoto.homestead.mine.face_manage.IntoTheIDSysActivity;
import com.garvoto.homestead.mine.information.MineInformationActivity;
import com.garvoto.homestead.mine.property_payment.bill_details.BillDetailsActivity;
import com.garvoto.homestead.widget.DropChooseParking;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * Slips in the "mine" screens that gave wrong results: plates, face and ID capture, bill details
 * and the profile's head photo. Each screen runs against a backend on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipsMineTest {
    private HttpServer backend;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final CountDownLatch releaseUpload = new CountDownLatch(1);

    @Before
    public void startBackend() throws Exception {
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.setExecutor(Executors.newCachedThreadPool());
        backend.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // An upload's body is a multipart file, not a form, so only its path is kept.
            boolean upload = path.endsWith("upload/media");
            requests.add(path + " " + (upload ? "" : URLDecoder.decode(body, "UTF-8")));
            if (upload) {
                try {
                    releaseUpload.await();
                } catch (InterruptedException ignored) {
                }
            }
            byte[] reply = replies.getOrDefault(path, "{\"code\":0,\"message\":\"ok\",\"data\":{}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        backend.start();
        String base = "http://127.0.0.1:" + backend.getAddress().getPort() + "/";
        System.setProperty("homestead.host.MAIN_HOST", base);
        System.setProperty("homestead.host.CAR_NUMBER", base + "car/");
        SharePreUtils.getUtils().putStringCache("login_bean", "{\"token\":\"t1\",\"hasProperty\":2,\"request_time\":" + System.currentTimeMillis() + "}");
        SharePreUtils.getUtils().putStringCache("user_bean", "{\"id\":1,\"account\":\"u1\",\"profile\":{\"nickname\":\"n\",\"head_photo\":\"old.jpg\"},"
                + "\"estate\":{\"id\":7,\"address\":\"1-101\",\"community\":{\"id\":3}}}");
    }

    @Before
    public void forgetFileRoots() throws Exception {
        // FileProvider keeps the roots of the first test's data folder; each test has its own.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopBackend() {
        releaseUpload.countDown();
        backend.stop(0);
    }

    @Test
    public void monthlyPlateIsAddedWithoutStartTime() throws Exception {
        replies.put("/car/mobile/selectParkingList", "{\"code\":0,\"data\":[{\"id\":5,\"parkingNumber\":\"A-1\"}]}");
        replies.put("/car/mobile/addPlate", "{\"code\":0,\"data\":{\"id\":9,\"plate\":\"粤B12345\"}}");
        AddCarNumberActivity add = Robolectric.buildActivity(AddCarNumberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCarNumberActivity.class).putExtra("car_type", 2)).setup().get();
        waitFor(() -> add.findViewById(R.id.ll_select_parking).getVisibility() == View.VISIBLE);

        ((TextView) add.findViewById(R.id.et_car_num_input)).setText("粤B12345");
        ((DropChooseParking) add.findViewById(R.id.d_select_parking)).setSelectedPosition(0);
        add.findViewById(R.id.tv_add_click).performClick();

        waitFor(add::isFinishing);
        String sent = find("/car/mobile/addPlate");
        assertTrue(sent, sent.contains("parkingId=5"));
        assertFalse("a monthly plate has no visit time: " + sent, sent.contains("startTime"));
    }

    @Test
    public void failedPlateDeleteCanBeTriedAgain() throws Exception {
        replies.put("/car/mobile/selectPlateList", "{\"code\":0,\"data\":{\"monthlyPlateList\":[{\"id\":4,\"plate\":\"粤B12345\"}]}}");
        replies.put("/car/mobile/deletePlate", "{\"code\":500,\"message\":\"busy\"}");
        CarNumberManagerActivity manager = Robolectric.buildActivity(CarNumberManagerActivity.class).setup().get();
        RecyclerView months = manager.findViewById(R.id.rv_month_car);
        manager.findViewById(R.id.tv_month_car).performClick();
        waitFor(() -> months.getChildCount() > 0);

        View delete = months.getChildAt(0).findViewById(R.id.btn_delete_this);
        delete.performClick();
        click(waitForPopup("确定删除"), "确定删除");
        waitFor(() -> find("/car/mobile/deletePlate") != null);
        assertNotNull("no error shown for the failed delete", waitForPopup("请求失败 busy"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        delete.performClick();
        assertNotNull("after a failed delete the plate can no longer be deleted", waitForPopup("确定删除"));
    }

    @Test
    public void idCardScreenOpensTheCameraOnce() throws Exception {
        grantCameraAndStorage();
        ActivityController<IntoTheIDSysActivity> controller = Robolectric.buildActivity(IntoTheIDSysActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntoTheIDSysActivity.class).putExtra("faceId", 3)).setup();
        idle(3);
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull("the ID card screen never opens the camera", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        controller.pause().resume();
        idle(3);
        assertNull("returning to the screen opened the camera again", shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void emptyFaceRemarkLeavesNoLoadingSpinner() throws Exception {
        grantCameraAndStorage();
        IntoTheFaceSysActivity face = Robolectric.buildActivity(IntoTheFaceSysActivity.class).setup().get();
        face.findViewById(R.id.face_agreement_check_bg).performClick();
        idle(1);
        face.findViewById(R.id.btn_confirm).performClick();
        Intent camera = shadowOf(face).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(face.getFilesDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        face.onActivityResult(IntoTheFaceSysActivity.TAKE_PICTURE, Activity.RESULT_OK, null);
        PopupWindow remark = waitForPopup("确定");
        assertNotNull("no remark popup after the photo", remark);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(remark, "确定");
        idle(2);
        assertEquals("请输入备注！", ShadowToast.getTextOfLatestToast());
        assertFalse("the loading spinner stays up though nothing is sent", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void billDetailsShowTheDiscount() throws Exception {
        replies.put("/manage_cost/bill_detail", "{\"code\":0,\"data\":{\"detail\":{\"id\":2,\"status\":2,\"original_cost\":\"120\","
                + "\"current_cost\":\"100\",\"manage_name\":\"M\",\"billIssue\":{\"bill_name\":\"B\",\"bill_period\":\"P\"},\"bill_detail\":[]}}}");
        BillDetailsActivity bill = Robolectric.buildActivity(BillDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailsActivity.class).putExtra("bill_name", "B").putExtra("bill_id", "2"))
                .setup().get();
        TextView discount = bill.findViewById(R.id.bill_details_discount);
        waitFor(() -> discount.length() > 0);
        assertEquals("20.0", discount.getText().toString());
        assertEquals(View.VISIBLE, discount.getVisibility());
    }

    @Test
    public void profileWaitsForTheNewHeadPhoto() throws Exception {
        MineInformationActivity info = Robolectric.buildActivity(MineInformationActivity.class).setup().get();
        File photo = new File(info.getFilesDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        info.onActivityResult(9600, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        info.findViewById(R.id.tv_sure).performClick();
        idle(2);
        assertEquals("请等待图片上传完毕！", ShadowToast.getTextOfLatestToast());
        assertNull("the profile was saved with the old head photo", find("/account/update_profile"));
    }

    private String find(String path) {
        for (String request : requests) {
            if (request.startsWith(path + " ")) {
                return request;
            }
        }
        return null;
    }

    private static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void click(PopupWindow popup, String text) {
        findText(popup.getContentView(), text).performClick();
        idle(2);
    }

    private static PopupWindow waitForPopup(String text) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PopupWindow[] found = new PopupWindow[1];
        waitFor(() -> {
            PopupWindow latest = shadowOf(app).getLatestPopupWindow();
            if (latest != null && latest.isShowing() && findText(latest.getContentView(), text) != null) {
                found[0] = latest;
            }
            return found[0] != null;
        });
        return found[0];
    }

}
