/*
 * Runs the points features end to end under Robolectric against the stub backend: daily sign-in,
 * exchanging points for an item, a refused exchange when points are short, and the once-a-day
 * lucky-draw wheel with its prize records. Each test registers a new phone number through me(),
 * can seed fields on the server's user row first, then logs in and moves through the app by
 * clicking views. It then checks two things: what the screens show (text, dialogs, toasts, adapter
 * counts) and the rows the stub server has stored.
 */
package com.aw.citycommunity.jobs;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.dialog.AdDialog;
import com.aw.citycommunity.dialog.AttendanceDialog;
import com.aw.citycommunity.dialog.ExchangeDialog;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MyScoreActivity;
import com.aw.citycommunity.ui.activity.PrizeRecordActivity;
import com.aw.citycommunity.ui.activity.PrizeRecordDetailActivity;
import com.aw.citycommunity.ui.activity.ScoreExchangeActivity;
import com.aw.citycommunity.ui.activity.ScoreExchangeDetailActivity;
import com.aw.citycommunity.ui.activity.ScoreExchangeRecordActivity;
import com.aw.citycommunity.widget.LuckyPanView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.fragment.LuckyDrawFragment;
import dialog.ConfirmDialog;

import static com.aw.citycommunity.jobs.WalletTest.awaitDialog;
import static com.aw.citycommunity.jobs.WalletTest.awaitToast;
import static com.aw.citycommunity.jobs.WalletTest.field;
import static com.aw.citycommunity.jobs.WalletTest.later;
import static com.aw.citycommunity.jobs.WalletTest.money;
import static com.aw.citycommunity.jobs.WalletTest.userRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PointsTest extends AppTestCase {

    /** Registers a user with the given server fields, logs in and shows the Me tab. */
    static IndexActivity me(String phone, String... fields) throws Exception {
        registerUser(phone, "secret1");
        // Fields come as name/value pairs and are written into the stored user row before login.
        // For example, me(phone, "score", "150") sets score to "150". An odd count of strings
        // throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) userRow(phone).addProperty(fields[i], fields[i + 1]);
        IndexActivity index = login(phone, "secret1");
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        // Runs the main looper so the Me tab's views exist before the caller looks them up.
        shadowIdle();
        return index;
    }

    /** Taps the first list row that the screen's adapter drew. */
    static void clickFirstRow(android.support.v7.widget.RecyclerView list) throws Exception {
        // The list has no child rows until it is measured and laid out. Each poll lays it out at a
        // fixed 480x1600 until a row whose holder is an ItemViewHolder appears. Children with any
        // other holder type are ignored.
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            for (int i = 0; i < list.getChildCount(); i++)
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof common.adapter.ItemViewHolder) return true;
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof common.adapter.ItemViewHolder) {
                // The first ItemViewHolder child in layout order is the top row shown.
                list.getChildAt(i).performClick();
                return;
            }
    }

    static int count(Object activity) throws Exception {
        // Reads the activity's private "adapter" field. If that field holds something other than a
        // RecyclerListAdapter, the cast throws.
        return ((common.adapter.RecyclerListAdapter<?>) field(activity, "adapter")).getItemCount();
    }

    @Test
    public void dailySignInAddsPointsOnce() throws Exception {
        IndexActivity index = me("13700000001");
        index.findViewById(R.id.my_score).performClick();
        MyScoreActivity score = follow(index, MyScoreActivity.class);
        TextView sign = (TextView) score.findViewById(R.id.my_score_attendance_tv);
        // The sign-in button's text shows its state, so the tap waits until the offer with +5 is
        // shown.
        await(() -> "立即签到+5".equals(sign.getText().toString()));
        sign.performClick();
        awaitDialog(AttendanceDialog.class);
        await(() -> "今日已签到".equals(sign.getText().toString()));
        // One sign-in stores a score of 5, the same +5 the button showed.
        assertEquals(5, money("13700000001", "score"), 0);
        later();
        // After later(), a second tap must leave the stored score at 5: the day's sign-in counts
        // once.
        sign.performClick();
        shadowIdle();
        assertEquals(5, money("13700000001", "score"), 0);
    }

    @Test
    public void pointsExchangeDetailAndRecords() throws Exception {
        IndexActivity index = me("13700000002", "score", "150");
        index.findViewById(R.id.my_score).performClick();
        MyScoreActivity score = follow(index, MyScoreActivity.class);
        await(() -> score.findViewById(R.id.my_score_change_img) != null);
        score.findViewById(R.id.my_score_change_img).performClick();
        ScoreExchangeActivity list = follow(score, ScoreExchangeActivity.class);
        // The exchange list must hold both items before the first row is opened.
        await(() -> count(list) == 2);
        clickFirstRow((android.support.v7.widget.RecyclerView) list.findViewById(R.id.xrecycler_view));
        ScoreExchangeDetailActivity detail = follow(list, ScoreExchangeDetailActivity.class);
        await(() -> field(detail, "detail") != null);
        detail.findViewById(R.id.exchange_btn).performClick();
        ConfirmDialog confirm = awaitDialog(ConfirmDialog.class);
        ((LinearLayout) confirm.findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        awaitDialog(ExchangeDialog.class);
        // The score starts at 150 and ends at 50, so the first item costs 100 points.
        assertEquals(50, money("13700000002", "score"), 0);

        list.findViewById(R.id.exchange_record_view).performClick();
        // The records screen opens from the exchange list; one exchange gives one record.
        ScoreExchangeRecordActivity records = follow(list, ScoreExchangeRecordActivity.class);
        await(() -> count(records) == 1);
    }

    @Test
    public void exchangeWithTooFewPointsShowsServerMessage() throws Exception {
        IndexActivity index = me("13700000003", "score", "20");
        index.findViewById(R.id.my_score).performClick();
        MyScoreActivity score = follow(index, MyScoreActivity.class);
        // The score screen lists two items itself, and the first one is opened straight from its
        // own list.
        await(() -> count(score) == 2);
        clickFirstRow((android.support.v7.widget.RecyclerView) score.findViewById(R.id.max_recycler_vew));
        ScoreExchangeDetailActivity detail = follow(score, ScoreExchangeDetailActivity.class);
        await(() -> field(detail, "detail") != null);
        detail.findViewById(R.id.exchange_btn).performClick();
        ((LinearLayout) awaitDialog(ConfirmDialog.class).findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        // With 20 points the server refuses. The screen shows the server's message, and the stored
        // score stays at 20.
        awaitToast("积分不足");
        assertEquals(20, money("13700000003", "score"), 0);
    }

    /** Taps the wheel's start button, as a finger would. */
    static void tapStart(LuckyPanView pan) throws Exception {
        // Touches the centre of the wheel's private start-button rectangle. DOWN and UP share the
        // down time t, and UP comes 50 ms later. The wheel's own touch handling decides whether
        // that counts as a press.
        Rect r = (Rect) field(pan, "startBtnRect");
        long t = SystemClock.uptimeMillis();
        pan.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        pan.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    /** Shows the lucky draw page of the Found tab and lets its surface come up (the system's part). */
    static LuckyPanView luckyDraw(IndexActivity index) throws Exception {
        index.findViewById(R.id.index_navbar_friend_rl).performClick();
        shadowIdle();
        ((ViewPager) index.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        shadowIdle();
        // Waits until the wheel view is attached and its sectorCount field reads 4.
        await(() -> index.findViewById(R.id.id_luckypan) != null && (int) field(index.findViewById(R.id.id_luckypan), "sectorCount") == 4);
        LuckyPanView pan = (LuckyPanView) index.findViewById(R.id.id_luckypan);
        // Robolectric creates no real surface, so the surfaceCreated callback is called by hand
        // with the view's own holder.
        pan.surfaceCreated(pan.getHolder());
        return pan;
    }

    @Test
    public void luckyDrawOnceADayThenPrizeRecordAndDetail() throws Exception {
        IndexActivity index = me("13700000004");
        LuckyPanView pan = luckyDraw(index);
        // A user who has not drawn today sees the start button enabled.
        assertTrue((boolean) field(pan, "btnEnabled"));
        tapStart(pan);
        // The draw goes on only after the AdDialog from the tap is closed with its cancel image.
        // The wheel then spins and the server stores exactly one winning record.
        awaitDialog(AdDialog.class).findViewById(R.id.cancel_img).performClick();
        await(() -> pan.isSpinning());
        assertEquals(1, server.backend.db.get("awardWinningRecord").size());

        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_my_trophy_rl).performClick();
        PrizeRecordActivity records = follow(index, PrizeRecordActivity.class);
        // The prize records list shows the single draw, and its first row opens the detail screen.
        await(() -> count(records) == 1);
        clickFirstRow((android.support.v7.widget.RecyclerView) records.findViewById(R.id.xrecycler_view));
        PrizeRecordDetailActivity detail = follow(records, PrizeRecordDetailActivity.class);
        await(() -> field(detail, "record") != null);

        // the same day again: the button shows disabled and the server refuses a second draw
        LuckyPanView again = luckyDraw(login("13700000004", "secret1"));
        assertFalse((boolean) field(again, "btnEnabled"));
        tapStart(again);
        awaitDialog(AdDialog.class).findViewById(R.id.cancel_img).performClick();
        awaitToast("今天已经摇过了");
        assertEquals(1, server.backend.db.get("awardWinningRecord").size());
    }
}
