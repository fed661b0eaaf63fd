/*
 * Reads an InterferenceNote element but maps none of its content, so a successful read returns a
 * freshly constructed, untouched InterferenceNote. Every attribute, child element and text node is
 * either rejected with an IOException when exceptionOnUnreadXml() is true, or consumed and
 * discarded otherwise. InterferenceNotes$$TypeAdapter asks the config for an InterferenceNote
 * adapter for each note child it collects.
 */
package cz.melterel.etd.xmlttp.model;

import helpers.PathMessages;

import text.Builders;


import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;

public class InterferenceNote$$TypeAdapter implements TypeAdapter<InterferenceNote> {

    @Override
    public InterferenceNote fromXml(XmlReader reader, TikXmlConfig typeConverter) throws java.io.IOException {
        InterferenceNote out = new InterferenceNote();
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            // With no binders, every attribute lands here. In strict mode only names prefixed with
            // xmlns pass, so an element such as <InterferenceNote id="1"> fails the whole read.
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
        // In lenient mode this loop drains all of the note's content, leaving the reader at the
        // note's end for the caller to close.
        while (reader.hasElement() || reader.hasTextContent()) {
            if (reader.hasElement()) {
                if (typeConverter.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // Skips each consecutive child, including anything nested in it, before the
                    // outer loop looks for text.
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
                // Text is consumed so that the loop can move on, and nothing is stored from it.
                reader.skipTextContent();
            }
        }
        return out;
    }

    public void toXml(XmlWriter writer, TikXmlConfig typeConverter, InterferenceNote object,
                      String elementName) {
        if (object == null) return;
        // Serializing is not supported: a non-null object always fails
        throw new NullPointerException();
    }
}
