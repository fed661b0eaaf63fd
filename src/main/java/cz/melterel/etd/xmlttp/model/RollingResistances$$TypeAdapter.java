/*
 * Reads a RollingResistances collection from XML through TikXml. Its own attributes are never
 * mapped, and each child <RollingResistance> element is handed to the adapter the config returns
 * for RollingResistance. The parsed item is then appended to the collection's list. Other child
 * elements and text content throw IOException when exceptionOnUnreadXml is on, and are skipped
 * otherwise. The childElementBinders map, filled at construction, decides which child tags are
 * read.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RollingResistances$$TypeAdapter implements TypeAdapter {
  /**
   * Maps a child tag name to its binder, filled by the instance initializer. Lookups are
   * case-sensitive.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig context, Object value, String name) {
    // Casts the untyped value to RollingResistances and hands it to the typed overload below.
    toXml(writer, context, (RollingResistances) value, name);
  }

  @Override
  public RollingResistances fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
    RollingResistances $value = new RollingResistances();
    while (reader.hasAttribute()) {
      String $attributeName = reader.nextAttributeName();
      // No attribute is mapped, so in strict mode any attribute except an "xmlns" one ends parsing
      // with an error.
      if (context.exceptionOnUnreadXml() && !$attributeName.startsWith("xmlns")) {
        throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder().append("Could not map the xml attribute with the name '").append($attributeName).append("' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipAttribute();
      }
    }
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String $nextElementName = reader.nextElementName();
        readChild : {
          ChildElementBinder childElementBinder = childElementBinders.get($nextElementName);
          if (childElementBinder != null) {
            // The binder parses the child's attributes and content, then endElement closes the
            // child so the loop can move to its next sibling.
            childElementBinder.fromXml(reader, context, $value);
            reader.endElement();
            break readChild;
          }
          if (context.exceptionOnUnreadXml()) {
            throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder().append("Could not map the xml element with the tag name <").append($nextElementName).append("> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          } else {
            // In lenient mode an unknown child is skipped together with everything nested inside
            // it.
            reader.skipRemainingElement();
          }
        }
      } else if (!reader.hasTextContent()) {
        // With no element and no text left, the object is returned, even if nothing was read into
        // it.
        return $value;
      } else {
        if (context.exceptionOnUnreadXml()) {
          break;
        }
        reader.skipTextContent();
      }
    }
    throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
  }

  public void toXml(XmlWriter writer, TikXmlConfig context, RollingResistances value,
      String name) {
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  {
    childElementBinders.put("RollingResistance", new ChildElementBinder<RollingResistances>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context,
          RollingResistances value) throws IOException {
        // The list is created only when the first child is met, so a collection with no
        // <RollingResistance> children keeps a null list. Items are added in document order.
        if (value.getRollingResistanceList() == null) {
          value.setRollingResistanceList(new ArrayList());
        }
        value.getRollingResistanceList().add((RollingResistance) context.getTypeAdapter(RollingResistance.class).fromXml(reader, context));
      }
    });
  }
}
