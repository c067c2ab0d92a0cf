// Stand-in for the account SDK's (com.solberen.soda) helpers: its preferences name, link text
// without underlines, and the email check (Android's own address pattern).
package com.solberen.soda;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Patterns;

public final class Utility {
    public static final String PREFS_NAME = "com.solberen.soda";

    private Utility() {}

    public static CharSequence stripUnderlines(String html) {
        Spannable text = new SpannableString(Html.fromHtml(html));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setUnderlineText(false);
                }
            }, start, end, 0);
        }
        return text;
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
