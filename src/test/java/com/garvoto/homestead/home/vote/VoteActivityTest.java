/*
 * Drives the vote screen opened from the home tab's vote list and checks both what the screens
 * show and what the StandIn backend records. Every screen the code opens is taken with
 * StandIn.next in the order it was started, so the vote screen, each signature pad and the details
 * screen must be taken in that order. sign completes the signature round trip: it takes the pad,
 * draws one stroke, saves it and hands the pad's result back to the screen that asked for it.
 * figures joins three counters so that one string comparison checks them together.
 */
package com.garvoto.homestead.home.vote;

import static com.garvoto.homestead.main.LocalBackend.item;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.home.vote.drawsign.DrawSignActivity;
import com.garvoto.homestead.home.vote.votedetails.VoteDetailsActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Votes from the home tab against the backend stand-in: the candidates, the search, a signed vote, a candidate's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class VoteActivityTest extends StandInTestBase {
    @Test
    public void votesWithinTheLimitFromTheListAndFromACandidate() throws Exception {
        MainActivity main = standIn.startMain();
        // The list fills asynchronously, so waitFor polls until the row with the vote's title
        // exists before it is tapped.
        assertTrue(waitFor(() -> findText(main.findViewById(R.id.home_vote_rev), "最美阳台评选") != null));
        item(findText(main.findViewById(R.id.home_vote_rev), "最美阳台评选")).performClick();
        Activity vote = StandIn.next();
        View root = vote.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "王阿姨") != null));
        // The figures before this code votes are one participant, two votes cast and a limit of
        // two.
        assertEquals("1 2 2", figures(vote));

        ((TextView) vote.findViewById(R.id.vote_select_txt)).setText("李");
        // A search for the surname keeps only the one matching candidate, so the other candidate's
        // row leaves the list and the adapter holds one item.
        vote.findViewById(R.id.vote_select).performClick();
        assertTrue(waitFor(() -> findText(root, "王阿姨") == null));
        assertEquals(1, ((RecyclerView) vote.findViewById(R.id.vote_rcv)).getAdapter().getItemCount());
        // Pending work runs once more before the search box is emptied; the empty search then
        // brings the full list back.
        idle(1);
        ((TextView) vote.findViewById(R.id.vote_select_txt)).setText("");
        vote.findViewById(R.id.vote_select).performClick();
        assertTrue(waitFor(() -> findText(root, "王阿姨") != null));

        // A signed vote for 王阿姨: her votes and the figures follow.
        item(findText(root, "王阿姨")).findViewById(R.id.vote_adapter_button).performClick();
        // The vote button opened the signature pad for result; sign must run before the figures
        // can change.
        sign(vote);
        // The signed vote moves participants from 1 to 2 and votes cast from 2 to 3, while the
        // limit stays at 2.
        assertTrue(waitFor(() -> "2 3 2".equals(figures(vote))));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // The voted candidate's own row now shows one vote.
        assertEquals("1", ((TextView) item(findText(root, "王阿姨")).findViewById(R.id.vote_adapter_ticket)).getText().toString());

        // 李叔's page, and a vote from it: he leads.
        item(findText(root, "李叔")).performClick();
        // Tapping the row itself, not its vote button, opens the candidate's details screen.
        Activity details = StandIn.next();
        assertTrue(details instanceof VoteDetailsActivity);
        assertTrue(waitFor(() -> "1".equals(text(details, R.id.vote_details_ticket))));
        assertTrue(waitFor(() -> text(details, R.id.vote_details_introduce).contains("2栋的阳台是一片小菜园")));
        details.findViewById(R.id.vote_details_to).performClick();
        sign(details);
        // This account's second vote raises this candidate from 1 to 2 votes, which puts them
        // first in the ranking.
        assertTrue(waitFor(() -> "2".equals(text(details, R.id.vote_details_ticket))));
        assertEquals("1", text(details, R.id.vote_details_ranking));

        // Two votes are this vote's limit.
        item(findText(root, "陈老师")).findViewById(R.id.vote_adapter_button).performClick();
        sign(vote);
        // Two votes are used and the limit is 2, so a third signed vote is refused with this
        // toast.
        assertTrue(waitFor(() -> "您的投票次数已用完".equals(ShadowToast.getTextOfLatestToast())));
        // The ballots table holds 4 rows: the 2 votes cast before this code ran plus its 2
        // accepted votes, and nothing for the refused one.
        assertEquals(4, standIn.backend.table("ballots").size());
    }

    /** Signs on the screen that the vote opened and hands the signature back to it. */
    private static void sign(Activity voting) throws Exception {
        // The intent of the activity started for result is kept so that receiveResult can pair the
        // pad's answer with that request.
        Intent open = shadowOf(voting).peekNextStartedActivityForResult().intent;
        Activity pad = StandIn.next();
        assertTrue(pad instanceof DrawSignActivity);
        View hand = pad.findViewById(R.id.draw_sign_hdw);
        long now = SystemClock.uptimeMillis();
        // Down, move and up at rising event times make a single stroke, so the pad has a drawing
        // to save.
        hand.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        hand.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        hand.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 90, 80, 0));
        pad.findViewById(R.id.draw_sign_btn_save).performClick();
        // Saving must finish the pad; otherwise it would have no result to hand back.
        assertTrue(pad.isFinishing());
        // Delivers the pad's result code and intent to the voting screen, as the platform would
        // when the pad closes.
        shadowOf(voting).receiveResult(open, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        // After the signature comes back, the voting screen must not open another screen.
        assertNull(shadowOf(voting).getNextStartedActivity());
    }

    /** Participants, votes cast and the limit, as the vote screen shows them. */
    private static String figures(Activity vote) {
        // For example, after the first signed vote this gives "2 3 2".
        return text(vote, R.id.vote_partake) + " " + text(vote, R.id.vote_invested) + " " + text(vote, R.id.vote_allnumber);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
