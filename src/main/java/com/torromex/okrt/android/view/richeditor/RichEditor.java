/*
 * Hosts an editable html page in a WebView and keeps its html and look on the Java side. render()
 * writes the held html, colours and padding into the page. Each setter stores its value and also
 * patches the live page through exec(), and onPageFinished writes all the values again through
 * applyState(). Formatting commands go through execCommand(), which reports the new html straight
 * back. Edits made in the page return through the Bridge and are posted to the main thread before
 * they update mContents and the listener.
 */
package com.torromex.okrt.android.view.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A rich text editor in a WebView. The html is held here and shown as the body of a small page
 * whose body is contenteditable; edits in the page come back through a JavaScript interface, and
 * the formatting commands are sent to the page as document.execCommand calls.
 */
public class RichEditor extends WebView {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface ImageClickListener {
        void onImageClick(String imageUrl);
    }

    /**
     * Name under which the Bridge is exposed to the page; the page script and execCommand() both
     * call it by this name, so all three must change together.
     */
    private static final String JS_NAME = "RichEditorBridge";

    /**
     * Non-null only once field initialisers have run, which is what exec() tests for.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The last html set here or reported by the page; never null, as both writers map null to "".
     * Page updates arrive through a posted task, so right after an edit getHtml() can still return
     * the old html.
     */
    private String mContents = "";
    private boolean inputEnabled = true;
    /**
     * These settings are kept so that render() and applyState() can rebuild the page's look; the
     * padding values are view pixels.
     */
    private int editorBackgroundColor = Color.TRANSPARENT;
    private String fontColor = "#1B1B4E";
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private OnTextChangeListener mTextChangeListener;
    private ImageClickListener mImageClickListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Settings made while the page was loading are applied to it now.
                applyState();
            }
        });
        // Added before render() so the bridge is present when the first page loads and its script
        // runs.
        addJavascriptInterface(new Bridge(), JS_NAME);
        render();
    }

    /** Calls from the page; they arrive on a WebView thread and are passed to the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void onTextChange(String html) {
            mainHandler.post(() -> {
                // A null from the page is stored as "" so getHtml() stays non-null.
                mContents = html == null ? "" : html;
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChange(mContents);
                }
            });
        }

        @JavascriptInterface
        public void onImageClick(String url) {
            mainHandler.post(() -> {
                if (mImageClickListener != null) {
                    mImageClickListener.onImageClick(url);
                }
            });
        }
    }

    /** Shows the held html as the editable body of the page. */
    private void render() {
        // Padding is held in device pixels; dividing by density gives CSS px, which track dp under
        // the device-width viewport. For example 30px at density 3 gives 10px, and fractions are
        // truncated. The shorthand order is top, right, bottom, left.
        float density = getResources().getDisplayMetrics().density;
        String page = "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>"
                + "html,body{margin:0;height:100%;}"
                + "body{overflow:auto;word-wrap:break-word;color:" + fontColor + ";"
                + "background-color:" + cssColor(editorBackgroundColor) + ";"
                + "padding:" + (int) (paddingTop / density) + "px " + (int) (paddingRight / density) + "px "
                + (int) (paddingBottom / density) + "px " + (int) (paddingLeft / density) + "px;"
                + "box-sizing:border-box;outline:0;}"
                + "img{max-width:100%;height:auto;}"
                + "</style></head>"
                + "<body id=\"editor\" contenteditable=\"" + inputEnabled + "\">" + mContents + "</body>"
                + "<script>"
                + "var editor=document.getElementById('editor');"
                + "editor.addEventListener('input',function(){" + JS_NAME + ".onTextChange(editor.innerHTML);});"
                + "editor.addEventListener('click',function(e){if(e.target&&e.target.tagName==='IMG'){"
                + JS_NAME + ".onImageClick(e.target.src);}});"
                + "</script></html>";
        // Replaces the whole document, so the old page's caret and selection are gone; the new
        // script registers the input and click listeners again.
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    private void applyState() {
        float density = getResources().getDisplayMetrics().density;
        exec("var e=document.getElementById('editor');"
                + "e.contentEditable=" + inputEnabled + ";"
                + "e.style.backgroundColor=" + quote(cssColor(editorBackgroundColor)) + ";"
                + "e.style.color=" + quote(fontColor) + ";"
                + "e.style.padding=" + quote((int) (paddingTop / density) + "px " + (int) (paddingRight / density) + "px "
                + (int) (paddingBottom / density) + "px " + (int) (paddingLeft / density) + "px") + ";");
    }

    private void exec(String script) {
        if (mainHandler == null) {
            // Called from the WebView constructor, before this class is set up; render() applies it.
            return;
        }
        // The result of the script is not needed, so there is no callback.
        evaluateJavascript(script, null);
    }

    private void execCommand(String command, String value) {
        // The value goes through quote(), so any text becomes one JavaScript string literal; a
        // null value becomes JavaScript null. The html is then reported through the bridge at
        // once, so formatting changes reach mContents and the listener just as typing does.
        exec("document.execCommand('" + command + "', false, " + (value == null ? "null" : quote(value)) + ");"
                + JS_NAME + ".onTextChange(document.getElementById('editor').innerHTML);");
    }

    /** A JavaScript string literal of the text. */
    static String quote(String text) {
        // Escapes quotes and backslashes so the text cannot close the literal early, escapes line
        // breaks and U+2028/U+2029 so the literal stays on one line, and writes '<' as \x3C. For
        // example it's "x" becomes 'it\'s \"x\"'.
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\x3C"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.append("'").toString();
    }

    private static String cssColor(int color) {
        // Alpha becomes the 0..1 fraction that CSS expects; for example 0x80FF0000 gives
        // rgba(255,0,0,0.5019608).
        return "rgba(" + Color.red(color) + "," + Color.green(color) + "," + Color.blue(color) + ","
                + (Color.alpha(color) / 255f) + ")";
    }

    private static String hexColor(int color) {
        // The alpha byte is masked off: 0x80FF0000 gives #FF0000.
        return String.format("#%06X", 0xFFFFFF & color);
    }

    private static String escapeAttribute(String text) {
        if (text == null) {
            return "";
        }
        // & is replaced first so that the & of the entities added after it is not escaped a second
        // time.
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public void setHtml(String contents) {
        mContents = contents == null ? "" : contents;
        // Unlike the other setters this reloads the page instead of patching it; onPageFinished
        // then writes the settings onto the new page.
        render();
    }

    public String getHtml() {
        return mContents;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setImageClickListener(ImageClickListener listener) {
        mImageClickListener = listener;
    }

    public void setInputEnabled(boolean enabled) {
        // The field is stored first, so a later render() or applyState() keeps the value even when
        // the page is not loaded yet.
        inputEnabled = enabled;
        exec("document.getElementById('editor').contentEditable=" + enabled + ";");
    }

    public void setEditorBackgroundColor(int color) {
        editorBackgroundColor = color;
        // Colours the view behind the page as well as the page body.
        setBackgroundColor(color);
        exec("document.getElementById('editor').style.backgroundColor=" + quote(cssColor(color)) + ";");
    }

    public void setEditorFontColor(int color) {
        fontColor = hexColor(color);
        exec("document.getElementById('editor').style.color=" + quote(fontColor) + ";");
    }

    /** The padding of the text inside the page, in pixels like View padding. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // super.setPadding is not called, so the view's own padding stays as it was and these
        // values are used only inside the page.
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        float density = getResources().getDisplayMetrics().density;
        exec("document.getElementById('editor').style.padding=" + quote((int) (top / density) + "px "
                + (int) (right / density) + "px " + (int) (bottom / density) + "px " + (int) (left / density) + "px") + ";");
    }

    public void focusEditor() {
        // Focus reaches the view before the page element; clearFocusEditor does the reverse,
        // blurring the element before the view gives up focus.
        requestFocus();
        exec("document.getElementById('editor').focus();");
    }

    public void clearFocusEditor() {
        exec("document.getElementById('editor').blur();");
        clearFocus();
    }

    public void undo() {
        execCommand("undo", null);
    }

    public void redo() {
        execCommand("redo", null);
    }

    public void setBold() {
        execCommand("bold", null);
    }

    public void setItalic() {
        execCommand("italic", null);
    }

    public void setUnderline() {
        execCommand("underline", null);
    }

    public void setAlignLeft() {
        execCommand("justifyLeft", null);
    }

    public void setAlignCenter() {
        execCommand("justifyCenter", null);
    }

    public void setAlignRight() {
        execCommand("justifyRight", null);
    }

    public void setBullets() {
        execCommand("insertUnorderedList", null);
    }

    public void setNumbers() {
        execCommand("insertOrderedList", null);
    }

    /** The colour of the selected text, or of the text typed next. */
    public void setTextColor(int color) {
        execCommand("foreColor", hexColor(color));
    }

    /** The background of the selected text, or of the text typed next; 0 (transparent) clears it. */
    public void setTextBackgroundColor(int color) {
        // styleWithCSS makes hiliteColor write an inline style. It runs as its own command, so the
        // html is reported twice.
        execCommand("styleWithCSS", "true");
        // Only an alpha of 0 clears the background; any other alpha is dropped by hexColor.
        execCommand("hiliteColor", Color.alpha(color) == 0 ? "transparent" : hexColor(color));
    }

    public void setTextColorAndBg(int textColor, int backgroundColor) {
        setTextColor(textColor);
        setTextBackgroundColor(backgroundColor);
    }

    public void insertImage(String url, String alt) {
        // The url and alt are escaped for the attribute, and execCommand then quotes the whole
        // html into the script; a line break follows the image.
        execCommand("insertHTML", "<img src=\"" + escapeAttribute(url) + "\" alt=\"" + escapeAttribute(alt)
                + "\" style=\"max-width:100%\"/><br/>");
    }

    public void insertLink(String href, String title) {
        // The same escaping is used, and here the title is escaped as element text.
        execCommand("insertHTML", "<a href=\"" + escapeAttribute(href) + "\">" + escapeAttribute(title) + "</a><br/>");
    }
}
