/*
 * Files a repair and then a complaint through the two tabs of WarrantyComplaintsActivity, which is
 * opened from the home card, and reads the rows that the StandIn backend stored in its feedbacks
 * table. The repair fragment is the first fragment in the manager and the complaint fragment is
 * the second. Photos and a video go straight into the repair fragment's onActivityResult, using
 * intents that picked and pickedVideo build around real files in the app's files directory. filed
 * looks a stored row up by its content text, so each filing needs its own content. The second test
 * checks that a photo deleted from the grid stays out after a later pick.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.widget.GridImageAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Filing a repair, with a slot and photos, and a complaint, from a home card against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyComplaintsActivityTest extends StandInTestBase {
    @Test
    public void filesARepairAndAComplaint() throws Exception {
        MainActivity main = standIn.startMain();
        assertTrue(waitFor(() -> main.findViewById(R.id.card_repair) != null));
        main.findViewById(R.id.card_repair).performClick();
        WarrantyComplaintsActivity screen = (WarrantyComplaintsActivity) StandIn.next();
        Fragment repair = screen.getSupportFragmentManager().getFragments().get(0);
        View root = repair.getView();
        // A slot label showing on screen means the repair form has loaded its slots.
        assertTrue(waitFor(() -> findText(root, "14:00-16:00") != null));
        // The house field is filled in before anything is typed.
        assertEquals("1栋1单元101", text(root, R.id.warranty_complaints_house));
        ((TextView) root.findViewById(R.id.warranty_complaints_content)).setText("卫生间地漏返水");
        pickType(root, "水电维修");
        idle(1);

        // A repair needs a slot; the next day's slots.
        root.findViewById(R.id.warranty_complaints_Send).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        idle(1);
        // LocalDate.toString gives the ISO date, which the time label must end with once the right
        // arrow has moved it on one day.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        root.findViewById(R.id.warranty_complaints_time_slot_right).performClick();
        assertTrue(waitFor(() -> text(root, R.id.warranty_complaints_time).endsWith(tomorrow)));
        ((View) findText(root, "14:00-16:00").getParent()).performClick();

        // Photos picked twice: each pick uploads only its own. A video picked before their uploads
        // answer stays a video.
        repair.onActivityResult(1569, Activity.RESULT_OK, picked(screen, "a", "b"));
        repair.onActivityResult(1569, Activity.RESULT_OK, picked(screen, "c"));
        repair.onActivityResult(1568, Activity.RESULT_OK, pickedVideo(screen, "v"));
        assertTrue("the uploads did not come back as three photos and a video",
                waitFor(() -> ((BaoXiuFragment) repair).imgs.size() == 3 && ((BaoXiuFragment) repair).videos.size() == 1));
        root.findViewById(R.id.warranty_complaints_Send).performClick();
        // A successful send finishes the activity, so waitFor watches isFinishing rather than a
        // view.
        assertTrue(waitFor(screen::isFinishing));
        assertEquals("提交成功，请等待相关人员处理", ShadowToast.getTextOfLatestToast());
        JsonObject filed = filed("卫生间地漏返水");
        assertEquals("repair", filed.get("type").getAsString());
        assertEquals("水电维修", filed.get("type_text").getAsString());
        // The start time joins the chosen day with the slot's start: tomorrow plus " 14:00" from
        // "14:00-16:00".
        assertEquals(tomorrow + " 14:00", filed.get("start_time").getAsString());
        JsonArray images = filed.getAsJsonArray("image");
        assertEquals(3, images.size());
        // The third image must be a file the backend holds, and the first two entries must differ,
        // so a and b were not stored as one upload.
        assertTrue(images + "", standIn.backend.file(images.get(2).getAsString()) != null && !images.get(0).equals(images.get(1)));
        // The stored video path keeps the picked file's name.
        assertTrue(filed.getAsJsonArray("video").toString(), filed.getAsJsonArray("video").get(0).getAsString().endsWith("v.mp4"));

        // The complaint tab is the second fragment; its fields use the same ids as the repair tab,
        // but its send button is Send1.
        Fragment complaint = screen.getSupportFragmentManager().getFragments().get(1);
        View complaintRoot = complaint.getView();
        assertTrue(waitFor(() -> complaint.isResumed()));
        ((TextView) complaintRoot.findViewById(R.id.warranty_complaints_content)).setText("楼下商铺凌晨卸货");
        pickType(complaintRoot, "噪音扰民");
        complaintRoot.findViewById(R.id.warranty_complaints_Send1).performClick();
        assertTrue(waitFor(() -> filed("楼下商铺凌晨卸货") != null));
        JsonObject complained = filed("楼下商铺凌晨卸货");
        assertEquals("complain", complained.get("type").getAsString());
        // The complaint is filed as anonymous and, since it has no slot, with an empty start time.
        assertEquals(1, complained.get("is_anonymous").getAsInt());
        assertEquals("", complained.get("start_time").getAsString());
    }

    @Test
    public void aDeletedPhotoStaysOutAfterTheNextPick() throws Exception {
        MainActivity main = standIn.startMain();
        assertTrue(waitFor(() -> main.findViewById(R.id.card_repair) != null));
        main.findViewById(R.id.card_repair).performClick();
        WarrantyComplaintsActivity screen = (WarrantyComplaintsActivity) StandIn.next();
        BaoXiuFragment repair = (BaoXiuFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = repair.getView().findViewById(R.id.warranty_complaints_imgs);

        // The first pick must finish uploading, and pending work run, before the grid's first row
        // is deleted.
        repair.onActivityResult(1569, Activity.RESULT_OK, picked(screen, "a", "b"));
        assertTrue(waitFor(() -> repair.imgs.size() == 2));
        idle(1);
        // Deletes photo a, which sits at adapter position 0.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        repair.onActivityResult(1569, Activity.RESULT_OK, picked(screen, "c"));

        // After a, b, then a's deletion and a pick of c, the grid must hold exactly b then c.
        List<LocalMedia> shown = ((GridImageAdapter) grid.getAdapter()).getList();
        assertEquals(2, shown.size());
        assertTrue(shown.get(0).getPath().endsWith("b.jpg"));
        assertTrue(shown.get(1).getPath().endsWith("c.jpg"));
    }

    /** The repair or complaint of the stand-in's store with the content, or null. */
    private JsonObject filed(String content) {
        // Returns the first row whose content matches, by a linear scan; every row must have a
        // content field or getAsString fails.
        for (JsonElement row : standIn.backend.table("feedbacks")) {
            if (content.equals(row.getAsJsonObject().get("content").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Chooses the first type in the picker, which must be the given one. */
    private static void pickType(View root, String type) {
        // Opens the type picker dialog; confirming without scrolling takes its first entry.
        root.findViewById(R.id.warranty_complaints_type_ll).performClick();
        idle(1);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // If the picker's first entry is not the expected type, this assertion fails.
        assertEquals(type, text(root, R.id.warranty_complaints_type));
    }

    /** What the video picker hands back for the named video. */
    private static Intent pickedVideo(Activity activity, String name) throws Exception {
        // Writes 2048 bytes so the video file exists and is not empty.
        File file = new File(activity.getFilesDir(), name + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(file.getAbsolutePath());
        m.setMimeType("video/mp4");
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(m);
        // PictureSelector.putIntentResult wraps the list in the same kind of Intent the picker
        // itself returns.
        return PictureSelector.putIntentResult(media);
    }

    /** What the picture picker hands back for the named images. */
    private static Intent picked(Activity activity, String... names) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getFilesDir(), name + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A 4-by-4 bitmap saved as a quality 90 JPEG, so each file is a real decodable
                // image.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(file.getAbsolutePath());
            // The compressed path is set to the original file and the item is marked compressed,
            // so code that reads the compressed path gets this file.
            m.setCompressPath(file.getAbsolutePath());
            m.setCompressed(true);
            m.setMimeType("image/jpeg");
            media.add(m);
        }
        return PictureSelector.putIntentResult(media);
    }
}
