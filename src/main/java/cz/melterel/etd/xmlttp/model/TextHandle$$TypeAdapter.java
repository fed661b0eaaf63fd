/*
 * Builds a TextHandle from XML. The Handle attribute is copied as a string, and a TextLang child
 * element is parsed by the config's TextLang adapter and stored as a single value. Attributes and
 * child tags are dispatched through two binder maps filled in the constructor. Anything not found
 * in them is rejected or skipped according to exceptionOnUnreadXml, and the read ends at the
 * element's closing tag.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;


public class TextHandle$$TypeAdapter implements TypeAdapter {
    /**
     * Attribute name to binder, matched exactly, so a differently cased attribute counts as
     * unmapped.
     */
    private Map<String, AttributeBinder> attributeBinders = new HashMap();
    private Map<String, ChildElementBinder> childElementBinders = new HashMap();

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig context, Object target, String name) {
        toXml(writer, context, (TextHandle) target, name);
    }

    @Override
    public TextHandle fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
        TextHandle target = new TextHandle();
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            // Each branch consumes the attribute value, either inside the binder or by skipping
            // it, so the reader advances to the next attribute.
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
            if (!reader.hasElement()) {
                // With no child element and no text left, the closing tag is next. The object is
                // returned with whatever attribute and child were bound so far.
                if (!reader.hasTextContent()) {
                    return target;
                }
                if (context.exceptionOnUnreadXml()) {
                    throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                }
                reader.skipTextContent();
            } else {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder childElementBinder = this.childElementBinders.get(elementName);
                // A known child is handed to its binder after its name has been consumed;
                // endElement then consumes the child's closing tag.
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, context, target);
                    reader.endElement();
                } else if (context.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipRemainingElement();
                }
            }
        }
    }

    // Writing is unsupported: any non-null value fails
    public void toXml(XmlWriter writer, TikXmlConfig context, TextHandle target, String name) {
        if (target != null) {
            name.getClass();
            throw null;
        }
    }

    public TextHandle$$TypeAdapter() {
        this.attributeBinders.put("Handle", new AttributeBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (TextHandle) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, TextHandle target) throws IOException {
                // The raw attribute string is stored without conversion; an empty attribute yields
                // an empty string.
                target.setHandle(reader.nextAttributeValue());
            }
        });
        this.childElementBinders.put("TextLang", new ChildElementBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (TextHandle) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, TextHandle target) throws IOException {
                // This is a single value, not a list: if several TextLang children appear, each
                // replaces the previous one and the last wins.
                target.setTextLang((TextLang) context.getTypeAdapter(TextLang.class).fromXml(reader, context));
            }
        });
    }
}
