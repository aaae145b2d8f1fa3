package view;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;

/**
 * Renders the one custom tag it is made for, e.g. {@code <mfont size='45px'>12</mfont>}, with its
 * text at the given pixel size. Html hands tag handlers no attributes, so they are read from the
 * parser's element being opened.
 */
public class HtmlTagHandler implements Html.TagHandler {
    private final String tagName;
    private int start;
    private int size;

    public HtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tag.equalsIgnoreCase(tagName)) {
            return;
        }
        if (opening) {
            start = output.length();
            String value = attribute(xmlReader, "size");
            size = value == null ? 0 : Integer.parseInt(value.replace("px", "").trim());
        } else if (size > 0) {
            output.setSpan(new AbsoluteSizeSpan(size), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static String attribute(XMLReader xmlReader, String name) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            return ((Attributes) attsField.get(element)).getValue(name);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
