/*
 * Parses a WayBrake element through TikXml from its TextHandle and Id attributes, both stored as
 * the raw attribute strings; writing back is not supported. The constructor fills a
 * name-to-AttributeBinder map that fromXml consults for every attribute it meets. The method then
 * drains any child elements and text, rejecting them with an IOException when
 * config.exceptionOnUnreadXml() is on and skipping them otherwise. An absent attribute leaves the
 * matching field untouched.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import strings.StringBuilderUtils;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;


import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WayBrake$$TypeAdapter implements TypeAdapter {
  /**
   * Lookup is exact, so "id" or "textHandle" do not match these keys and fall through to the
   * unread-attribute handling.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<String, AttributeBinder>();

  public WayBrake$$TypeAdapter() {
    attributeBinders.put("TextHandle", new AttributeBinder(){
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, Object instance
          ) throws IOException {
        fromXml(reader, config, (WayBrake) instance);
      }

      public void fromXml(XmlReader reader, TikXmlConfig config, WayBrake instance
          ) throws IOException {
        instance.setTextHandle(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("Id", new AttributeBinder(){
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, Object instance
          ) throws IOException {
        fromXml(reader, config, (WayBrake) instance);
      }

      public void fromXml(XmlReader reader, TikXmlConfig config, WayBrake instance
          ) throws IOException {
        // No trimming or conversion is done: the value is stored exactly as read, and a second Id
        // attribute replaces the first.
        instance.setId(reader.nextAttributeValue());
      }
    });
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, Object value, String name
      ) {
    toXml(writer, config, (WayBrake) value, name);
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, WayBrake value, String name
      ) {
    // writing is not supported
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  @Override
  public WayBrake fromXml(XmlReader reader, TikXmlConfig config
      ) throws IOException {
    WayBrake instance = new WayBrake();
    while (reader.hasAttribute()) {
      String name = reader.nextAttributeName();
      AttributeBinder attributeBinder = attributeBinders.get(name);
      if (attributeBinder != null) {
        attributeBinder.fromXml(reader, config, instance);
      } else {
        // xmlns attributes are always skipped; other unmatched ones throw only in strict mode and
        // are skipped otherwise.
        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
          throw new IOException(ComposeHelpers.appendGWithSuffix(reader, StringBuilderUtils.concat("Could not map the xml attribute with the name '", name, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        reader.skipAttributeValue();
      }
    }
    while (reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        if (config.exceptionOnUnreadXml()) {
          // Strict mode throws on the first child element, naming it and the reader path in the
          // message.
          throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // Lenient mode opens and skips each consecutive sibling element, then the outer loop
          // checks again for text or further elements.
          while (reader.hasElement()) {
            reader.beginElement();
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          reader.skipTextContent();
        }
      }
    }
    return instance;
  }
}
