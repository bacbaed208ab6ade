/*
 * Handles a play-info response like OpenCourseCallback, but forwards a stored position as the
 * second argument of PlayHelper.play instead of a course type.
 */
package com.nj.baijiayun.module_public.holder;

import android.content.Context;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;
import com.nj.baijiayun.module_public.helper.videoplay.PlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.response.PlayInfoResponse;

final class PlayCourseCallback extends BaseCallback<PlayInfoResponse> {
    final  IosLoadingDialog dialog;
    final  int position;
    final  Context context;

    PlayCourseCallback(IosLoadingDialog dialog, int position,Context context) {
        this.dialog = dialog;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onSuccess(PlayInfoResponse data) {
        dialog.dismiss();
        // PlayHelper.play receives the position held since construction, not anything taken from
        // the response.
        PlayHelper.play(data.getData(), position);
    }

    @Override
    public void onFail(Exception e) {
        // Failure closes the dialog and toasts the exception message.
        dialog.dismiss();
        ToastUtil.show(context, e.getMessage());

    }

    @Override
    public void onComplete() {

    }
}
