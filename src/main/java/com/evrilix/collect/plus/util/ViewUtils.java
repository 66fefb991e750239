/*
 * Android view helpers: ButterKnife setters for use with ButterKnife.apply that set visibility,
 * uniform scale or enabled state on each view, a way to show a TextView as a tappable link, and a
 * long-press handler that copies a TextView's text to the clipboard. The clipboard helper is
 * private and reached only through longPressToCopyContent.
 */
package com.evrilix.collect.plus.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

public class ViewUtils {
    public static final ButterKnife.Setter<View, Integer> VIEW_VISIBILITY = (view, value, index) -> view.setVisibility(value);
    /**
     * Sets X and Y scale to the same value, so the view keeps its aspect ratio.
     */
    public static final ButterKnife.Setter<View, Float> VIEW_SCALE_XY = (view, value, index) -> {
        view.setScaleX(value);
        view.setScaleY(value);
    };
    public static final ButterKnife.Setter<View, Boolean> VIEW_ENABLED = (view, value, index) -> view.setEnabled(value);


    /**
     * Does nothing when URLUtil rejects url; otherwise it shows name as an HTML anchor, and
     * LinkMovementMethod lets taps on it follow the link.
     */
    public static void convertTextViewToLink(TextView textView, String url, String name) {
        if (!URLUtil.isValidUrl(url)) return;
        textView.setClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String styledText = "<a href='" + url + "'>" + name + "</a>";
        textView.setText(Html.fromHtml(styledText));
    }

    /**
     * Uses the URL itself as the visible link text.
     */
    public static void convertTextViewToLink(TextView textView, String url) {
        convertTextViewToLink(textView, url, url);
    }

    /**
     * Always returns true, so the long click counts as handled even when copying fails; the toast
     * is shown only after the clip is read back and holds the same text.
     */
    private static boolean copyContentToClipBoard(Context context, String content) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText(content, content);
                clipboard.setPrimaryClip(clip);
                if (clipboard.getPrimaryClip() != null &&
                        clipboard.getPrimaryClip().getItemCount() > 0) {
                    ClipData.Item pasteData = clipboard.getPrimaryClip().getItemAt(0);
                    if (pasteData == null) return false;
                    CharSequence contents = pasteData.getText();
                    if (contents != null && content.contentEquals(contents)) {
                        Toast toast = Toast.makeText(context, "Copied Link", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
        }
        return true;
    }

    /**
     * The text is read once, here, so later changes to the view's text are not what gets copied;
     * empty text or a missing Context leaves no listener installed.
     */
    public static void longPressToCopyContent(TextView view) {
        String content = view.getText().toString();
        Context context = view.getContext();

        if (context == null) return;
        if (TextUtils.isEmpty(content)) return;
        view.setOnLongClickListener(v -> copyContentToClipBoard(context, content));
    }

}
