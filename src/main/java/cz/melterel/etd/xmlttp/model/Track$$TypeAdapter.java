/*
 * Builds a Track from XML. Four attributes (TrackOrder, TrackType, TrackName, NextTrackName) are
 * copied as strings, and TimetableEntry children are parsed by the config's TimetableEntry adapter
 * and appended to a list. The constructor fills one map of attribute binders and one of child
 * binders. fromXml first walks the attributes, then loops over the body, dispatching each known
 * tag to its binder and rejecting or skipping the rest according to exceptionOnUnreadXml. The read
 * ends at the Track element's closing tag.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


public class Track$$TypeAdapter implements TypeAdapter {
    /**
     * Attribute name to binder, matched exactly; each binder consumes the value it reads.
     */
    private Map<String, AttributeBinder> attributeBinders = new HashMap();
    /**
     * Tag name to binder for child elements; only TimetableEntry is registered.
     */
    private Map<String, ChildElementBinder> childElementBinders = new HashMap();

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig context, Object target, String name) {
        toXml(writer, context, (Track) target, name);
    }

    @Override
    public Track fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
        Track target = new Track();
        // The attribute pass comes first, while the reader is still in the opening tag; the body
        // loop below starts only after it.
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
            if (!reader.hasElement()) {
                if (!reader.hasTextContent()) {
                    // The Track is returned once only the closing tag is left; attributes absent
                    // from the XML leave their fields null.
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
                // For example, a Track holding two TimetableEntry elements runs this branch twice,
                // each time followed by endElement, and ends with a list of two entries.
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, context, target);
                    reader.endElement();
                } else if (context.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // Lenient mode drops an unknown child with all its content, so later
                    // TimetableEntry siblings are still read.
                    reader.skipRemainingElement();
                }
            }
        }
    }

    // Writing is unsupported: any non-null value fails
    public void toXml(XmlWriter writer, TikXmlConfig context, Track target, String name) {
        if (target != null) {
            name.getClass();
            throw null;
        }
    }

    public Track$$TypeAdapter() {
        this.attributeBinders.put("TrackOrder", new AttributeBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (Track) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, Track target) throws IOException {
                // TrackOrder is kept as text with no numeric parsing, so a value like 03 keeps its
                // leading zero.
                target.setTrackOrder(reader.nextAttributeValue());
            }
        });
        this.attributeBinders.put("TrackType", new AttributeBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (Track) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, Track target) throws IOException {
                target.setTrackType(reader.nextAttributeValue());
            }
        });
        this.attributeBinders.put("TrackName", new AttributeBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (Track) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, Track target) throws IOException {
                target.setTrackName(reader.nextAttributeValue());
            }
        });
        this.attributeBinders.put("NextTrackName", new AttributeBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (Track) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, Track target) throws IOException {
                // NextTrackName is bound the same way; nothing here checks that it names another
                // Track.
                target.setNextTrackName(reader.nextAttributeValue());
            }
        });
        this.childElementBinders.put("TimetableEntry", new ChildElementBinder() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig context, Object target) throws IOException {
                fromXml(reader, context, (Track) target);
            }

            public void fromXml(XmlReader reader, TikXmlConfig context, Track target) throws IOException {
                // The entry list is created on the first TimetableEntry, so a Track without
                // entries keeps a null list, which callers must allow for.
                if (target.getTimetableEntry() == null) {
                    target.setTimetableEntry(new ArrayList());
                }
                // Entries are appended in document order, and the adapter is fetched from the
                // config on each call.
                target.getTimetableEntry().add((TimetableEntry) context.getTypeAdapter(TimetableEntry.class).fromXml(reader, context));
            }
        });
    }
}
