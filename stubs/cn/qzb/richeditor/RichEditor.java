// Stand-in for the rich text editor's view: a WebView showing its HTML in an editable block (when
// editable), with the look RE sets; what the user types comes back through getHtml().
package cn.qzb.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Locale;

public class RichEditor extends WebView {
    private static final String[] FONT_SIZES = {"10px", "13px", "16px", "18px", "24px", "32px", "48px"};
    private volatile String html = "";
    String placeholder = "";
    boolean editable = true;
    int fontSize = 3;
    int textColor = Color.BLACK;
    int[] padding = new int[4];

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void input(String text) {
                html = text;
            }
        }, "editor");
        render();
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html == null ? "" : html;
        render();
    }

    void render() {
        String page = String.format(Locale.ROOT, "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>"
                        + "body{margin:0;padding:%dpx %dpx %dpx %dpx;color:#%06X;font-size:%s}"
                        + "#e{min-height:2em;outline:none}#e:empty:before{content:attr(placeholder);color:#AAA}"
                        + "img{max-width:100%%}</style></head><body><div id=\"e\" contenteditable=\"%b\" "
                        + "placeholder=\"%s\" oninput=\"editor.input(this.innerHTML)\">%s</div></body></html>",
                padding[1], padding[2], padding[3], padding[0], textColor & 0xFFFFFF, FONT_SIZES[fontSize - 1],
                editable, placeholder, html);
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    void exec(String script) {
        evaluateJavascript(script, null);
    }
}
