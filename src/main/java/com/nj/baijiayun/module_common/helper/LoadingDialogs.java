/*
 * Returns a new non-cancelable loading dialog on each call; the caller sets its message, shows it
 * and dismisses it.
 */
package com.nj.baijiayun.module_common.helper;

import android.content.Context;

import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;

public class LoadingDialogs {

    public static IosLoadingDialog create(Context context) {
        return new IosLoadingDialog(context);
    }
}
