/*
 * Collects a tag's text and colour resource ids, and build turns them into a Tag drawable sized
 * from the screen density. CourseTitleView puts each built Tag into an ImageSpan in front of the
 * title. Call build after the setters, because getTag returns null before that.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Builds a tag shown before a course title: its text on a block of its background colour.
 */
public class TagBuilder {
    private final Context context;
    private final String text;
    /**
     * Holds colour resource ids, not colours; build resolves them with getColor, which throws if
     * an id is still 0.
     */
    private int bgColor;
    private int textColor;
    private Tag tag;

    public TagBuilder(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public TagBuilder setBgColor(int colorRes) {
        bgColor = colorRes;
        return this;
    }

    public TagBuilder setTextColor(int colorRes) {
        textColor = colorRes;
        return this;
    }

    /**
     * Makes the tag from the values set now; titles set after this show it.
     */
    public void build() {
        // The colours and density are read now, so later setter calls have no effect until build
        // runs again.
        tag = new Tag(text, context.getColor(bgColor), context.getColor(textColor),
                context.getResources().getDisplayMetrics().density);
    }

    /**
     * Package-private, so only this package, such as CourseTitleView, reads the drawable.
     */
    Tag getTag() {
        return tag;
    }

    public static class Tag extends Drawable {
        public final String text;
        public final int bgColor;
        public final int textColor;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float padding;

        /**
         * Sizes are in dp multiplied by density. For example, at density 2 the padding is 6 px,
         * the text is 22 px and the height is round(22 + 12) = 34 px; the width is the larger of
         * 34 and the text width plus 12.
         */
        Tag(String text, int bgColor, int textColor, float density) {
            this.text = text;
            this.bgColor = bgColor;
            this.textColor = textColor;
            padding = 3 * density;
            paint.setTextSize(11 * density);
            int height = Math.round(paint.getTextSize() + 2 * padding);
            // a tag with no text still shows as a square block
            setBounds(0, 0, Math.max(height, Math.round(paint.measureText(text) + 2 * padding)), height);
        }

        @Override
        public void draw(Canvas canvas) {
            paint.setColor(bgColor);
            // The corner radius equals the padding, so the rounding scales with density.
            canvas.drawRoundRect(new RectF(getBounds()), padding, padding, paint);
            paint.setColor(textColor);
            // The baseline is placed so the text's descent ends one padding above the bottom edge,
            // and the text starts one padding from the left.
            canvas.drawText(text, getBounds().left + padding, getBounds().bottom - padding - paint.descent(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
