/*
 * Builds and caches the small colored tags shown beside course titles, and fills teacher name and
 * avatar slots in list items. Each tag is a lazily created static TagBuilder made with
 * BaseApp.getInstance(), so every caller shares the same four instances and a color change on one
 * is seen by all later users. The title helpers collect tags into arrays, leaving a null in each
 * slot whose flag is false, and hand them to CourseTitleView with the title. bindTeachers walks
 * parallel arrays of view ids and shows or hides each slot according to how many teachers the list
 * holds.
 */
package com.nj.baijiayun.module_public.holder;

import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.consts.CourseTypeUtil;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.widget.CourseTitleView;
import com.nj.baijiayun.module_public.widget.TagBuilder;
import com.nj.baijiayun.refresh.recycleview.CommonViewHolder;

import java.util.List;

public class CourseTagHelper {

    /**
     * Shared by all callers, created on first request and never reset.
     */
    private static TagBuilder courseTag;
    private static TagBuilder spellTag;
    private static TagBuilder couponTag;
    private static TagBuilder vipTag;



    public static TagBuilder getCouponTag() {
        if (couponTag == null) {
            couponTag = new TagBuilder(BaseApp.getInstance(), "券");
        }
        // colors are applied again on every call
        couponTag.setBgColor(R.color.public_tag_coupon_bg);
        couponTag.setTextColor(R.color.public_tag_coupon_text);
        couponTag.build();
        return couponTag;

    }

    /**
     * The text is empty, so this tag is a colored marker whose background setCourseTypeTitle
     * overwrites for each course.
     */
    public static TagBuilder getCourseTag() {
        if (courseTag == null) {
            courseTag = new TagBuilder(BaseApp.getInstance(), "");
            courseTag.setBgColor(R.color.public_tag_course_bg);
            courseTag.setTextColor(R.color.public_tag_course_text);
            courseTag.build();
        }
        return courseTag;

    }

    public static TagBuilder getSpellTag() {
        if (spellTag == null) {
            spellTag = new TagBuilder(BaseApp.getInstance(), "拼");
            spellTag.setBgColor(R.color.public_tag_spell_bg);
            spellTag.setTextColor(R.color.public_tag_spell_text);
            spellTag.build();
        }
        return spellTag;

    }

    public static TagBuilder getVipTag() {
        if (vipTag == null) {
            vipTag = new TagBuilder(BaseApp.getInstance(), "会员");
            vipTag.setBgColor(R.color.public_tag_vip_bg);
            vipTag.setTextColor(R.color.public_tag_vip_text);
            vipTag.build();
        }
        return vipTag;

    }
    public static void setCourseTitle(PublicCourseBean data, CourseTitleView courseTitleView) {
        courseTitleView.setTitleAndTags(data.getTitle(), getTags(data.isVipCourse(), data.isJoinSpell(), data.isHasCoupon()));
    }
    /**
     * Recolors the shared course tag for this course's type before building the array, so the last
     * bound course decides the color that any later getCourseTag caller sees.
     */
    public static void setCourseTypeTitle(PublicCourseBean data, CourseTitleView courseTitleView) {
        TagBuilder tagBuilder = getCourseTag();
        tagBuilder.setBgColor(CourseTypeUtil.getCourseTypeColor(data.getCourseType()));
        tagBuilder.build();
        courseTitleView.setTitleAndTags(data.getTitle(), getCourseTags(data.isVipCourse(), data.isJoinSpell(), data.isHasCoupon()));
    }

    /**
     * Always four slots with the course tag first; for example, vip=false, spell=true, coupon=true
     * gives {course, null, spell, coupon}.
     */
    public static TagBuilder[] getCourseTags(boolean isVipCourse, boolean isJoinSpell, boolean isHasCoupon) {
        return new TagBuilder[]{getCourseTag(),
                isVipCourse ? getVipTag() : null,
                isJoinSpell ? getSpellTag() : null,
                isHasCoupon ? getCouponTag() : null};

    }
    /**
     * Three slots in vip, spell, coupon order; an absent tag leaves a null rather than shrinking
     * the array.
     */
    public static TagBuilder[] getTags(boolean isVipCourse, boolean isJoinSpell, boolean isHasCoupon) {
        return new TagBuilder[]{isVipCourse ? getVipTag() : null,
                isJoinSpell ? getSpellTag() : null,
                isHasCoupon ? getCouponTag() : null};

    }

    /**
     * teacherNames drives the loop, so teacherIcons needs at least as many entries. With three
     * slots and two teachers, slots 0 and 1 get a name and avatar and are shown, while slot 2 is
     * hidden; a null list hides every slot.
     */
    public static void bindTeachers(CommonViewHolder holder,
                                     List<PublicTeacherBean> mData,
                                     int[] teacherNames,
                                     int[] teacherIcons) {
        if (mData == null) {
            for (int i = 0; i < teacherNames.length; i++) {
                setTeacherVisibility(i, false, holder, teacherNames, teacherIcons);
            }
            return;
        }
        for (int i = 0; i < teacherNames.length; i++) {
            if (i <= mData.size() - 1) {
                holder.setText(teacherNames[i], mData.get(i).getName());
                ImageLoader.with(holder.getConvertView().getContext()).
                        load(mData.get(i).getAvatar()).
                        defaultOptions().into((ImageView) holder.getView(teacherIcons[i]));
                setTeacherVisibility(i, true, holder, teacherNames, teacherIcons);
            } else {
                setTeacherVisibility(i, false, holder, teacherNames, teacherIcons);
            }
        }
    }
    private static void setTeacherVisibility(int i, boolean visibility, CommonViewHolder holder,
                                             int[] teacherNames, int[] teacherIcons) {
        holder.setVisibleInVisible(teacherNames[i], visibility);
        holder.setVisibleInVisible(teacherIcons[i], visibility);

    }
}
