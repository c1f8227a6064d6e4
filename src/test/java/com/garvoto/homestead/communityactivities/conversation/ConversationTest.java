package com.garvoto.homestead.communityactivities.conversation;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.communityactivities.singlechatdetail.SingleChatDetailActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Chat: a conversation opens through RongIM's rong://<package>/conversation/<type> intent, which
 * the manifest routes to ConversationActivity, and a typed text is sent from its input bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private HttpServer backend;
    private volatile String activeForm;

    @Before
    public void signedInToIm() throws Exception {
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/activity/contact_info", exchange -> reply(exchange,
                "{\"code\":0,\"data\":{\"contact\":{\"account_id\":9,\"nickname\":\"Ann\",\"head_photo\":\"\"}}}"));
        backend.createContext("/activity/group_info", exchange -> reply(exchange,
                "{\"code\":0,\"data\":{\"activities\":{\"id\":5,\"title\":\"Walk\",\"member_num\":12}}}"));
        backend.createContext("/activity/active", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                activeForm = URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            }
            reply(exchange, "{\"code\":0}");
        });
        backend.start();
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putString("login_bean", "{\"token\":\"t1\",\"hasProperty\":2}").commit();
        // What MyApp (after consent) and MainActivity (with the profile's rongyun_token) do.
        RongIM.init(RuntimeEnvironment.getApplication(), "key", true);
        RongIM.connect("acc_1", new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
        idle(1);
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    @Test
    public void privateChatFromContactDetailSendsText() throws Exception {
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), SingleChatDetailActivity.class)
                .putExtra("id", "acc_9");
        SingleChatDetailActivity detail = Robolectric.buildActivity(SingleChatDetailActivity.class, detailIntent)
                .setup().get();
        TextView nickname = detail.findViewById(R.id.user_nickname);
        waitFor(() -> "Ann".contentEquals(nickname.getText()));
        detail.findViewById(R.id.user_private_chat).performClick();

        ConversationActivity chat = openConversation(shadowOf(detail).getNextStartedActivity());
        assertEquals("Ann", ((TextView) chat.findViewById(R.id.tv_tittle)).getText().toString());
        send(chat, "你好");

        assertNotNull("the sent text is not shown", findText(chat.getWindow().getDecorView(), "你好"));
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "acc_9");
        assertEquals(1, sent.size());
        assertEquals("acc_1", sent.get(0).getSenderUserId());
        assertEquals("你好", ((TextMessage) sent.get(0).getContent()).getContent());
    }

    @Test
    public void groupChatOpenedFromListMarksThatGroupActive() throws Exception {
        // The home screen set group 3 when the user last opened an activity's chat from there;
        // now group 5 is opened from the conversation list, which passes no member count.
        MyApp.setGroupId("3");
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(),
                Conversation.ConversationType.GROUP, "5", "Walk");
        ConversationActivity chat = openConversation(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView title = chat.findViewById(R.id.tv_tittle);
        waitFor(() -> "Walk(12)".contentEquals(title.getText()));
        assertEquals("Walk(12)", title.getText().toString());

        send(chat, "hi");
        waitFor(() -> activeForm != null);

        assertNotNull("no activity/active request on a group send", activeForm);
        assertTrue(activeForm, ("&" + activeForm + "&").contains("&id=5&"));
        assertEquals(1, RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "5").size());
    }

    /** Resolves the rong:// intent through the manifest, as Android does, and starts that screen. */
    private static ConversationActivity openConversation(Intent open) {
        assertNotNull(open);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
        assertNotNull("no activity handles " + open.getData(), target);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
    }

    /** Types into the input bar and presses its send key. */
    private static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        EditText input = (EditText) find(root, EditText.class, null);
        assertNotNull("no message input", input);
        input.setText(text);
        find(root, Button.class, "发送").performClick();
        idle(3);
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static View findText(View view, String text) {
        return find(view, TextView.class, text);
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && !(view instanceof EditText && text != null)
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
