/*
 * Builds a TextHandles container from XML, collecting each TextHandle child element into a list in
 * document order. The container maps no attributes and no text, so those are rejected or skipped
 * depending on exceptionOnUnreadXml. Each TextHandle child is parsed by the adapter the config
 * returns for TextHandle, which in turn binds its Handle attribute and TextLang child.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


public class TextHandles$$TypeAdapter implements TypeAdapter {
    private Map<String, ChildElementBinder> childElementBinders = new HashMap();

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig context, Object target, String name) {
        toXml(writer, context, (TextHandles) target, name);
    }

    @Override
    public TextHandles fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
        TextHandles target = new TextHandles();
        // With no attribute binders, every attribute other than an xmlns declaration is unmapped.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }
        while (true) {
            if (!reader.hasElement()) {
                if (!reader.hasTextContent()) {
                    return target;
                }
                // Text inside the container is never bound. In strict mode it aborts the read;
                // otherwise it is skipped and the loop looks for the next child.
                if (context.exceptionOnUnreadXml()) {
                    throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                }
                reader.skipTextContent();
            } else {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder childElementBinder = this.childElementBinders.get(elementName);
                // A TextHandle child is parsed by the binder, and endElement then consumes its
                // closing tag. Unknown tags are skipped whole, closing tag included.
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
    public void toXml(XmlWriter writer, TikXmlConfig context, TextHandles target, String name) {
        if (target != null) {
            name.getClass();
            throw null;
        }
    }

    public TextHandles$$TypeAdapter() {
        this.childElementBinders.put("TextHandle", new ChildElementBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (TextHandles) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, TextHandles target) throws IOException {
                // The list is created on the first TextHandle, so an empty container keeps a null
                // list. Three TextHandle children give a list of three in the order read.
                if (target.getTextHandle() == null) {
                    target.setTextHandle(new ArrayList());
                }
                // Each call asks the config for the TextHandle adapter, and the returned object is
                // appended, never merged with earlier entries.
                target.getTextHandle().add((TextHandle) context.getTypeAdapter(TextHandle.class).fromXml(reader, context));
            }
        });
    }
}
