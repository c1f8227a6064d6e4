package com.garvoto.homestead.home.notice;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.utils.SharePreUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.home.notice.itemlist.NoticeItemActivity;
import com.garvoto.homestead.home.notice.notice_detail.NoticeDetailWithCommentActivity;
import com.garvoto.homestead.main.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Notices: the menus with their unread counts, a menu's notices, and reading one. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    private LocalBackend backend;

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    @Test
    public void listsMenusOpensOneAndMarksANoticeRead() throws Exception {
        backend = new LocalBackend()
                .reply("/notice/menu", "{\"list\":[{\"id\":3,\"title\":\"Vehicles\",\"cover\":\"\",\"notice_count\":\"2\","
                        + "\"notice\":{\"title\":\"Plate added\",\"create_time\":\"2024-05-01 10:00:00\"}}]}")
                .reply("/notice/list", "{\"list\":[{\"id\":11,\"notice_type\":0,\"is_read\":0,\"media_type\":1,"
                        + "\"title\":\"Gate closed\",\"content\":\"From 22:00\",\"create_time\":\"2024-05-02 09:00:00\",\"author\":\"Office\"}]}");
        LocalBackend.logIn();
        NoticeActivity menus = Robolectric.buildActivity(NoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class)).setup().get();
        View menuRoot = menus.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(menuRoot, "Vehicles") != null));
        assertNotNull(findText(menuRoot, "Plate added"));
        assertNotNull(findText(menuRoot, "2"));

        ((RecyclerView) menus.findViewById(R.id.noticeActivity_Rv)).getChildAt(0).performClick();
        Intent open = shadowOf(menus).getNextStartedActivity();
        assertEquals(NoticeItemActivity.class.getName(), open.getComponent().getClassName());
        NoticeItemActivity items = Robolectric.buildActivity(NoticeItemActivity.class, open).setup().get();
        View itemRoot = items.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(itemRoot, "Gate closed") != null));
        assertNotNull(backend.request("GET /notice/list?token=t1&menu=3&page=1&limit=10"));

        ((RecyclerView) items.findViewById(R.id.notice_item_Rv)).getChildAt(0).performClick();
        Intent detail = shadowOf(items).getNextStartedActivity();
        assertEquals(NoticeDetailWithCommentActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(waitFor(() -> backend.request("POST /notice/read") != null));
        assertTrue(backend.request("POST /notice/read").contains("id=11"));
        // The read reply lowers the menu's unread count.
        assertTrue(waitFor(() -> findText(menuRoot, "1") != null));
    }

    @Test
    public void repliesToAnotherResidentsComment() throws Exception {
        backend = new LocalBackend()
                .reply("/v2/notice/comments", "{\"list\":[{\"id\":21,\"notice_id\":11,\"content\":\"Which gate?\",\"create_time\":\"2024-05-02 10:00:00\","
                        + "\"from\":{\"account_id\":8,\"nickname\":\"Bob\"},\"reply\":[]},{\"id\":22,\"notice_id\":11,\"content\":\"Thanks\","
                        + "\"create_time\":\"2024-05-02 10:05:00\",\"from\":{\"account_id\":3,\"nickname\":\"Ann\"},\"reply\":[]}]}")
                .reply("/v2/notice/comment", "{\"comment\":\"North gate\"}");
        LocalBackend.logIn();
        // What the notice list hands on for a notice with comments: the notice, and its body in the cache.
        SharePreUtils.getUtils().putStringCache("fromHtml", "From 22:00");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailWithCommentActivity.class)
                .putExtra("notice_item_bean", "{\"id\":11,\"title\":\"Gate closed\",\"media_type\":1,\"create_time\":\"2024-05-02 09:00:00\",\"author\":\"Office\"}");
        NoticeDetailWithCommentActivity detail = Robolectric.buildActivity(NoticeDetailWithCommentActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "Which gate?") != null));
        assertNotNull(findText(root, "From 22:00"));
        assertNotNull(backend.request("GET /v2/notice/comments?token=t1&notice_id=11"));

        findText(root, "Thanks").performClick();
        assertEquals("不能回复自己", ShadowToast.getTextOfLatestToast());
        LocalBackend.idle();
        findText(root, "Which gate?").performClick();
        ((TextView) detail.findViewById(R.id.et_content_input)).setText("North?");
        detail.findViewById(R.id.tv_submit).performClick();

        assertTrue(waitFor(() -> findText(root, "回复 Bob:North gate") != null));
        String sent = backend.request("POST /v2/notice/comment");
        assertTrue(sent, sent.contains("notice_id=11") && sent.contains("comment_id=21") && sent.contains("content=North%3F"));
    }
}
