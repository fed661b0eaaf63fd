/*
 * Builds an EVFunction from the current XML element using TikXml's reader. fromXml creates an
 * empty EVFunction, then passes each attribute to a binder looked up by name in attributeBinders;
 * the constructor fills that map with setters for TextHandle and Id. Child elements and text
 * content are never mapped, so config.exceptionOnUnreadXml() decides whether they raise an
 * IOException or are skipped. The reader must already be inside the element, because attributes
 * are consumed before any child content. The Object-typed toXml only casts and forwards to the
 * EVFunction overload.
 */
package cz.melterel.etd.xmlttp.model;

import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** TypeAdapter implementation for cz.melterel.etd.xmlttp.model.EVFunction */
public class EVFunction$$TypeAdapter implements TypeAdapter {

  /**
   * Keys are exact, case-sensitive attribute names. An attribute whose name is not a key falls
   * through to the unread-attribute branch in fromXml.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<String, AttributeBinder>();

  @Override public void toXml(XmlWriter writer, TikXmlConfig config, Object value, String rootElementName) { 
     toXml(writer, config, (EVFunction) value, rootElementName); 
  }
    @Override public EVFunction fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    EVFunction value = new EVFunction();


    // handle attributes
    while (reader.hasAttribute()) {
      String name = reader.nextAttributeName();
      AttributeBinder attributeBinder = attributeBinders.get(name);
      // A matched binder consumes the attribute value itself. For an unknown name the value is
      // consumed by skipAttributeValue instead, so either way the reader has moved past this
      // attribute before the next hasAttribute check.
      if (attributeBinder != null) {
        attributeBinder.fromXml(reader, config, value);
      } else {
        // Names starting with xmlns, such as xmlns or xmlns:x, never trigger the error, even in
        // strict mode; they are skipped like any other unknown attribute.
        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " 
            + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? "
            + "Otherwise you can turn this error message off with "
            + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipAttributeValue();
        }
      }
    }

    // handle children
    while (reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        // EVFunction maps no child elements, so in strict mode the first nested element throws.
        // Here nextElementName is read only to put the tag name in the message.
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " 
                    + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? "
                    + "Otherwise you can turn this error message off with "
                    + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // Skips each consecutive child element: beginElement enters it and skipRemainingElement
          // consumes the rest of it. The outer loop then picks up any text content that follows.
          while (reader.hasElement()) {
            reader.beginElement();
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() 
                    + " to java class. Have you annotated such a field in your java class to map the xml element's text content? "
                    + "Otherwise you can turn this error message off with "
                    + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }

      }
    }
    // TextHandle or Id stays at whatever value EVFunction's constructor gave it if its attribute
    // was absent.
    return value;
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, EVFunction value, String rootElementName) {
    if (value == null) {
      return;
    }
    // writing is not supported; a non-null value always fails
    throw new NullPointerException();
  }

  public EVFunction$$TypeAdapter() {
    // Each binder passes the raw attribute string to the setter with no parsing or conversion.
    attributeBinders.put("TextHandle", new AttributeBinder<EVFunction>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, EVFunction value) throws IOException {
          value.setTextHandle(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("Id", new AttributeBinder<EVFunction>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, EVFunction value) throws IOException {
          value.setId(reader.nextAttributeValue());
      }
    });
  }
}
