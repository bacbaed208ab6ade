package com.nj.baijiayun.module_public.helper.videoplay;

import android.content.Intent;
import android.net.Uri;

import com.nj.baijiayun.module_public.BaseApp;

public class PlayHelper {
    public static final String EXTRA_POSITION = "position";

    /**
     * Hands the media to the platform's player.
     */
    public static void play(PlayInfo playInfo, int position) {
        // FLAG_ACTIVITY_NEW_TASK is needed because an Application context, not an Activity, starts
        // the intent; Android refuses a non-Activity start without it.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(playInfo.getUrl()), "video/*")
                .putExtra(EXTRA_POSITION, position)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.getInstance().startActivity(intent);
    }
}
