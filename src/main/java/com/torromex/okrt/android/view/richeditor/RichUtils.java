package com.torromex.okrt.android.view.richeditor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the html of a {@link RichEditor}: its plain text, its images, whether it says anything.
 */
public class RichUtils {

    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("\\bsrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE_ATTR = Pattern.compile("\\bstyle\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private RichUtils() {
    }

    /** The text of the html without tags, with entities for spaces and brackets read, trimmed. */
    public static String returnOnlyText(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?i)<br\\s*/?>", "")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        return text.trim();
    }

    /** The src of every image of the html, in order. */
    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return urls;
        }
        Matcher tag = IMG_TAG.matcher(html);
        while (tag.find()) {
            Matcher src = IMG_SRC.matcher(tag.group());
            if (src.find()) {
                urls.add(src.group(1));
            }
        }
        return urls;
    }

    /** True when the html shows nothing: no text besides spaces and no image. */
    public static boolean isEmpty(String html) {
        if (TextUtils.isEmpty(html)) {
            return true;
        }
        return TextUtils.isEmpty(returnOnlyText(html)) && returnImageUrlsFromHtml(html).isEmpty();
    }

    /** The html with every image kept within the width of its view. */
    public static String limitImgSize(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        Matcher tag = IMG_TAG.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (tag.find()) {
            String img = tag.group();
            Matcher style = STYLE_ATTR.matcher(img);
            String limited;
            if (style.find()) {
                limited = img.substring(0, style.start()) + "style=\"max-width:100%;height:auto;" + style.group(1) + "\""
                        + img.substring(style.end());
            } else {
                limited = img.replaceFirst("(?i)<img", "<img style=\"max-width:100%;height:auto;\"");
            }
            tag.appendReplacement(sb, Matcher.quoteReplacement(limited));
        }
        tag.appendTail(sb);
        return sb.toString();
    }
}
