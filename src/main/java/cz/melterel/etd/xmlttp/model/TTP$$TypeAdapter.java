/*
 * Builds a TTP object from XML with TikXml's pull reader. No attributes or text are mapped, so the
 * config's exceptionOnUnreadXml flag decides whether they are rejected or skipped. Child elements
 * are looked up by tag name in a map the constructor fills. Their binders append TTPTAB3a and
 * TTPTAB3b children to two lists, using the adapters the config returns for those types.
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


public class TTP$$TypeAdapter implements TypeAdapter {
    private Map<String, ChildElementBinder> childElementBinders = new HashMap();

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig context, Object target, String name) {
        toXml(writer, context, (TTP) target, name);
    }

    @Override
    public TTP fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
        TTP target = new TTP();
        // With no attribute binders, any attribute other than an xmlns declaration aborts the read
        // in strict mode; otherwise its value is skipped so the reader can reach the element body.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }
        // The body loop ends only when neither a child element nor text remains, which leaves the
        // reader at this element's closing tag for the caller to consume.
        while (true) {
            if (!reader.hasElement()) {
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
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, context, target);
                    // Once the binder has parsed the child, endElement consumes the child's
                    // closing tag so the next check starts at the following sibling.
                    reader.endElement();
                } else if (context.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // skipRemainingElement discards the unknown child with its content and closing
                    // tag, so no endElement follows in this branch.
                    reader.skipRemainingElement();
                }
            }
        }
    }

    // Writing is unsupported: any non-null value fails
    public void toXml(XmlWriter writer, TikXmlConfig context, TTP target, String name) {
        if (target != null) {
            name.getClass();
            throw null;
        }
    }

    public TTP$$TypeAdapter() {
        this.childElementBinders.put("TTPTAB3a", new ChildElementBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (TTP) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, TTP target) throws IOException {
                // The list is created lazily on the first TTPTAB3a child, so a TTP without such
                // children keeps a null list rather than an empty one. Entries keep document
                // order: two TTPTAB3a elements give a list of size 2.
                if (target.getTtptaB3a() == null) {
                    target.setTtptaB3a(new ArrayList());
                }
                // The child adapter is resolved from the config by class; the cast holds only if
                // that adapter returns a TTPTAB3a.
                target.getTtptaB3a().add((TTPTAB3a) context.getTypeAdapter(TTPTAB3a.class).fromXml(reader, context));
            }
        });
        this.childElementBinders.put("TTPTAB3b", new ChildElementBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (TTP) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, TTP target) throws IOException {
                // Same lazy creation: the TTPTAB3b list stays null until the first such child
                // appears.
                if (target.getTtptaB3b() == null) {
                    target.setTtptaB3b(new ArrayList());
                }
                target.getTtptaB3b().add((TTPTAB3b) context.getTypeAdapter(TTPTAB3b.class).fromXml(reader, context));
            }
        });
    }
}
