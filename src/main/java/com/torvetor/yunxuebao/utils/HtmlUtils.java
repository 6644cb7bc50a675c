/*
 * Renders an HTML string as Spanned text, with images loaded by a UrlImageGetter tied to the given
 * TextView. fromHtml returns the text, while bindHtml also sets it on the view. No tag handler is
 * passed, so unsupported tags are ignored.
 */
package com.torvetor.yunxuebao.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.torvetor.yunxuebao.base.UrlImageGetter;

public class HtmlUtils {
    private HtmlUtils(){}

    public static Spanned fromHtml(final Context context, String htmlStr, final TextView textView) {
        return Html.fromHtml(htmlStr, new UrlImageGetter(context, textView), null);
    }

    public static void bindHtml(final Context context, String htmlStr, final TextView textView) {
        Spanned spanned = Html.fromHtml(htmlStr, new UrlImageGetter(context, textView), null);
        textView.setText(spanned);
    }
}
