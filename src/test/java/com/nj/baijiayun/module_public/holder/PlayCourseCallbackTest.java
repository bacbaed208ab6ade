/*
 * Tests PlayCourseCallback's two outcomes on one loading dialog. On success the dialog is
 * dismissed and a player activity is started with the response's URL and the position given to the
 * constructor. On failure the dialog is dismissed and a toast shows the error.
 */
package com.nj.baijiayun.module_public.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.nj.baijiayun.module_common.helper.LoadingDialogs;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;
import com.nj.baijiayun.module_public.CourseListActivity;
import com.nj.baijiayun.module_public.helper.videoplay.PlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.response.PlayInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayCourseCallbackTest {

    @Test
    public void playsAtItsPositionOrDismissesAndToastsTheError() {
        // CourseListActivity is built with no courses extra and serves only as the host for the
        // dialog and the player launch.
        Activity activity = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        IosLoadingDialog dialog = LoadingDialogs.create(activity);
        dialog.show();
        PlayInfoResponse response = new Gson().fromJson("{\"data\":{\"url\":\"https://media.example.com/7.mp4\"}}",
                PlayInfoResponse.class);
        new PlayCourseCallback(dialog, 7, activity).onSuccess(response);
        assertFalse(dialog.isShowing());
        // Robolectric records started activities on the application rather than running them, so
        // the intent can be checked here.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://media.example.com/7.mp4", play.getDataString());
        // The default of 0 makes sure the 7 comes from the extra and not from the fallback value.
        assertEquals(7, play.getIntExtra(PlayHelper.EXTRA_POSITION, 0));

        // The same dialog is shown again so that the failure path's dismiss can be seen.
        dialog.show();
        new PlayCourseCallback(dialog, 7, activity).onFail(new Exception());
        assertFalse(dialog.isShowing());
        // new Exception() has a null message, and the toast is expected to show it as the text
        // "null".
        assertEquals("null", ShadowToast.getTextOfLatestToast());
    }
}
