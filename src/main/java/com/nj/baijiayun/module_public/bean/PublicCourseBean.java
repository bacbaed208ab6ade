/*
 * A Gson-filled course record for a list card. Nothing here sets the fields, so JSON keys must
 * match the field names, such as underlinedPrice, and absent keys leave 0, false or null.
 */
package com.nj.baijiayun.module_public.bean;

/**
 * A course as the server sends it.
 */
public class PublicCourseBean {
    private int id;
    private String title;
    private String cover;
    /**
     * The price is kept as text and shown as given, so "199.00" displays as ¥199.00.
     */
    private String price;
    private String underlinedPrice;
    private int salesNum;
    /**
     * A code compared against the constants in CourseTypeUtil.
     */
    private int courseType;
    /**
     * The id sent as play_id when PlayInfoApi is asked where the media is.
     */
    private int playId;
    private boolean hasBuy;
    private boolean vipCourse;
    private boolean joinSpell;
    private boolean hasCoupon;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getUnderlinedPrice() {
        return underlinedPrice;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getPlayId() {
        return playId;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public boolean isVipCourse() {
        return vipCourse;
    }

    public boolean isJoinSpell() {
        return joinSpell;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }
}
