/*
 * Builds an EVs object from XML, gathering each EV child element into a list. fromXml first drains
 * the attributes, none of which are mapped. It then walks the children, giving each EV element to
 * the binder the constructor registers and handling anything else per
 * config.exceptionOnUnreadXml(). Parsing of an individual EV is delegated to the EV adapter that
 * the TikXmlConfig supplies.
 */
package cz.melterel.etd.xmlttp.model;

import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;

import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** TypeAdapter implementation for cz.melterel.etd.xmlttp.model.EVs */
public class EVs$$TypeAdapter implements TypeAdapter {

  /**
   * Holds one entry, for the tag EV. Any other child tag is treated as unread XML.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<String, ChildElementBinder>();

  @Override public void toXml(XmlWriter writer, TikXmlConfig config, Object value, String rootElementName) { 
     toXml(writer, config, (EVs) value, rootElementName); 
  }
    @Override public EVs fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    EVs value = new EVs();


    // handle attributes
    while (reader.hasAttribute()) {
      String name = reader.nextAttributeName();
      // In strict mode the first attribute not starting with xmlns aborts parsing with an
      // IOException.
      if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " 
          + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? "
          + "Otherwise you can turn this error message off with "
          + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }

    // handle children
    while (reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        // Order matters: beginElement, then nextElementName, then the binder, then endElement. The
        // binder's nested adapter reads the child's content but leaves its closing tag to this
        // loop.
        reader.beginElement();
        String name = reader.nextElementName();
        ChildElementBinder childElementBinder = childElementBinders.get(name);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, value);
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + name + "> at path '" 
                    + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? "
                    + "Otherwise you can turn this error message off with "
                    + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            // In lenient mode the whole unknown child, including its closing tag, is consumed
            // here.
            reader.skipRemainingElement();
          }

        }
      } else if (reader.hasTextContent()) {
        // Stray text between EV elements is either rejected or skipped; it is never kept.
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
    return value;
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, EVs value, String rootElementName) {
    if (value == null) {
      return;
    }
    // writing is not supported; a non-null value always fails
    throw new NullPointerException();
  }

  public EVs$$TypeAdapter() {
    childElementBinders.put("EV", new ChildElementBinder<EVs>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, EVs value) throws IOException {
        // The list is created only when the first EV child appears, so an element with no EV
        // children leaves the list as EVs was constructed.
        if (value.getEvList() == null) {
          value.setEvList(new ArrayList<EV>());
        }
        // Appends in document order; for example, four EV children produce a four-element list
        // whose first entry is the first child.
        value.getEvList().add(config.getTypeAdapter(EV.class).fromXml(reader, config));
      }
    });
  }
}
