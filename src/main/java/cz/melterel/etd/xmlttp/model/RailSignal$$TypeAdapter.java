/*
 * Reads a RailSignal from XML through TikXml, filling it from attributes alone. RailSignalNote,
 * RailSignalType, RailSignalClass, RailSignalDevice and Qualifier are each copied as a raw string
 * into the matching setter, through the attributeBinders map. Child elements and text content are
 * never mapped. With exceptionOnUnreadXml enabled they throw IOException; otherwise they are
 * skipped and the filled object is returned. Attributes missing from the XML leave those
 * properties as the RailSignal constructor set them.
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

public class RailSignal$$TypeAdapter implements TypeAdapter {
  /**
   * Maps an attribute name to its binder. Lookups are exact and case-sensitive, so
   * "railSignalNote" would not match and would be treated as unknown.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<>();

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig context, Object value, String name) {
    // Casts the untyped value to RailSignal and hands it to the typed overload below.
    toXml(writer, context, (RailSignal) value, name);
  }

  @Override
  public RailSignal fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
    RailSignal $value = new RailSignal();
    while (reader.hasAttribute()) {
      String $attributeName = reader.nextAttributeName();
      AttributeBinder attributeBinder = attributeBinders.get($attributeName);
      // A known attribute goes to its binder, which reads the value and so moves the reader past
      // it.
      if (attributeBinder != null) {
        attributeBinder.fromXml(reader, context, $value);
      } else if (context.exceptionOnUnreadXml() && !$attributeName.startsWith("xmlns")) {
        throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder().append("Could not map the xml attribute with the name '").append($attributeName).append("' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipAttribute();
      }
    }
    while (true) {
      if (reader.hasElement()) {
        // In lenient mode the inner loop opens every remaining child and skips it whole. The outer
        // loop then checks again for text or the end of the element.
        if (!context.exceptionOnUnreadXml()) {
          while (reader.hasElement()) {
            reader.beginElement();
            reader.skipRemainingElement();
          }
        } else {
          // The message is built from the next element name and the reader's current path, not
          // through ComposeHelpers.
          throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
      } else if (!reader.hasTextContent()) {
        return $value;
      } else {
        // Text content in strict mode breaks out to the exception after the loop. In lenient mode
        // the text is skipped.
        if (context.exceptionOnUnreadXml()) {
          break;
        }
        reader.skipTextContent();
      }
    }
    throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
  }

  public void toXml(XmlWriter writer, TikXmlConfig context, RailSignal value, String name) {
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  {
    // If an attribute is repeated, its binder runs each time and the last value wins. No value is
    // parsed or trimmed here; each is passed to the setter exactly as read.
    attributeBinders.put("RailSignalNote", new AttributeBinder<RailSignal>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, RailSignal value) throws IOException {
        value.setSignalNote(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("RailSignalType", new AttributeBinder<RailSignal>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, RailSignal value) throws IOException {
        value.setSignalType(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("RailSignalClass", new AttributeBinder<RailSignal>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, RailSignal value) throws IOException {
        value.setSignalClass(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("RailSignalDevice", new AttributeBinder<RailSignal>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, RailSignal value) throws IOException {
        value.setSignalDevice(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("Qualifier", new AttributeBinder<RailSignal>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, RailSignal value) throws IOException {
        value.setQualifier(reader.nextAttributeValue());
      }
    });
  }
}
