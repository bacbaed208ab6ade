/*
 * Robolectric tests of the course list loaded from stubs/courses.json: how the cards bind prices,
 * tags, sign-up counts and covers, and what a tap does for open and other courses. The server
 * starts once per class, and each test gets a newly launched list.
 */
package com.nj.baijiayun.module_public;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_public.widget.TagBuilder;
import com.nj.baijiayun.stubs.CourseDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/**
 * The course cards of the launcher screen, with stubs/courses.json: an open course with 12000 sales
 * and play id 101, a bought course with VIP and coupon tags, an open course whose play id the server
 * does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    /**
     * Reassigned before each test by launch, so tests share no views.
     */
    private RecyclerView list;

    @BeforeClass
    public static void startServer() throws IOException {
        Host.startServer();
    }

    /**
     * Relaunching per test keeps one test's clicks and started activities from leaking into the
     * next.
     */
    @Before
    public void launch() throws IOException {
        list = Host.launch("stubs/courses.json");
    }

    private View card(int position) {
        return Host.card(list, position);
    }

    @Test
    public void cardShowsItsCourse() {
        View open = card(0);
        View bought = card(1);
        ImageView cover = open.findViewById(R.id.iv_cover);
        // The cover arrives asynchronously, so the looper is idled until the rounded drawable
        // replaces the placeholder.
        assertTrue(Host.idleUntil(() -> cover.getDrawable() instanceof RoundedBitmapDrawable));
        assertEquals(10f, ((RoundedBitmapDrawable) cover.getDrawable()).getCornerRadius(), 0f);

        TextView price = bought.findViewById(R.id.tv_price_discount);
        TextView underlined = bought.findViewById(R.id.tv_price_unline);
        assertEquals("¥199.00", price.getText().toString());
        // The bought course's price is bold but not struck through, while its underlined price is
        // both bold and struck through.
        assertTrue((price.getPaintFlags() & Paint.FAKE_BOLD_TEXT_FLAG) != 0);
        assertEquals(0, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals("¥299.00", underlined.getText().toString());
        assertTrue((underlined.getPaintFlags() & Paint.FAKE_BOLD_TEXT_FLAG) != 0);
        assertTrue((underlined.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // The open course hides the sign-up badge with GONE; the bought course shows it.
        assertEquals(View.GONE, open.findViewById(R.id.iv_sign_up).getVisibility());
        assertEquals(View.VISIBLE, bought.findViewById(R.id.iv_sign_up).getVisibility());

        TextView openCount = open.findViewById(R.id.public_tv_sign_up_num);
        TextView boughtCount = bought.findViewById(R.id.public_tv_sign_up_num);
        // 12000 sales show in shortened form, while card 2's 9999 is shown in full.
        assertEquals("1万+人已报名", openCount.getText().toString());
        // The open course's count is INVISIBLE, keeping its space, while the bought course's count
        // is visible.
        assertEquals(View.INVISIBLE, openCount.getVisibility());
        assertEquals("356人已报名", boughtCount.getText().toString());
        assertEquals(View.VISIBLE, boughtCount.getVisibility());
        assertEquals("9999人已报名", ((TextView) card(2).findViewById(R.id.public_tv_sign_up_num)).getText().toString());

        TextView title = bought.findViewById(R.id.tv_course_name);
        List<TagBuilder.Tag> tags = Host.tags(title);
        // The VIP tag comes before the coupon tag, in the order the tags are placed before the
        // title.
        assertEquals(2, tags.size());
        assertEquals("会员", tags.get(0).text);
        assertEquals(title.getContext().getColor(R.color.public_tag_vip_bg), tags.get(0).bgColor);
        assertEquals("券", tags.get(1).text);
        assertEquals(title.getContext().getColor(R.color.public_tag_coupon_text), tags.get(1).textColor);
        assertTrue(title.getText().toString().endsWith("英语语法精讲"));
        // The open course's title has no tag spans.
        assertTrue(Host.tags(open.findViewById(R.id.tv_course_name)).isEmpty());
    }

    @Test
    public void tapOnOpenCoursePlaysWhatTheServerAnswersForItsPlayId() {
        card(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The loading dialog must already be showing straight after the click, before the looper
        // runs the request.
        assertTrue(dialog.isShowing());
        assertTrue(Host.idleUntil(() -> !dialog.isShowing()));
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The URL is the one the server returns for play id 101.
        assertEquals("https://media.example.com/open/101.m3u8", play.getDataString());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void tapOnOpenCourseWithUnknownPlayIdToastsTheError() {
        // Card 2's play id is unknown to the server. The request fails, the dialog closes, and the
        // toast shows the HTTP error's message.
        card(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.idleUntil(() -> !dialog.isShowing()));
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        // A failed request starts no activity, so the queue of started activities stays empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tapOnOtherCourseOpensItsDetail() {
        // Registered first so the explicit intent to the detail activity can be resolved.
        CourseDetailActivity.register();
        card(1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the course id 2 as its courseId extra.
        assertEquals(2, detail.getIntExtra("courseId", 0));
    }
}
