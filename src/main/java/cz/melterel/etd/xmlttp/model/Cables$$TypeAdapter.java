/*
 * Reads a Cables container whose only mapped content is a list of Cable children. Each Cable child
 * is parsed by the adapter the shared TikXmlConfig returns for Cable and appended in document
 * order. The container takes no attributes except xmlns ones, which are always skipped. Unknown
 * children and text either throw an IOException or are skipped, depending on exceptionOnUnreadXml.
 * Only a null value can be written.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Cables$$TypeAdapter implements TypeAdapter {
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Object value, String name) {
    toXml(writer, typeConverter, (Cables) value, name);
  }

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Cables value,
                    String name) {
    // Writing is not supported: any non-null value fails.
    if (value != null) {
      throw null;
    }
  }

  @Override
  public Cables fromXml(XmlReader reader, TikXmlConfig typeConverter) throws
      IOException {
    Cables value = new Cables();
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      // No attribute binders exist, so any attribute whose name does not start with xmlns is
      // unmapped. It throws in strict mode and is skipped otherwise.
      if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml attribute with the name '", attributeName, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipAttributeValue();
      }
    }
    // Ends only when neither a child nor text remains, leaving this element's end tag to the
    // caller.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder binder = childElementBinders.get(childElementName);
        if (binder != null) {
          // The Cable binder runs first, and endElement then closes the child it consumed.
          binder.fromXml(reader, typeConverter, value);
          reader.endElement();
        } else if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml element with the tag name <", childElementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          // In lenient mode an unknown child, such as <Note/>, is skipped whole, so no endElement
          // follows here.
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

  public Cables$$TypeAdapter() {
    childElementBinders.put("Cable", new ChildElementBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws
          IOException {
        fromXml(reader, typeConverter, (Cables) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, Cables value) throws
          IOException {
        // The list is made only for the first Cable child. If no Cable children appear, the
        // model's list stays as constructed.
        if (value.getCableList() == null) {
          value.setCableList(new ArrayList<Cable>());
        }
        // The nested adapter reads the Cable's attributes and skips or rejects its inner content.
        // Appending keeps document order.
        Cable element = (Cable) typeConverter.getTypeAdapter(Cable.class).fromXml(reader,
            typeConverter);
        value.getCableList().add(element);
      }
    });
  }
}
