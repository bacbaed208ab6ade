/*
 * Names the integer course type codes and maps each one to a tag colour resource; isOpenCourse
 * tests for code 3.
 */
package com.nj.baijiayun.module_public.consts;

import com.nj.baijiayun.module_public.R;

/**
 * The server's course type codes.
 */
public class CourseTypeUtil {
    public static final int COURSE_TYPE_LIVE = 1;
    public static final int COURSE_TYPE_VIDEO = 2;
    public static final int COURSE_TYPE_OPEN = 3;

    public static boolean isOpenCourse(int courseType) {
        return courseType == COURSE_TYPE_OPEN;
    }

    /**
     * The colour resource of the course type's tag.
     */
    public static int getCourseTypeColor(int courseType) {
        // Codes 1 to 3 get their own colour. Any other code, such as 0 when the key is absent from
        // the JSON, falls to the default.
        switch (courseType) {
            case COURSE_TYPE_LIVE:
                return R.color.public_course_type_live;
            case COURSE_TYPE_VIDEO:
                return R.color.public_course_type_video;
            case COURSE_TYPE_OPEN:
                return R.color.public_course_type_open;
            default:
                return R.color.public_tag_course_bg;
        }
    }
}
