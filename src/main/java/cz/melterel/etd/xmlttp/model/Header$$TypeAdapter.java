/*
 * Reads a Header element from XML using only its attributes. Version, Publisher and DateIssue are
 * each copied as a string into the Header through a binder in a map that the constructor fills.
 * Any child element or text is rejected with an IOException when exceptionOnUnreadXml() is true
 * and skipped otherwise. Writing XML is not supported for a non-null object.
 */
package cz.melterel.etd.xmlttp.model;

import helpers.PathMessages;

import text.Builders;


import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Header$$TypeAdapter implements TypeAdapter<Header> {
    /**
     * Maps attribute names to binders, matched exactly and case-sensitively; the map is filled in
     * the constructor.
     */
    private Map<String, AttributeBinder<Header>> attributeBinders = new HashMap<>();

    @Override
    public Header fromXml(XmlReader reader, TikXmlConfig typeConverter) throws java.io.IOException {
        Header out = new Header();
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            AttributeBinder<Header> attributeBinder = attributeBinders.get(attributeName);
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, typeConverter, out);

            } else {
                // An unmapped attribute fails only in strict mode, and only when its name does not
                // start with "xmlns"; either way, its value is consumed before the next attribute.
                if (typeConverter.exceptionOnUnreadXml()) {
                    // ignore this attribute if it has a namespace
                    if (!attributeName.startsWith("xmlns")) {
                        throw new IOException(PathMessages.appendPath(reader,
                                Builders.startWith("Could not map the xml attribute with the name '", attributeName, "' at path "),
                                " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                }
                reader.skipAttributeValue();
            }
        }
        // Header has no child fields, so this loop only disposes of whatever is left inside the
        // element. Every pass either throws or consumes something, so the loop ends.
        while (reader.hasElement() || reader.hasTextContent()) {
            if (reader.hasElement()) {
                if (typeConverter.exceptionOnUnreadXml()) {
                    // Strict mode reports the name of the first child. The child is not opened
                    // here, so nothing further is read before the exception.
                    throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // Lenient mode opens and drops every consecutive child in one go; for example,
                    // three sibling elements are all skipped before the outer loop checks for text
                    // again.
                    while(reader.hasElement()) {
                        reader.beginElement();
                        reader.skipRemainingElement();
                    }
                }

            } else if (reader.hasTextContent()) {
                if (typeConverter.exceptionOnUnreadXml()) {
                    throw new IOException(PathMessages.appendPath(reader,
                            new StringBuilder("Could not map the xml element's text content at path '"),
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                }
                // In lenient mode, text between or around children is dropped, and the outer loop
                // then checks for more elements.
                reader.skipTextContent();
            }
        }
        return out;
    }

    public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Header object,
                      String elementName) {
        if (object == null) return;
        // Serializing is not supported: a non-null object always fails
        throw new NullPointerException();
    }

    /**
     * All three values are kept as the raw attribute strings; DateIssue is not parsed as a date
     * here.
     */
    public Header$$TypeAdapter() {
        attributeBinders.put("Version", new AttributeBinder<Header>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                Header out) throws IOException {
                out.setVersion(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("Publisher", new AttributeBinder<Header>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                Header out) throws IOException {
                out.setPublisher(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("DateIssue", new AttributeBinder<Header>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                Header out) throws IOException {
                out.setDateIssue(reader.nextAttributeValue());
            }
        });
    }
}
