/*
 * Builds a dialog in code: a vertical, centred layout holding an indeterminate ProgressBar above a
 * TextView whose text setMessage sets.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog: a spinner above a message.
 */
public class IosLoadingDialog extends Dialog {
    private final TextView message;

    public IosLoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        message = new TextView(context);
        content.addView(message);
        setContentView(content);
        // Neither the back key nor an outside tap closes it, so the code that shows it must
        // dismiss it itself.
        setCancelable(false);
    }

    /**
     * Returns this so that the message can be set and the dialog shown in one chain.
     */
    public IosLoadingDialog setMessage(String text) {
        message.setText(text);
        return this;
    }
}
