/*
 * Reads a Cable element's three attributes, Abbreviation, TextHandle and Id, and passes each one
 * to its setter as the reader's string. No child elements are mapped, so the content loop only
 * skips or rejects stray children and text, according to exceptionOnUnreadXml. The Cables adapter
 * reaches this type through the config's getTypeAdapter(Cable.class) for every Cable child.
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

public class Cable$$TypeAdapter implements TypeAdapter {
  /**
   * Three entries, added in the constructor. Lookup is by exact attribute name.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<>();

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Object value, String name) {
    toXml(writer, typeConverter, (Cable) value, name);
  }

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Cable value,
                    String name) {
    // Writing is not supported: any non-null value fails.
    if (value != null) {
      throw null;
    }
  }

  @Override
  public Cable fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException {
    Cable value = new Cable();
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      AttributeBinder binder = attributeBinders.get(attributeName);
      if (binder != null) {
        binder.fromXml(reader, typeConverter, value);
      } else if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        // An unmapped attribute fails only in strict mode, and never when its name starts with
        // xmlns.
        throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml attribute with the name '", attributeName, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipAttributeValue();
      }
    }
    // Runs while any child or text remains. With no child binders, every child counts as unread.
    while (reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        // In lenient mode the inner do-while enters and skips consecutive sibling children in one
        // pass, and text between them is handled on the next outer turn. For example, in <Cable
        // Id="1"><A/><B/>x</Cable>, A and B are skipped together, then the text x.
        if (!typeConverter.exceptionOnUnreadXml()) {
          do {
            reader.beginElement();
            reader.skipRemainingElement();
          }
          while (reader.hasElement());
        } else {
          // In strict mode the first child aborts the read. This message is built by concatenation
          // with reader.getPath() rather than through XmlErrors.withPath.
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
    // Reached once only this element's end tag is left, which the caller closes.
    return value;
  }

  public Cable$$TypeAdapter() {
    attributeBinders.put("Abbreviation", new AttributeBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws IOException {
        fromXml(reader, typeConverter, (Cable) value);
      }

      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
                          Cable value) throws IOException {
        // Stored as the raw attribute text. A repeated attribute would call the setter again, so
        // the last value wins.
        value.setAbbreviation(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("TextHandle", new AttributeBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws IOException {
        fromXml(reader, typeConverter, (Cable) value);
      }

      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
                          Cable value) throws IOException {
        value.setTextHandle(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("Id", new AttributeBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws IOException {
        fromXml(reader, typeConverter, (Cable) value);
      }

      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
                          Cable value) throws IOException {
        value.setId(reader.nextAttributeValue());
      }
    });
  }
}
