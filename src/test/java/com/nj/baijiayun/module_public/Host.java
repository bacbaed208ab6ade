package com.nj.baijiayun.module_public;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_public.widget.TagBuilder;
import com.nj.baijiayun.stubs.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part in a run or a test: the stand-in server, the launcher screen started with the
 * courses of a JSON file, and the main looper turned while other threads work.
 */
public final class Host {
    private static StubServer server;

    /**
     * Starts the stand-in server once and points BaseApp's base URL setting at it; call it before
     * the app is created.
     */
    public static void startServer() throws IOException {
        // Kept for the whole JVM and never stopped here, so later tests reuse this server and its
        // port, and the URL already in the property stays right.
        if (server == null) {
            server = new StubServer();
            System.setProperty(BaseApp.BASE_URL_PROPERTY, server.url());
        }
    }

    /**
     * Launches the launcher screen with the courses of the file, "{server}" in it standing for the
     * server's URL, and lays the list out.
     */
    public static RecyclerView launch(String coursesFile) throws IOException {
        // startServer() must run first; while server is still null this throws a
        // NullPointerException.
        String json = Files.readString(Paths.get(coursesFile)).replace("{server}", server.url());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra(CourseListActivity.EXTRA_COURSES, json);
        ViewGroup content = Robolectric.buildActivity(CourseListActivity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        // Runs the tasks still queued on the main looper, so work posted during setup is done
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Expects the RecyclerView to be the first child of the content view.
        return (RecyclerView) content.getChildAt(0);
    }

    /**
     * The card laid out at the position.
     */
    public static View card(RecyclerView list, int position) {
        // Gives a NullPointerException for a position that has not been laid out, since no holder
        // exists for it then.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs the main looper until done, for 10 seconds at most; tells whether it got done.
     */
    public static boolean idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause lets other threads, such as server replies, make progress between
                // turns of the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again so the caller can still see it.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * The tags shown before a title, in order.
     */
    public static List<TagBuilder.Tag> tags(TextView title) {
        List<TagBuilder.Tag> tags = new ArrayList<>();
        Spanned text = (Spanned) title.getText();
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            // Every ImageSpan in the title must hold a TagBuilder.Tag; any other drawable throws a
            // ClassCastException.
            tags.add((TagBuilder.Tag) span.getDrawable());
        }
        return tags;
    }
}
