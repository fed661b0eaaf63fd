/*
 * Reads a DictionaryEtd element made of three single child sections: Header, Languages and
 * TextHandles. Each section is parsed by the adapter the shared TikXmlConfig returns for its
 * class, and the result is stored through its setter. No attributes are mapped. Unknown
 * attributes, children and text either throw an IOException or are skipped, depending on
 * exceptionOnUnreadXml, and xmlns attributes are always skipped. Only null can be written.
 */
package cz.melterel.etd.xmlttp.model;

import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import errors.XmlErrors;

import strings.StringBuilders;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DictionaryEtd$$TypeAdapter implements TypeAdapter {
  /**
   * Three entries, one for each section, registered in the constructor. A lookup that misses leads
   * to the strict or lenient handling in fromXml.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Object value, String name) {
    toXml(writer, typeConverter, (DictionaryEtd) value, name);
  }

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter,
                    DictionaryEtd value, String name) {
    // Writing is not supported: any non-null value fails.
    if (value != null) {
      throw null;
    }
  }

  @Override
  public DictionaryEtd fromXml(XmlReader reader,
                               TikXmlConfig typeConverter) throws IOException {
    DictionaryEtd value = new DictionaryEtd();
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      // With no attribute binders, any attribute on this element that does not start with xmlns is
      // unmapped. For example, Version="1" throws in strict mode.
      if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml attribute with the name '"
            , attributeName, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipAttributeValue();
      }
    }
    // Children may come in any order, and each is dispatched by name. The loop ends when neither a
    // child nor text remains.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder binder = childElementBinders.get(childElementName);
        if (binder != null) {
          // The section adapter consumes the child's content, and endElement then closes that
          // child before the next one is examined.
          binder.fromXml(reader, typeConverter, value);
          reader.endElement();
        } else if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml element with the tag name <", childElementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          // In lenient mode an unrecognised section is skipped whole, so endElement is not called
          // for it.
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        if (!typeConverter.exceptionOnUnreadXml()) {
          reader.skipTextContent();
        } else {
          throw new IOException(XmlErrors.withPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
      } else {
        return value;
      }
    }
  }

  public DictionaryEtd$$TypeAdapter() {
    // Every binder follows one pattern: an Object overload casts to DictionaryEtd, and the typed
    // overload parses one section and stores it.
    childElementBinders.put("Header", new ChildElementBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws
          IOException {
        fromXml(reader, typeConverter, (DictionaryEtd) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, DictionaryEtd value) throws
          IOException {
        // Parses the Header section with the same reader and config, so the strict or lenient
        // setting carries into the section.
        Header element = (Header) typeConverter.getTypeAdapter(Header.class).fromXml(reader,
            typeConverter);
        // Each section is a single value. If Header appears twice, the second call overwrites the
        // first.
        value.setHeader(element);
      }
    });
    childElementBinders.put("Languages", new ChildElementBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws
          IOException {
        fromXml(reader, typeConverter, (DictionaryEtd) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, DictionaryEtd value) throws
          IOException {
        // Parsing is delegated to the adapter the config returns for Languages. Its result
        // replaces any earlier Languages value.
        Languages element = (Languages) typeConverter.getTypeAdapter(Languages.class).fromXml(reader,
            typeConverter);
        value.setLanguages(element);
      }
    });
    childElementBinders.put("TextHandles", new ChildElementBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws
          IOException {
        fromXml(reader, typeConverter, (DictionaryEtd) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, DictionaryEtd value) throws
          IOException {
        // Delegated in the same way as the other two sections. If TextHandles is missing from the
        // input, setTextHandles is never called.
        TextHandles element = (TextHandles) typeConverter.getTypeAdapter(TextHandles.class).fromXml(reader,
            typeConverter);
        value.setTextHandles(element);
      }
    });
  }
}
