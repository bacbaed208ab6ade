package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A course title with its tags in front.
 */
public class CourseTitleView extends TextView {

    public CourseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the built tags of the non-null entries, in order, before the title.
     */
    public void setTitleAndTags(String title, TagBuilder[] tags) {
        // Starts empty on each call, so earlier tags are replaced, not added to.
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (TagBuilder tag : tags) {
            if (tag != null) {
                // Each tag puts its image over one space and adds a space after. Two tags before
                // "Title" give image, space, image, space, "Title".
                text.append(" ", new ImageSpan(tag.getTag()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(' ');
            }
        }
        setText(text.append(title));
    }
}
