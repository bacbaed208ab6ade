/*
 * Checks CourseTagHelper's two static helpers on views built by hand, much as another module's
 * holder would call them. Each test builds Gson beans from inline JSON, runs one helper and
 * asserts what the views then hold. For the title, the tags are read back through Host.tags, which
 * returns the title's ImageSpan drawables cast to TagBuilder.Tag, in span order.
 */
package com.nj.baijiayun.module_public.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nj.baijiayun.module_public.Host;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.widget.CourseTitleView;
import com.nj.baijiayun.module_public.widget.TagBuilder;
import com.nj.baijiayun.refresh.recycleview.CommonViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * CourseTagHelper called as another module's holder calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTagHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void courseTypeTitleShowsTheCourseTagInItsTypeColourThenTheTags() {
        // A null AttributeSet builds the view as code would, with no XML attributes.
        CourseTitleView title = new CourseTitleView(context, null);
        // courseType 1 is the live type, as the colour asserted below shows, and joinSpell true is
        // expected to add the "拼" tag after the course-type tag.
        PublicCourseBean live = new Gson().fromJson("{\"title\":\"直播课\",\"courseType\":1,\"joinSpell\":true}",
                PublicCourseBean.class);
        CourseTagHelper.setCourseTypeTitle(live, title);
        List<TagBuilder.Tag> tags = Host.tags(title);
        // Exactly two spans are expected: first the course-type tag, with empty text and the live
        // colour as its background, then the spell tag.
        assertEquals(2, tags.size());
        assertEquals("", tags.get(0).text);
        assertEquals(context.getColor(R.color.public_course_type_live), tags.get(0).bgColor);
        assertEquals("拼", tags.get(1).text);
        assertEquals(context.getColor(R.color.public_tag_spell_bg), tags.get(1).bgColor);
        // The title text comes after the tag spans, so only the end of the string is checked.
        assertTrue(title.getText().toString().endsWith("直播课"));
    }

    @Test
    public void bindTeachersFillsTheSlotsAndHidesTheRest() {
        LinearLayout root = new LinearLayout(context);
        // Each slot gets a fresh generated id, so CommonViewHolder can look up its name and icon
        // views by these ids.
        int[] names = new int[3];
        int[] icons = new int[3];
        for (int i = 0; i < 3; i++) {
            TextView name = new TextView(context);
            name.setId(names[i] = View.generateViewId());
            ImageView icon = new ImageView(context);
            icon.setId(icons[i] = View.generateViewId());
            root.addView(name);
            root.addView(icon);
        }
        CommonViewHolder holder = new CommonViewHolder(root);
        List<PublicTeacherBean> teachers = new Gson().fromJson("[{\"name\":\"王老师\"},{\"name\":\"李老师\"}]",
                new TypeToken<List<PublicTeacherBean>>() { }.getType());

        // Two teachers fill three slots: slots 0 and 1 show "王老师" and "李老师", and slot 2 has no
        // teacher.
        CourseTagHelper.bindTeachers(holder, teachers, names, icons);
        assertEquals("李老师", ((TextView) root.findViewById(names[1])).getText().toString());
        // The JSON gives no avatar, yet a drawable is still expected on a filled slot's icon.
        assertNotNull(((ImageView) root.findViewById(icons[1])).getDrawable());
        assertEquals(View.VISIBLE, root.findViewById(icons[1]).getVisibility());
        // Unused slots are INVISIBLE rather than GONE, so they keep their space in the layout.
        assertEquals(View.INVISIBLE, root.findViewById(names[2]).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(icons[2]).getVisibility());

        // A null list counts as no teachers, so all three slots, including those filled above, are
        // hidden.
        CourseTagHelper.bindTeachers(holder, null, names, icons);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, root.findViewById(names[i]).getVisibility());
            assertEquals(View.INVISIBLE, root.findViewById(icons[i]).getVisibility());
        }
    }
}
