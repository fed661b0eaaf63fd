/*
 * Reads a RollingResistance from XML through TikXml, using only its Abbreviation, TextHandle and
 * Id attributes. Each value is stored as a string through the matching setter; even Id is not
 * converted to a number. Unknown attributes, child elements and text content throw IOException
 * when exceptionOnUnreadXml is on, and are skipped otherwise. The attributeBinders map, filled by
 * the instance initializer, is the single place that decides which attribute names are recognised.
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

public class RollingResistance$$TypeAdapter implements TypeAdapter {
  /**
   * Maps an attribute name to its binder. Lookup is exact and case-sensitive, so "id" would not
   * match "Id".
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<>();

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig context, Object value, String name) {
    // Casts the untyped value to RollingResistance and hands it to the typed overload below.
    toXml(writer, context, (RollingResistance) value, name);
  }

  @Override
  public RollingResistance fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
    RollingResistance $value = new RollingResistance();
    while (reader.hasAttribute()) {
      String $attributeName = reader.nextAttributeName();
      AttributeBinder attributeBinder = attributeBinders.get($attributeName);
      // A matched binder reads the attribute's value, which moves the reader on to the next
      // attribute.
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
        // In lenient mode every child element is opened and skipped whole, because none of them
        // map to a property.
        if (!context.exceptionOnUnreadXml()) {
          while (reader.hasElement()) {
            reader.beginElement();
            reader.skipRemainingElement();
          }
        } else {
          throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
      } else if (!reader.hasTextContent()) {
        return $value;
      } else {
        // Text content in strict mode breaks out to the exception after the loop. Otherwise it is
        // skipped, and the loop returns once nothing is left.
        if (context.exceptionOnUnreadXml()) {
          break;
        }
        reader.skipTextContent();
      }
    }
    throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
  }

  public void toXml(XmlWriter writer, TikXmlConfig context, RollingResistance value, String name) {
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  {
    attributeBinders.put("Abbreviation", new AttributeBinder<RollingResistance>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context,
          RollingResistance value) throws IOException {
        value.setAbbreviation(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("TextHandle", new AttributeBinder<RollingResistance>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context,
          RollingResistance value) throws IOException {
        value.setTextHandle(reader.nextAttributeValue());
      }
    });
    // Id stays a string. A value such as "007" therefore keeps its leading zeros, and a
    // non-numeric value is accepted without error.
    attributeBinders.put("Id", new AttributeBinder<RollingResistance>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context,
          RollingResistance value) throws IOException {
        value.setId(reader.nextAttributeValue());
      }
    });
  }
}
