/*
 * Receives the play-info response for an open course and starts playback once it arrives, or
 * reports the failure.
 */
package com.nj.baijiayun.module_public.holder;

import android.content.Context;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;
import com.nj.baijiayun.module_public.helper.videoplay.PlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.response.PlayInfoResponse;

/**
 * Used by PublicCourseHolder.playPublicOpenCourse; the course type is forwarded as
 * PlayHelper.play's second argument.
 */
final class OpenCourseCallback extends BaseCallback<PlayInfoResponse> {
    final  IosLoadingDialog dialog;
    final  int courseType;
    final  Context context;

    OpenCourseCallback(IosLoadingDialog dialog, int courseType,Context context) {
        this.dialog = dialog;
        this.courseType = courseType;
        this.context = context;
    }

    @Override
    public void onSuccess(PlayInfoResponse data) {
        // Dismissing first closes the loading dialog the caller opened before playback takes over.
        dialog.dismiss();
        PlayHelper.play(data.getData(), courseType);
    }

    @Override
    public void onFail(Exception e) {
        // The dialog is closed on failure too, and the toast shows the exception's own message.
        dialog.dismiss();
        ToastUtil.show(context, e.getMessage());

    }

    @Override
    public void onComplete() {

    }
}
