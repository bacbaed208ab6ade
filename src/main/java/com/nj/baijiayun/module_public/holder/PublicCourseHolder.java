/*
 * Renders one course card in a recycler list: cover image, current and struck-through prices, a
 * bought badge, a sign-up count and the tagged title. A tap reads the item bound at click time.
 * Open courses are played directly by fetching play info behind a loading dialog, while other
 * courses navigate to the course detail route with the course id.
 */
package com.nj.baijiayun.module_public.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.helper.LoadingDialogs;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PlayInfoApi;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.consts.CourseTypeUtil;
import com.nj.baijiayun.module_public.widget.CourseTitleView;
import com.nj.baijiayun.module_public.widget.PriceTextView;
import com.nj.baijiayun.refresh.recycleview.BaseItemHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.schedulers.Schedulers;

public class PublicCourseHolder extends BaseItemHolder<PublicCourseBean> {


    public PublicCourseHolder(ViewGroup parent) {
        super(parent);
        getConvertView().setOnClickListener(view -> {
            if (CourseTypeUtil.isOpenCourse(getClickModel().getCourseType())) {
                playPublicOpenCourse(getContext(), getClickModel().getPlayId(), getClickModel().getCourseType());
            } else {
                ARouter.getInstance().build("/course/detail")
                        .withInt("courseId", getClickModel().getId())
                        .navigation();
            }

        });
    }

    /**
     * The context must also be a LifecycleOwner because it is cast for RxLife binding. The dialog
     * is shown before the request, and OpenCourseCallback closes it on either outcome.
     */
    public static void playPublicOpenCourse(Context context, int playId, int courseType) {
        IosLoadingDialog dialog = LoadingDialogs.create(context).setMessage("");
        dialog.show();
        // The request runs on the io scheduler and is bound to the context's lifecycle; the play
        // id is sent as a string, with an empty first argument.
        HttpManager.getInstance().getRetrofit().create(PlayInfoApi.class).getPlayInfo("", String.valueOf(playId))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.bindLifecycle((LifecycleOwner) context))
                .subscribe(new OpenCourseCallback(dialog, courseType, context));
    }

    @Override
    public int bindLayout() {
        return R.layout.public_item_course_cover;
    }

    @Override
    public void bindData(PublicCourseBean data, int position, BaseRecyclerAdapter adapter) {
        ImageLoader.with(getContext()).load(data.getCover()).radius(10).into((ImageView) getView(R.id.iv_cover));
        ((PriceTextView) getView(R.id.tv_price_discount)).setBold(true).setDefaultPrice(data.getPrice());
        ((PriceTextView) getView(R.id.tv_price_unline)).setBold(true).setStrikeThrough().setPriceWithFmtTxt(data.getUnderlinedPrice());
        setVisible(R.id.iv_sign_up, data.isHasBuy());
        // Counts above 9999 collapse to a fixed label: 12000 shows as 1万+人已报名, while 9999 shows
        // the number itself.
        setText(R.id.public_tv_sign_up_num, (data.getSalesNum() > 9999 ? "1万+" : data.getSalesNum()) + "人已报名");
        // Shown only for courses that are not open courses.
        setVisibleInVisible(R.id.public_tv_sign_up_num, !CourseTypeUtil.isOpenCourse(data.getCourseType()));
        setCourseTitle(data);


    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }

    /**
     * Overridable; the default adds vip, spell and coupon tags but no course-type tag.
     */
    protected void setCourseTitle(PublicCourseBean data) {
        CourseTagHelper.setCourseTitle(data, (CourseTitleView) getView(R.id.tv_course_name));
    }

}
