package com.nj.baijiayun.basic.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shows the text as a short toast; a null text shows as "null", as a toast cannot show none.
     */
    public static void show(Context context, String text) {
        // A Toast needs a Looper thread, so call this from the main thread.
        Toast.makeText(context, String.valueOf(text), Toast.LENGTH_SHORT).show();
    }
}
