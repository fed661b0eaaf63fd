/*
 * Reads an XML element into an EntryHeader. fromXml first walks the element's attributes, then its
 * child elements and text, looking each name up in two binder maps that the constructor fills.
 * Each attribute binder copies one attribute value as a string into the matching setter. The
 * single child binder hands an <EVIds> element to the adapter the TikXmlConfig returns for EVIds.
 * Names with no binder cause an IOException when exceptionOnUnreadXml() is true and are skipped
 * otherwise, and writing XML is not supported for a non-null object.
 */
package cz.melterel.etd.xmlttp.model;

import helpers.PathMessages;

import text.Builders;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EntryHeader$$TypeAdapter implements TypeAdapter<EntryHeader> {
    /**
     * Maps attribute names to binders. Lookups are exact and case-sensitive, and the map is filled
     * once in the constructor and only read afterwards.
     */
    private Map<String, AttributeBinder<EntryHeader>> attributeBinders = new HashMap<>();
    /**
     * Maps child tag names to binders; its only entry is for EVIds.
     */
    private Map<String, ChildElementBinder<EntryHeader>> childElementBinders = new HashMap<>();

    @Override
    public EntryHeader fromXml(XmlReader reader, TikXmlConfig typeConverter) throws java.io.IOException {
        // The object starts with every field unset, so any attribute or child missing from the XML
        // leaves its field at the EntryHeader default.
        EntryHeader out = new EntryHeader();
        // Each pass consumes the current value, either through a binder or by skipping it, before
        // the next attribute name is asked for.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            // An unknown name gives null here, which sends it to the else branch.
            AttributeBinder<EntryHeader> attributeBinder = attributeBinders.get(attributeName);
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, typeConverter, out);

            } else {
                // In strict mode only names starting with "xmlns" get through, so a declaration
                // such as xmlns:xsi never fails the read; in lenient mode every unmapped attribute
                // is dropped.
                if (typeConverter.exceptionOnUnreadXml()) {
                    // ignore this attribute if it has a namespace
                    if (!attributeName.startsWith("xmlns")) {
                        throw new IOException(PathMessages.appendPath(reader,
                                Builders.startWith("Could not map the xml attribute with the name '", attributeName, "' at path "),
                                " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                }
                // Even an unmapped attribute must have its value consumed, so that the loop can
                // move on to the next attribute.
                reader.skipAttributeValue();
            }
        }
        // The loop runs until the reader reports neither a child element nor text; an element with
        // no content ends the loop on the first pass.
        while (true) {
            if (reader.hasElement()) {
                // The child is opened before its name is read, so both branches below start inside
                // it and must either close it or skip it.
                reader.beginElement();
                String tagName = reader.nextElementName();
                ChildElementBinder<EntryHeader> childElementBinder = childElementBinders.get(tagName);
                if (childElementBinder != null) {
                    // The binder reads the child's content, and endElement then closes the tag
                    // that beginElement opened.
                    childElementBinder.fromXml(reader, typeConverter, out);
                    reader.endElement();

                } else {
                    if (typeConverter.exceptionOnUnreadXml()) {
                        throw new IOException(PathMessages.appendPath(reader,
                                Builders.startWith("Could not map the xml element with the tag name <", tagName, "> at path '"),
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                    // Consumes the rest of the unknown child, including any content nested in it,
                    // because beginElement has already opened it.
                    reader.skipRemainingElement();
                }

            } else if (reader.hasTextContent()) {
                // Loose text directly inside the element has no field to go to, so it is either an
                // error or dropped.
                if (typeConverter.exceptionOnUnreadXml()) {
                    throw new IOException(PathMessages.appendPath(reader,
                            new StringBuilder("Could not map the xml element's text content at path '"),
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                }
                reader.skipTextContent();
            } else {
                // Nothing is left inside this element, so control returns to the caller, which
                // closes it with endElement as the EVIds branch above does.
                break;
            }
        }
        return out;
    }

    public void toXml(XmlWriter writer, TikXmlConfig typeConverter, EntryHeader object,
                      String elementName) {
        // A null object writes nothing and returns quietly.
        if (object == null) return;
        // Serializing is not supported: a non-null object always fails
        throw new NullPointerException();
    }

    /**
     * Registers one binder per mapped attribute and one per child tag. Every attribute value is
     * stored as the raw string from nextAttributeValue, with no number or coordinate parsing, so
     * Speed="80" is kept as "80".
     */
    public EntryHeader$$TypeAdapter() {
        attributeBinders.put("GPSLatitude", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setGpsLatitude(reader.nextAttributeValue());
            }
        });
        // The XML name is WayBrakesId, but the value goes to setWayBrakeId, so the attribute name
        // and the field name do not match exactly.
        attributeBinders.put("WayBrakesId", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setWayBrakeId(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("Speed", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setSpeed(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("TrainNumber", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setTrainNumber(reader.nextAttributeValue());
            }
        });
        // Unlike the other keys, this one starts lower-case; an attribute spelled KmPos would not
        // match it.
        attributeBinders.put("kmPos", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setKmPos(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("CableId", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setCableId(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("SpeedType", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setSpeedType(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("GPSLongitude", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setGpsLongitude(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("GPSLongitudeDir", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setGpsLongitudeDir(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("TrainTypeId", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setTrainTypeId(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("GPSLatitudeDir", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setGpsLatitudeDir(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("TimetableEntryId", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setTimetableEntryId(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("CountryCode", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setCountryCode(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("SpeedProfileType", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setSpeedProfileType(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("RadioChannel", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setRadioChannel(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("KindOfTrainId", new AttributeBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws IOException {
                out.setKindOfTrainId(reader.nextAttributeValue());
            }
        });
        // The EVIds child is parsed by the adapter the config returns for EVIds, and the result
        // replaces any earlier value, so if the element appears twice the last one wins.
        childElementBinders.put("EVIds", new ChildElementBinder<EntryHeader>() {
            @Override
            public void fromXml(XmlReader reader,
                                TikXmlConfig typeConverter,
                                EntryHeader out) throws java.io.IOException {
                out.setEviIds((EVIds) typeConverter.getTypeAdapter(EVIds.class).fromXml(reader, typeConverter));

            }
        });
    }
}
