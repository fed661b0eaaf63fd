/*
 * Reads an InterferenceNotes element into an InterferenceNotes object, whose list collects one
 * InterferenceNote per <InterferenceNote> child in document order. Attributes are never mapped, so
 * each one is rejected in strict mode (names prefixed with xmlns aside) or skipped. Each child is
 * opened, looked up in the binder map, handed to its binder and then closed, and the binder parses
 * the note with the config's InterferenceNote adapter. Other children and text are rejected or
 * skipped, depending on exceptionOnUnreadXml().
 */
package cz.melterel.etd.xmlttp.model;

import helpers.PathMessages;

import text.Builders;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InterferenceNotes$$TypeAdapter implements TypeAdapter<InterferenceNotes> {
    /**
     * Maps tag names to binders; its one key is InterferenceNote, matched case-sensitively.
     */
    private Map<String, ChildElementBinder<InterferenceNotes>> childElementBinders = new HashMap<>();

    @Override
    public InterferenceNotes fromXml(XmlReader reader, TikXmlConfig typeConverter) throws java.io.IOException {
        InterferenceNotes out = new InterferenceNotes();
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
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
        // Stops once the reader has no further child or text inside InterferenceNotes.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String tagName = reader.nextElementName();
                ChildElementBinder<InterferenceNotes> childElementBinder = childElementBinders.get(tagName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, typeConverter, out);
                    // Closes the child that beginElement opened, after the note adapter has read
                    // its content.
                    reader.endElement();

                } else {
                    if (typeConverter.exceptionOnUnreadXml()) {
                        throw new IOException(PathMessages.appendPath(reader,
                                Builders.startWith("Could not map the xml element with the tag name <", tagName, "> at path '"),
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                    // In lenient mode an unknown child, such as a stray <Comment>, is consumed
                    // whole and leaves the list unchanged.
                    reader.skipRemainingElement();
                }

            } else if (reader.hasTextContent()) {
                if (typeConverter.exceptionOnUnreadXml()) {
                    throw new IOException(PathMessages.appendPath(reader,
                            new StringBuilder("Could not map the xml element's text content at path '"),
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                }
                reader.skipTextContent();
            } else {
                break;
            }
        }
        return out;
    }

    public void toXml(XmlWriter writer, TikXmlConfig typeConverter, InterferenceNotes object,
                      String elementName) {
        if (object == null) return;
        // Serializing is not supported: a non-null object always fails
        throw new NullPointerException();
    }

    public InterferenceNotes$$TypeAdapter() {
        childElementBinders.put("InterferenceNote", new ChildElementBinder<InterferenceNotes>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                InterferenceNotes out) throws java.io.IOException {
                // The list is created on the first note. With no InterferenceNote children this
                // binder never runs, and the list keeps whatever value the new object had.
                if (out.getNotesList() == null) {
                    out.setNotesList(new ArrayList<InterferenceNote>());
                }
                // Each parsed note is appended, so three <InterferenceNote> children give a list
                // of three in the order they appear.
                out.getNotesList().add(
                        (InterferenceNote) typeConverter.getTypeAdapter(InterferenceNote.class).fromXml(reader, typeConverter));

            }
        });
    }
}
