/*
 * Builds a Point from XML for TikXml by looking up each attribute name and child tag in two maps
 * filled in init; each entry sets one field of a fresh Point. fromXml first consumes every
 * attribute, then loops over child elements and text content until the reader reports neither. A
 * name with no binder either throws an IOException or is skipped, depending on the context's
 * exceptionOnUnreadXml setting. Nested children are parsed by the type adapters the context
 * returns for their classes. Repeated RailSignal and SPO elements build up lists, while the other
 * children keep only the last occurrence.
 */
package cz.melterel.etd.xmlttp.model

import messages.ErrorMessages
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `Point$$TypeAdapter`: TypeAdapter<Point> {
    /**
     * Keyed by exact XML attribute name, including case; filled once in init and only read
     * afterwards.
     */
    private val attributeBinders = HashMap<String, AttributeBinder<Point>>()
    /**
     * Keyed by exact child tag name; each binder reads the whole child through another type
     * adapter.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<Point>>()

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, context: TikXmlConfig): Point? {
        // A new Point on each call, so anything absent from the XML stays null or at its default.
        val value = Point()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            val binder = attributeBinders[attributeName]
            // The matched binder consumes the attribute value itself, so continue skips the
            // unknown-name handling below.
            if(binder != null) {
                binder.fromXml(reader, context, value)
                continue
            }
            // Namespace declarations are never reported as unmapped, even when unread XML is meant
            // to throw.
            if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException(ErrorMessages.appendPath(reader, StringBuilder("Could not map the xml attribute with the name '$attributeName' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
            } else {
                reader.skipAttributeValue()
            }
        }
        // text content may appear between child elements, so keep reading until neither is left
        while (true) {
            if (reader.hasElement()) {
                // beginElement has to come before nextElementName. A matched child is closed with
                // endElement after its binder, while an unknown one in lenient mode goes to
                // skipRemainingElement instead.
                reader.beginElement()
                val elementName = reader.nextElementName()
                val binder = childElementBinders[elementName]
                if (binder != null) {
                    binder.fromXml(reader, context, value)
                    reader.endElement()
                } else if (context.exceptionOnUnreadXml()) {
                    throw IOException(ErrorMessages.appendPath(reader, StringBuilder("Could not map the xml element with the tag name <$elementName> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                } else {
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                // Point maps no text content, so any text around its children is either an error
                // or skipped, under the same setting as unknown names.
                if (context.exceptionOnUnreadXml()) {
                    throw IOException(ErrorMessages.appendPath(reader, StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                } else {
                    reader.skipTextContent()
                }
            } else {
                // Stops once neither a child nor text remains. Closing this element is left to the
                // caller, as the child branch above does for nested elements.
                break
            }
        }
        return value
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, context: TikXmlConfig, value: Point?, elementName: String?) {
        if (value == null) {
            return
        }
        TODO("Not yet implemented")
    }

    init {
        attributeBinders["GPSLatitude"] = object: AttributeBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.latitude = reader.nextAttributeValue().toDouble()
            }
        }
        // Matches only the exact name GPSLongtitude; any other spelling goes to the
        // unknown-attribute handling.
        attributeBinders["GPSLongtitude"] = object: AttributeBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.longitude = reader.nextAttributeValue().toDouble()
            }
        }
        attributeBinders["DisplaySpeed"] = object: AttributeBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.displaySpeed = reader.nextAttributeValueAsBoolean()
            }
        }
        attributeBinders["Tudu"] = object: AttributeBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.tudu = reader.nextAttributeValue()
            }
        }

        // The XML name IsStanicni is stored as isStationPoint; it is read apart from the
        // StationBoundary child and the StationNumber attribute.
        attributeBinders["IsStanicni"] = object: AttributeBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.isStationPoint = reader.nextAttributeValueAsBoolean()
            }
        }

        attributeBinders["StationNumber"] = object: AttributeBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.stationNumber = reader.nextAttributeValue()
            }
        }

        attributeBinders["TypPoint"] = object: AttributeBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.typPoint = reader.nextAttributeValue()
            }
        }

        // The kilometre position is kept as raw text in kmPos and is not parsed as a number.
        attributeBinders["KmPoloha"] = object : AttributeBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.kmPos = reader.nextAttributeValue()
            }
        }

        // child element binders registration
        childElementBinders["ELRailSignal"] = object: ChildElementBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                // A single-valued child replaces the field, so a repeated ELRailSignal, RailCross,
                // Tunnel, StationBoundary or SpeedSignal keeps only the last one read.
                value.elRailSignal = context.getTypeAdapter(ELRailSignal::class.java).fromXml(reader, context)
            }
        }
        childElementBinders["RailSignal"] = object: ChildElementBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                // The list is created on the first RailSignal, so railSignalList stays null rather
                // than empty when none appear. Point's qualifier and isEmpty both depend on that
                // difference.
                if (value.railSignalList == null) {
                    value.railSignalList = java.util.ArrayList()
                }
                value.railSignalList!!.add(context.getTypeAdapter(RailSignal::class.java).fromXml(reader, context))
            }
        }
        childElementBinders["RailCross"] = object: ChildElementBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.railCross = context.getTypeAdapter(RailCross::class.java).fromXml(reader, context)
            }
        }
        childElementBinders["Tunnel"] = object: ChildElementBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.tunnelXML = context.getTypeAdapter(TunnelXML::class.java).fromXml(reader, context)
            }
        }
        childElementBinders["SPO"] = object: ChildElementBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                // SPO entries are created the same way, so spoListData stays null without an SPO
                // child. Entries are appended in document order, which extractRecords and
                // mapSidePanel keep.
                if (value.spoListData == null) {
                    value.spoListData = java.util.ArrayList()
                }
                value.spoListData!!.add(context.getTypeAdapter(SPOList::class.java).fromXml(reader, context))
            }
        }

        childElementBinders["StationBoundary"] = object : ChildElementBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.stationBoundary =
                    context.getTypeAdapter(StationBoundary::class.java).fromXml(reader, context) }
        }

        childElementBinders["SpeedSignal"] = object: ChildElementBinder<Point> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: Point) {
                value.speedSignal = context.getTypeAdapter(SpeedSignal::class.java).fromXml(reader, context)
            }
        }
    }


}
