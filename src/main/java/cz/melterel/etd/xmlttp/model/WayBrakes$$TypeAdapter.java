/*
 * Parses a WayBrakes container element into a WayBrakes object through TikXml, collecting its
 * <WayBrake> children; writing back is not supported. Attributes are never bound, so each
 * non-xmlns attribute either throws or is skipped. For every child element, fromXml opens it,
 * reads its name and dispatches to the binder registered in the constructor. That binder delegates
 * to the WayBrake adapter obtained from config. The loop ends when neither a child element nor
 * text content remains.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import strings.StringBuilderUtils;

import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WayBrakes$$TypeAdapter implements TypeAdapter {
  /**
   * Holds a single entry keyed "WayBrake"; any other child tag name misses here.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<String, ChildElementBinder>();

  public WayBrakes$$TypeAdapter() {
    childElementBinders.put("WayBrake", new ChildElementBinder(){
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, Object instance
          ) throws IOException {
        fromXml(reader, config, (WayBrakes) instance);
      }

      public void fromXml(XmlReader reader, TikXmlConfig config, WayBrakes instance
          ) throws IOException {
        // With no WayBrake child the list stays null. Otherwise it is created once, and each child
        // is appended in document order, repeats included.
        if (instance.getWayBrakeList() == null) {
          instance.setWayBrakeList(new ArrayList<WayBrake>());
        }
        instance.getWayBrakeList().add((WayBrake) config.getTypeAdapter(WayBrake.class).fromXml(reader, config));
      }
    });
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, Object value, String name
      ) {
    // A value of another type fails this cast with ClassCastException before the typed overload
    // runs.
    toXml(writer, config, (WayBrakes) value, name);
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, WayBrakes value, String name
      ) {
    // writing is not supported
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  @Override
  public WayBrakes fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    WayBrakes instance = new WayBrakes();
    while (reader.hasAttribute()) {
      String name = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
        throw new IOException(ComposeHelpers.appendGWithSuffix(reader, StringBuilderUtils.concat("Could not map the xml attribute with the name '", name, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      }
      reader.skipAttributeValue();
    }

    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String name = reader.nextElementName();
        ChildElementBinder childElementBinder = childElementBinders.get(name);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, instance);
          // Closes the <WayBrake> that beginElement opened, after the WayBrake adapter has read
          // its attributes and content.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(ComposeHelpers.appendGWithSuffix(reader, StringBuilderUtils.concat("Could not map the xml element with the tag name <", name, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          } else {
            reader.skipRemainingElement();
          }
        }
        continue;
      }
      // When no element and no text remain, the element's content is finished, so the filled
      // instance is returned.
      if (!reader.hasTextContent()) {
        return instance;
      }
      if (config.exceptionOnUnreadXml()) {
        throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        // Lenient mode discards the text and loops on, so text mixed between WayBrake children is
        // ignored.
        reader.skipTextContent();
      }
    }
  }
}
