/*
 * A TextView for prices that prefixes the currency sign and toggles bold and strike-through by
 * editing the paint flags. The setters return this so they can be chained.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class PriceTextView extends TextView {

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceTextView setBold(boolean bold) {
        // Only the fake-bold bit is set or cleared; other flags, such as strike-through, are kept.
        setPaintFlags(bold ? getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG : getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
        return this;
    }

    public PriceTextView setStrikeThrough() {
        // There is no matching call to clear strike-through once it is set.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return this;
    }

    public void setDefaultPrice(String price) {
        setPriceWithFmtTxt(price);
    }

    /**
     * Shows the price after its currency sign.
     */
    public void setPriceWithFmtTxt(String price) {
        // String concatenation turns a null price into "¥null".
        setText("¥" + price);
    }
}
