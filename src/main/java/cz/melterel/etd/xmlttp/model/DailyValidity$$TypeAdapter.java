/*
 * Reads a DailyValidity element's two attributes, ValidTimeFrom and ValidTimeTo, and hands each to
 * its setter as the reader's string. No conversion to a time happens here. The element maps no
 * children. Any child elements or text inside it are either skipped or cause an IOException,
 * depending on the config's exceptionOnUnreadXml flag. Attributes not in the binder map, other
 * than xmlns ones, follow the same rule.
 */
package cz.melterel.etd.xmlttp.model;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import errors.XmlErrors;

import strings.StringBuilders;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DailyValidity$$TypeAdapter implements TypeAdapter {
  /**
   * Two entries, filled in the constructor and matched by exact name.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<>();

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Object value, String name) {
    toXml(writer, typeConverter, (DailyValidity) value, name);
  }

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter,
                    DailyValidity value, String name) {
    // Writing is not supported: any non-null value fails.
    if (value != null) {
      throw null;
    }
  }

  @Override
  public DailyValidity fromXml(XmlReader reader,
                               TikXmlConfig typeConverter) throws IOException {
    DailyValidity value = new DailyValidity();
    while (reader.hasAttribute()) {
      // Each branch consumes this attribute's value, through a binder or by skipping it, before
      // the next name is read.
      String attributeName = reader.nextAttributeName();
      AttributeBinder binder = attributeBinders.get(attributeName);
      if (binder != null) {
        binder.fromXml(reader, typeConverter, value);
      } else if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        // This is the strict-mode failure for an unmapped attribute. Names beginning with xmlns
        // are exempt and fall through to the skip below.
        throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml attribute with the name '",
            attributeName, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipAttributeValue();
      }
    }
    // With no child binders, this loop only removes stray content. It stops when neither a child
    // nor text remains.
    while (reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        if (!typeConverter.exceptionOnUnreadXml()) {
          // In lenient mode, consecutive sibling children are skipped in one inner pass. Text is
          // handled on the next outer turn.
          do {
            reader.beginElement();
            reader.skipRemainingElement();
          }
          while (reader.hasElement());
        } else {
          // In strict mode the first child element aborts the read. The message combines the
          // element name with reader.getPath().
          throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
      } else if (reader.hasTextContent()) {
        if (!typeConverter.exceptionOnUnreadXml()) {
          reader.skipTextContent();
        } else {
          throw new IOException(XmlErrors.withPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
      }
    }
    return value;
  }

  public DailyValidity$$TypeAdapter() {
    attributeBinders.put("ValidTimeTo", new AttributeBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws IOException {
        fromXml(reader, typeConverter, (DailyValidity) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, DailyValidity value) throws IOException {
        // For example, ValidTimeTo="23:59" is stored as the string "23:59". Any format check is
        // left to whatever reads the model.
        value.setValidTimeTo(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("ValidTimeFrom", new AttributeBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws IOException {
        fromXml(reader, typeConverter, (DailyValidity) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, DailyValidity value) throws IOException {
        value.setValidTimeFrom(reader.nextAttributeValue());
      }
    });
  }
}
