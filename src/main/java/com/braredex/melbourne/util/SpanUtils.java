/*
 * Helpers for clickable ranges in a SpannableString; a text view acts on them only after
 * enableLinks.
 */
package com.braredex.melbourne.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class SpanUtils {
    public interface OnClickListener {
        void onClick(View widget);
    }

    /** Makes the first occurrence of part in text clickable; part must occur in it. */
    public static void setClickSpan(SpannableString text, String part, final OnClickListener listener) {
        // Only the first occurrence gets the span: in "Agree to terms", part "terms" starts at 9
        // and ends at 14.
        int start = text.toString().indexOf(part);
        // Exclusive on both ends, so text inserted later at either edge stays outside the
        // clickable range.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Without this the TextView does not pass taps to its click spans. */
    public static void enableLinks(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
