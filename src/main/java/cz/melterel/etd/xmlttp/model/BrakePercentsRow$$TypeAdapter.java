/*
 * Reads a BrakePercentsRow container whose only mapped content is a list of BrakePercentRow
 * children. No attributes are mapped. Each child is dispatched by tag name, and each
 * BrakePercentRow is parsed by the adapter the shared TikXmlConfig returns for that class and
 * appended in document order. Any other attribute except an xmlns one, any other child and any
 * text throw an IOException when exceptionOnUnreadXml is on, and are skipped otherwise.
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

public class BrakePercentsRow$$TypeAdapter implements TypeAdapter {
  /**
   * Holds one entry, for BrakePercentRow, added in the constructor.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Object value, String name) {
    toXml(writer, typeConverter, (BrakePercentsRow) value, name);
  }

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, BrakePercentsRow value,
                    String name) {
    // Writing is not supported: any non-null value fails.
    if (value != null) {
      throw null;
    }
  }

  @Override
  public BrakePercentsRow fromXml(XmlReader reader,
                                  TikXmlConfig typeConverter) throws IOException {
    BrakePercentsRow value = new BrakePercentsRow();
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      // With no attribute binders, every attribute whose name does not start with xmlns counts as
      // unmapped. For example, Version="2" fails in strict mode and is skipped in lenient mode.
      if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml attribute with the name '", attributeName, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipAttributeValue();
      }
    }
    // Repeats until no child or text remains. Each of several BrakePercentRow children passes
    // through the binder in turn, and endElement closes each one afterwards.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder binder = childElementBinders.get(childElementName);
        if (binder != null) {
          binder.fromXml(reader, typeConverter, value);
          reader.endElement();
        } else if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml element with the tag name <", childElementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          // An unknown child is skipped whole, so no endElement follows here.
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

  public BrakePercentsRow$$TypeAdapter() {
    childElementBinders.put("BrakePercentRow", new ChildElementBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws
          IOException {
        fromXml(reader, typeConverter, (BrakePercentsRow) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, BrakePercentsRow value) throws
          IOException {
        // The list is created only when the first matching child appears. A container with no
        // BrakePercentRow children therefore keeps whatever list the model was built with.
        if (value.getBrakePercentRowList() == null) {
          value.setBrakePercentRowList(new ArrayList<BrakePercentRow>());
        }
        // The row adapter reads the child's attributes and its Note8 child. The loop above then
        // closes the element.
        BrakePercentRow element = (BrakePercentRow) typeConverter.getTypeAdapter(BrakePercentRow.class).fromXml(reader,
            typeConverter);
        // Rows are appended, so the list order matches the document order and duplicates are all
        // kept.
        value.getBrakePercentRowList().add(element);
      }
    });
  }
}
