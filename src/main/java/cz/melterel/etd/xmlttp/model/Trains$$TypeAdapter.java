/*
 * Reads a Trains element from XML into a Trains object through TikXml; writing back is not
 * supported. fromXml rejects or skips every attribute, then walks the child elements. Each <Train>
 * goes to the ChildElementBinder registered in the constructor, which asks config for the Train
 * adapter and appends the parsed result to the trains list. Other children and text are rejected
 * or skipped according to config.exceptionOnUnreadXml(). The binder map is filled once per adapter
 * and only read afterwards.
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

public class Trains$$TypeAdapter implements TypeAdapter {
  /**
   * Maps a child tag name to its binder; lookup is exact and case-sensitive, so only "Train" is
   * bound.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<String, ChildElementBinder>();

  public Trains$$TypeAdapter() {
    childElementBinders.put("Train", new ChildElementBinder(){
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, Object instance
          ) throws IOException {
        fromXml(reader, config, (Trains) instance);
      }

      public void fromXml(XmlReader reader, TikXmlConfig config, Trains instance
          ) throws IOException {
        // The list is created on the first Train child only, so a Trains with no Train children
        // keeps a null list. Each further Train, repeats included, is appended in document order.
        if (instance.getTrainsList() == null) {
          instance.setTrainsList(new ArrayList<Train>());
        }
        instance.getTrainsList().add((Train) config.getTypeAdapter(Train.class).fromXml(reader, config));
      }
    });
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, Object value, String name
      ) {
    toXml(writer, config, (Trains) value, name);
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, Trains value, String name
      ) {
    // writing is not supported
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  @Override
  public Trains fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    Trains instance = new Trains();
    // No attribute is bound here. With exceptionOnUnreadXml on, any non-xmlns attribute aborts
    // parsing, while namespace declarations such as xmlns:x are always skipped.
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
          // The Train adapter reads the child's attributes and content, and endElement then closes
          // the <Train> that beginElement opened above.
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
      // When neither a child element nor text remains, the loop ends and the filled instance is
      // returned; text found between children is handled below and the loop goes on.
      if (!reader.hasTextContent()) {
        return instance;
      }
      if (config.exceptionOnUnreadXml()) {
        throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipTextContent();
      }
    }
  }
}
