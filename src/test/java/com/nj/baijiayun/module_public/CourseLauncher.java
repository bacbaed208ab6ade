/*
 * A manual run rather than an assertion test. startServer runs once per class, then run opens the
 * course list and waits until every card's cover has decoded, so each printout shows a loaded
 * image. It then prints each card's fields, and if tap is set it clicks one card and reports the
 * dialog, toast, started activity and detail screen that followed.
 */
package com.nj.baijiayun.module_public;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_public.widget.TagBuilder;
import com.nj.baijiayun.stubs.CourseDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Starts the app as the host does: the stand-in server, then the launcher screen with the courses of
 * the JSON file given as -Dcourses; prints what each card shows, and with -Dtap=N (from 1) taps card N
 * and prints what followed. The README's start command runs it; the test command does not.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseLauncher {

    /**
     * Runs once, before the activity exists, because the app's API calls need the server when a
     * card is tapped.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        Host.startServer();
    }

    @Test
    public void run() throws IOException {
        // Without -Dcourses the path falls back to stubs/courses.json, the same file
        // CourseListTest uses.
        RecyclerView list = Host.launch(System.getProperty("courses", "stubs/courses.json"));
        int count = list.getAdapter().getItemCount();
        // Covers load on the io scheduler and are set through the main looper, so the check is
        // repeated while the looper idles. A card still showing only its placeholder keeps the
        // wait going.
        Host.idleUntil(() -> {
            for (int i = 0; i < count; i++) {
                if (!(((ImageView) Host.card(list, i).findViewById(R.id.iv_cover)).getDrawable() instanceof RoundedBitmapDrawable)) {
                    return false;
                }
            }
            return true;
        });
        // Card numbers printed start from 1, matching the tap property.
        for (int i = 0; i < count; i++) {
            print(i + 1, Host.card(list, i));
        }
        String tap = System.getProperty("tap");
        if (tap != null) {
            // The tap value is 1-based, so tap=1 clicks position 0; a non-numeric value makes
            // parseInt throw.
            tap(Host.card(list, Integer.parseInt(tap) - 1), tap);
        }
    }

    private static void print(int number, View card) {
        TextView title = card.findViewById(R.id.tv_course_name);
        System.out.println("card " + number + ": " + title.getText());
        StringBuilder tags = new StringBuilder();
        for (TagBuilder.Tag tag : Host.tags(title)) {
            // The mask drops the alpha byte, so a colour 0xFFFF8800 prints as #FF8800.
            tags.append(String.format(" [%s bg #%06X text #%06X]", tag.text, tag.bgColor & 0xFFFFFF, tag.textColor & 0xFFFFFF));
        }
        // With no tags, " none" is printed rather than an empty line.
        System.out.println("  title tags:" + (tags.length() == 0 ? " none" : tags));
        System.out.println("  price: " + price(card.findViewById(R.id.tv_price_discount)));
        System.out.println("  underlined price: " + price(card.findViewById(R.id.tv_price_unline)));
        TextView signUps = card.findViewById(R.id.public_tv_sign_up_num);
        System.out.println("  sign-up count: " + signUps.getText() + " (" + visibility(signUps) + ")");
        System.out.println("  sign-up badge: " + visibility(card.findViewById(R.id.iv_sign_up)));
        Drawable cover = ((ImageView) card.findViewById(R.id.iv_cover)).getDrawable();
        System.out.println("  cover: " + (cover instanceof RoundedBitmapDrawable
                ? "loaded, corner radius " + ((RoundedBitmapDrawable) cover).getCornerRadius() : "not loaded"));
    }

    /**
     * Gives the text plus its flags, for example "¥299.00, bold, struck through".
     */
    private static String price(TextView view) {
        int flags = view.getPaintFlags();
        return view.getText() + ((flags & Paint.FAKE_BOLD_TEXT_FLAG) != 0 ? ", bold" : "")
                + ((flags & Paint.STRIKE_THRU_TEXT_FLAG) != 0 ? ", struck through" : "");
    }

    private static String visibility(View view) {
        // The three-way test names GONE as well, which matters because some card views are hidden
        // with INVISIBLE and others with GONE.
        return view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
    }

    private static void tap(View card, String number) {
        // Registered before the click so that an explicit start of the detail activity can be
        // resolved and built below.
        CourseDetailActivity.register();
        System.out.println("tap card " + number);
        card.performClick();
        // The latest dialog is null when the tap opened none, which is the case for a course that
        // is not open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            System.out.println("  loading dialog shown");
            // The dialog is dismissed once the play-info request answers, whether it succeeds or
            // fails.
            Host.idleUntil(() -> !dialog.isShowing());
            System.out.println("  loading dialog " + (dialog.isShowing() ? "still showing" : "dismissed"));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity removes the intent from Robolectric's queue and returns null if
        // nothing was started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null) {
            System.out.println("  started activity: action " + started.getAction() + ", data " + started.getDataString()
                    + ", type " + started.getType() + ", component " + started.getComponent() + ", extras " + started.getExtras());
        }
        // Only an intent with a component is built into an activity; the player's ACTION_VIEW
        // intent has no component.
        if (started != null && started.getComponent() != null) {
            // Passing the started intent lets the detail activity read the extras the tap put in.
            ViewGroup content = Robolectric.buildActivity(CourseDetailActivity.class, started).setup().get()
                    .findViewById(android.R.id.content);
            System.out.println("  detail stand-in shows: " + ((TextView) content.getChildAt(0)).getText());
        }
    }
}
