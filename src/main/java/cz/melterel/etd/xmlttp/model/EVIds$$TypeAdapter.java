/*
 * Builds an EVIds object from XML whose EVId child elements become a list. Attributes are not
 * mapped. Each child element's tag name is looked up in childElementBinders, and the only
 * registered binder parses the child with the EVId adapter from the TikXmlConfig and appends it.
 * Any other element or text content either throws an IOException or is skipped, as
 * config.exceptionOnUnreadXml() decides.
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

/** TypeAdapter implementation for cz.melterel.etd.xmlttp.model.EVIds */
public class EVIds$$TypeAdapter implements TypeAdapter {

  /**
   * Only the tag EVId has a binder. Lookup is by exact, case-sensitive name, so a tag such as EVID
   * counts as unmapped.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<String, ChildElementBinder>();

  @Override public void toXml(XmlWriter writer, TikXmlConfig config, Object value, String rootElementName) { 
     toXml(writer, config, (EVIds) value, rootElementName); 
  }
    @Override public EVIds fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    EVIds value = new EVIds();


    // handle attributes
    while (reader.hasAttribute()) {
      String name = reader.nextAttributeName();
      // Strict mode rejects every attribute except names starting with xmlns; lenient mode
      // discards all attribute values.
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
        // The child is entered before its name is read. When a binder handles it, endElement here
        // consumes the closing tag that the nested EVId adapter leaves unread.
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
            // skipRemainingElement finishes the unknown child completely, which is why this branch
            // has no endElement.
            reader.skipRemainingElement();
          }

        }
      } else if (reader.hasTextContent()) {
        // Text directly inside EVIds, outside any child element, is never stored.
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

  public void toXml(XmlWriter writer, TikXmlConfig config, EVIds value, String rootElementName) {
    if (value == null) {
      return;
    }
    // writing is not supported; a non-null value always fails
    throw new NullPointerException();
  }

  public EVIds$$TypeAdapter() {
    childElementBinders.put("EVId", new ChildElementBinder<EVIds>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, EVIds value) throws IOException {
        // The list is allocated only when the first EVId child arrives. Later children append to
        // the same list, so <EVId/><EVId/> yields two entries in document order.
        if (value.getEvIdsList() == null) {
          value.setEvIdsList(new ArrayList<EVId>());
        }
        // The element type added is EVId, parsed by the adapter registered for EVId.class in the
        // config.
        value.getEvIdsList().add(config.getTypeAdapter(EVId.class).fromXml(reader, config));
      }
    });
  }
}
