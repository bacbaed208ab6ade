/*
 * Robolectric test for RxLife.bindLifecycle, bound to a real CourseListActivity. A value pushed
 * from a worker thread must arrive on the main looper, and a value pushed after the activity is
 * destroyed must not arrive.
 */
package com.nj.baijiayun.basic.rxlife;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nj.baijiayun.module_public.CourseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class RxLifeTest {

    @Test
    public void deliversOnTheMainThreadUntilTheScreenIsDestroyed() throws InterruptedException {
        // setup drives the activity to resumed, so the lifecycle observer is added to a live
        // owner.
        ActivityController<CourseListActivity> screen = Robolectric.buildActivity(CourseListActivity.class).setup();
        PublishSubject<String> source = PublishSubject.create();
        List<String> delivered = new ArrayList<>();
        // The subscriber appends " on main" only when it runs on the main looper, so the first
        // assertion checks both delivery and thread.
        source.as(RxLife.bindLifecycle(screen.get()))
                .subscribe(value -> delivered.add(value + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : "")));
        Thread worker = new Thread(() -> source.onNext("a"));
        worker.start();
        // join makes sure onNext has run before the looper is drained, so the value is already
        // queued on the main thread.
        worker.join();
        // observeOn posts to the main looper, which Robolectric holds until idle runs the queued
        // tasks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a on main"), delivered);

        // destroy dispatches ON_DESTROY, which completes takeUntil and unsubscribes from the
        // subject, so "b" has no subscriber.
        screen.destroy();
        source.onNext("b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a on main"), delivered);
    }
}
