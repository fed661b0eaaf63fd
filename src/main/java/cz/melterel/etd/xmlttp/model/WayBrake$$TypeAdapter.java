package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import strings.StringBuilderUtils;

import xmlbind.XmlAttributeBinder;
import xmlbind.XmlTypeAdapter;

import xmlio.XmlConfig;
import xmlio.XmlInput;
import xmlio.XmlOutput;

import androidx.appcompat.app.LogHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads WayBrake from attributes only: TextHandle and Id, both as strings. Child elements and text
 * are never bound.
 */
public class WayBrake$$TypeAdapter implements XmlTypeAdapter {
  private Map<String, XmlAttributeBinder> attributeBinders = new HashMap<String, XmlAttributeBinder>();

  public WayBrake$$TypeAdapter() {
    attributeBinders.put("TextHandle", new XmlAttributeBinder(){
      @Override
      public void fromXml(XmlInput reader, XmlConfig config, Object instance
          ) {
        fromXml(reader, config, (WayBrake) instance);
      }

      public void fromXml(XmlInput reader, XmlConfig config, WayBrake instance
          ) {
        instance.setTextHandle(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("Id", new XmlAttributeBinder(){
      @Override
      public void fromXml(XmlInput reader, XmlConfig config, Object instance
          ) {
        fromXml(reader, config, (WayBrake) instance);
      }

      public void fromXml(XmlInput reader, XmlConfig config, WayBrake instance
          ) {
        instance.setId(reader.nextAttributeValue());
      }
    });
  }

  public void toXml(XmlOutput writer, XmlConfig config, Object value, String name
      ) {
    toXml(writer, config, (WayBrake) value, name);
  }

  public void toXml(XmlOutput writer, XmlConfig config, WayBrake value, String name
      ) {
    // writing is not supported
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  @Override
  public WayBrake fromXml(XmlInput reader, XmlConfig config
      ) throws IOException {
    WayBrake instance = new WayBrake();
    while (reader.hasAttribute()) {
      String name = reader.nextAttributeName();
      XmlAttributeBinder attributeBinder = attributeBinders.get(name);
      // A matched binder consumes the value itself. A repeated attribute calls the setter again,
      // so the last one wins.
      if (attributeBinder != null) {
        attributeBinder.fromXml(reader, config, instance);
      } else {
        // Attributes starting with "xmlns" never throw. Every unmatched attribute must be skipped
        // so the reader moves on to the next one.
        if (config.exceptionOnUnreadXml && !name.startsWith("xmlns")) {
          throw new IOException(ComposeHelpers.appendGWithSuffix(reader, StringBuilderUtils.concat("Could not map the xml attribute with the name '", name, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        reader.skipAttributeValue();
      }
    }
    // Anything left inside the element is unmapped. Strict mode throws; otherwise it is discarded
    // until neither elements nor text remain.
    while (reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        if (config.exceptionOnUnreadXml) {
          throw new IOException(LogHelper.buildErrorMessage(reader, new StringBuilder("Could not map the xml element with the tag name '"), "' at path ", " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          // Each child is opened and skipped whole without reading its name.
          while (reader.hasElement()) {
            reader.beginElement();
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml) {
          throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          reader.skipTextContent();
        }
      }
    }
    // The element's own end is not consumed here. The calling adapter closes it with endElement.
    return instance;
  }
}
