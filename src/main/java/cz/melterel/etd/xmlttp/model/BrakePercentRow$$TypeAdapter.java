/*
 * Reads one BrakePercentRow element with the TikXml reader. The constructor registers four
 * attribute binders and one child-element binder, each under its exact name. fromXml then walks
 * the element's attributes, then its children and text, and sends each name through those maps.
 * Attribute values go to the setters as the reader's strings. The Note8 child is parsed by
 * whatever adapter the shared TikXmlConfig returns for Note8. Unmapped input either fails with an
 * IOException or is skipped, depending on the config's exceptionOnUnreadXml flag.
 */
package cz.melterel.etd.xmlttp.model;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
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

public class BrakePercentRow$$TypeAdapter implements TypeAdapter {
  /**
   * Keyed by attribute name and filled once in the constructor. HashMap lookup is exact and
   * case-sensitive, so an attribute written as id would not reach the Id binder and would count as
   * unmapped.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<>();

  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

  /**
   * A null value passes the cast and reaches the typed overload, which then does nothing. An
   * object of any other type throws ClassCastException here, before that check.
   */
  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Object value, String name) {
    toXml(writer, typeConverter, (BrakePercentRow) value, name);
  }

  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, BrakePercentRow value,
                    String name) {
    // Writing is not supported: any non-null value fails.
    if (value != null) {
      throw null;
    }
  }

  @Override
  public BrakePercentRow fromXml(XmlReader reader, TikXmlConfig typeConverter) throws
      IOException {
    // A new model is made on each call. Any field with no matching attribute or child keeps
    // whatever the model's constructor gave it.
    BrakePercentRow value = new BrakePercentRow();
    // Each branch below consumes the current attribute's value, either through a binder or by
    // skipping it, before the next name is read.
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      AttributeBinder binder = attributeBinders.get(attributeName);
      if (binder != null) {
        binder.fromXml(reader, typeConverter, value);
      } else if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        // In strict mode an unmapped attribute fails unless its name starts with xmlns. A
        // namespace declaration such as xmlns:xsi is therefore skipped even when strict, while a
        // stray Foo="1" throws, with the reader's path in the message.
        throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml attribute with the name '",
            attributeName, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipAttributeValue();
      }
    }
    // The loop ends only when neither a child element nor text remains. The end tag of this
    // element is left to the caller, as the Note8 path shows, where endElement is called after the
    // nested fromXml returns.
    while (true) {
      if (reader.hasElement()) {
        // The child is entered before its name is read. A matching binder then parses its content
        // and endElement closes it.
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder binder = childElementBinders.get(childElementName);
        if (binder != null) {
          // For Note8 this hands off to the Note8 adapter. A second Note8 child calls setNote8
          // again, so the last one wins.
          binder.fromXml(reader, typeConverter, value);
          reader.endElement();
        } else if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException(XmlErrors.withPath(reader, StringBuilders.of("Could not map the xml element with the tag name <", childElementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          // The unknown child is skipped as a whole, so endElement is not called on this path.
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        if (!typeConverter.exceptionOnUnreadXml()) {
          // Text placed directly inside the row maps to no field, so lenient mode drops it.
          reader.skipTextContent();
        } else {
          throw new IOException(XmlErrors.withPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
      } else {
        return value;
      }
    }
  }

  /**
   * Each binder has an Object overload that casts to BrakePercentRow and a typed overload that
   * calls one setter.
   */
  public BrakePercentRow$$TypeAdapter() {
    attributeBinders.put("TrainSpeed", new AttributeBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws IOException {
        fromXml(reader, typeConverter, (BrakePercentRow) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, BrakePercentRow value) throws IOException {
        // The value is passed as the reader's string with no parsing here. For example,
        // TrainSpeed="100" reaches setTrainSpeed as "100", and the same holds for the other three
        // attributes.
        value.setTrainSpeed(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("BrakePercent2", new AttributeBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws IOException {
        fromXml(reader, typeConverter, (BrakePercentRow) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, BrakePercentRow value) throws IOException {
        value.setBrakePercent2(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("Id", new AttributeBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws IOException {
        fromXml(reader, typeConverter, (BrakePercentRow) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, BrakePercentRow value) throws IOException {
        value.setId(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("BrakePercent1", new AttributeBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws IOException {
        fromXml(reader, typeConverter, (BrakePercentRow) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, BrakePercentRow value) throws IOException {
        value.setBrakePercent1(reader.nextAttributeValue());
      }
    });
    childElementBinders.put("Note8", new ChildElementBinder() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Object value) throws
          IOException {
        fromXml(reader, typeConverter, (BrakePercentRow) value);
      }

      public void fromXml(XmlReader reader,
                          TikXmlConfig typeConverter, BrakePercentRow value) throws
          IOException {
        // The nested read is done by the adapter the config returns for Note8, using the same
        // reader and config, so strictness carries into the child.
        Note8 element = (Note8) typeConverter.getTypeAdapter(Note8.class).fromXml(reader,
            typeConverter);
        value.setNote8(element);
      }
    });
  }
}
