/*
 * Builds a TextLang from the attributes of one XML element: Text and Lang are copied as strings
 * through attribute binders registered in the constructor. The type has no child elements or text
 * content. The body loop therefore only rejects or skips whatever it finds until the closing tag
 * is reached, strictly or leniently according to the config's exceptionOnUnreadXml flag.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;


public class TextLang$$TypeAdapter implements TypeAdapter {
    /**
     * Only attributes are mapped here; unlike the other adapters, there is no child element map.
     */
    private Map<String, AttributeBinder> attributeBinders = new HashMap();

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig context, Object target, String name) {
        toXml(writer, context, (TextLang) target, name);
    }

    @Override
    public TextLang fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
        TextLang target = new TextLang();
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            AttributeBinder attributeBinder = this.attributeBinders.get(attributeName);
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, context, target);
            } else if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }
        }
        while (true) {
            // The loop returns only when neither a child element nor text remains, which leaves
            // the reader at this element's closing tag for the caller.
            if (reader.hasElement() || reader.hasTextContent()) {
                if (reader.hasElement()) {
                    if (context.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    // In lenient mode every consecutive child element is skipped whole.
                    // beginElement comes first so that skipRemainingElement starts inside the
                    // child.
                    while (reader.hasElement()) {
                        reader.beginElement();
                        reader.skipRemainingElement();
                    }
                } else if (reader.hasTextContent()) {
                    // Elements are checked before text, and skipping the text lets the outer loop
                    // look again for more elements or the end.
                    if (context.exceptionOnUnreadXml()) {
                        throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                    reader.skipTextContent();
                }
            } else {
                return target;
            }
        }
    }

    // Writing is unsupported: any non-null value fails
    public void toXml(XmlWriter writer, TikXmlConfig context, TextLang target, String name) {
        if (target != null) {
            name.getClass();
            throw null;
        }
    }

    public TextLang$$TypeAdapter() {
        // Binders are keyed by exact attribute name, so the order of Text and Lang in the XML does
        // not matter.
        this.attributeBinders.put("Text", new AttributeBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (TextLang) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, TextLang target) throws IOException {
                // Stored as the raw attribute string; an element without a Text attribute leaves
                // this field untouched.
                target.setText(reader.nextAttributeValue());
            }
        });
        this.attributeBinders.put("Lang", new AttributeBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (TextLang) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, TextLang target) throws IOException {
                // Lang is handled the same way, with no validation or conversion of the value
                // here.
                target.setLang(reader.nextAttributeValue());
            }
        });
    }
}
