/*
 * Builds an EVFunctions object from XML by collecting its EVFunction child elements into a list.
 * fromXml rejects or skips every attribute. For each child element it reads the tag name and
 * dispatches to a binder in childElementBinders. The one binder the constructor registers asks the
 * TikXmlConfig for the EVFunction adapter, parses the child with it and appends the result.
 * Unmapped elements and text content are handled according to config.exceptionOnUnreadXml(). The
 * list keeps the document order of the children.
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

/** TypeAdapter implementation for cz.melterel.etd.xmlttp.model.EVFunctions */
public class EVFunctions$$TypeAdapter implements TypeAdapter {

  /**
   * Maps a child tag name to the binder that parses it into the parent object. Only EVFunction is
   * registered.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<String, ChildElementBinder>();

  @Override public void toXml(XmlWriter writer, TikXmlConfig config, Object value, String rootElementName) { 
     toXml(writer, config, (EVFunctions) value, rootElementName); 
  }
    @Override public EVFunctions fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    EVFunctions value = new EVFunctions();


    // handle attributes
    while (reader.hasAttribute()) {
      String name = reader.nextAttributeName();
      // No attributes are mapped here, so in strict mode any attribute other than a namespace
      // declaration throws.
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
        // beginElement has to come before nextElementName. After a matched binder returns,
        // endElement closes the child, because the nested adapter's loop stops at the end of the
        // child's content without consuming its closing tag.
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
            // For an unknown tag in lenient mode, skipRemainingElement consumes the rest of the
            // child, so no endElement call follows it.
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
    return value;
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, EVFunctions value, String rootElementName) {
    if (value == null) {
      return;
    }
    // writing is not supported; a non-null value always fails
    throw new NullPointerException();
  }

  public EVFunctions$$TypeAdapter() {
    childElementBinders.put("EVFunction", new ChildElementBinder<EVFunctions>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, EVFunctions value) throws IOException {
        // The list is created lazily on the first EVFunction child. An EVFunctions with no such
        // children keeps the list value it was constructed with; three children give a list of
        // three, in document order.
        if (value.getEVFunctionList() == null) {
          value.setEVFunctionList(new ArrayList<EVFunction>());
        }
        // getTypeAdapter resolves the EVFunction adapter for each child. Its fromXml reads that
        // child's attributes and content, then returns control here for endElement.
        value.getEVFunctionList().add(config.getTypeAdapter(EVFunction.class).fromXml(reader, config));
      }
    });
  }
}
