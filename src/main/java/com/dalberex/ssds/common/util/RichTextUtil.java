/*
 * Builds styled texts: a price with its currency sign smaller than the number, a coloured range,
 * a text in two sizes/colours/styles, and agreement texts whose two ranges are links.
 */
package com.dalberex.ssds.common.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.dalberex.ssds.common.data.SpannableRich;

public class RichTextUtil {

    /** Taps on the two link ranges of an agreement text. */
    public interface OnRichTextListener {
        void onPrivacyAgreement();

        void onServiceAgreement();
    }

    private static final RichTextUtil INSTANCE = new RichTextUtil();

    public static RichTextUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The first character (the currency sign) at firstSize sp in firstStyle, the rest at
     * restSize sp in restStyle: ("¥12.5", 12, 15, 0, 1) gives a normal 12sp "¥" and a bold 15sp
     * "12.5".
     */
    public SpannableString fontRichText(String text, int firstSize, int restSize, int firstStyle, int restStyle) {
        SpannableString span = new SpannableString(text);
        int split = Math.min(1, text.length());
        span.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(firstStyle), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(restSize, true), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(restStyle), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** Both ranges of rich with their own colour, size and style. */
    public SpannableString fontRichText(SpannableRich rich) {
        SpannableString span = new SpannableString(rich.getContent());
        apply(span, rich.getStart(), rich.getStartEnd(), rich.getColor1(), rich.getStartSize(), rich.getStartStyle());
        apply(span, rich.getEndStart(), rich.getEndEnd(), rich.getColor2(), rich.getEndSize(), rich.getEndStyle());
        return span;
    }

    private static void apply(SpannableString span, int start, int end, int color, int size, int style) {
        if (start >= end) {
            return;
        }
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (size > 0) {
            span.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        span.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** "¥" and the amount without trailing zeros, the sign at signSize sp and the bold number at numberSize sp. */
    public SpannableString priceText(double amount, int signSize, int numberSize) {
        return fontRichText("¥" + StringUtil.formatZero(amount), signSize, numberSize, 0, 1);
    }

    /** text with the characters [start, end) in color (a "#RRGGBB" or "#AARRGGBB" string). */
    public SpannableString spannableRichText(String text, int start, int end, String color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, Math.min(end, text.length()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * rich's content with [start, startEnd) as the service-agreement link and [endStart, endEnd)
     * as the privacy link, both in color1 and without underline. The TextView needs a
     * LinkMovementMethod for the taps to arrive.
     */
    public static SpannableStringBuilder getSpannableText(SpannableRich rich, final OnRichTextListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(rich.getContent());
        final int color = rich.getColor1();
        if (rich.getStart() < rich.getStartEnd()) {
            builder.setSpan(new LinkSpan(color) {
                @Override
                public void onClick(View widget) {
                    listener.onServiceAgreement();
                }
            }, rich.getStart(), rich.getStartEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (rich.getEndStart() < rich.getEndEnd()) {
            builder.setSpan(new LinkSpan(color) {
                @Override
                public void onClick(View widget) {
                    listener.onPrivacyAgreement();
                }
            }, rich.getEndStart(), rich.getEndEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private abstract static class LinkSpan extends ClickableSpan {
        private final int color;

        LinkSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
