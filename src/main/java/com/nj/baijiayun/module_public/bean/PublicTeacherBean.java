/*
 * A teacher's name and avatar, read-only; nothing here sets the fields.
 */
package com.nj.baijiayun.module_public.bean;

public class PublicTeacherBean {
    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
