/*
 * Reads a Route from XML through TikXml as an ordered series of track sections. Attributes on the
 * element are never mapped. Each child <TrackSection> is parsed by the adapter the config returns
 * for TrackSection, and the result is appended to the route's track section list. Other child
 * elements and text content throw IOException when exceptionOnUnreadXml is on, and are skipped
 * otherwise. fromXml looks up tags in the childElementBinders map filled by the instance
 * initializer.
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

public class Route$$TypeAdapter implements TypeAdapter {
  /**
   * Maps a child tag name to its binder, filled once per adapter instance at construction.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig context, Object value, String name) {
    // Casts the untyped value to Route and hands it to the typed overload below.
    toXml(writer, context, (Route) value, name);
  }

  @Override
  public Route fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
    Route $value = new Route();
    while (reader.hasAttribute()) {
      String $attributeName = reader.nextAttributeName();
      // In strict mode any attribute other than an "xmlns" one throws. In lenient mode all
      // attributes are skipped.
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
            childElementBinder.fromXml(reader, context, $value);
            // Closing the child after its binder runs keeps the reader aligned, so the next
            // hasElement check looks at the following sibling.
            reader.endElement();
            break readChild;
          }
          if (context.exceptionOnUnreadXml()) {
            throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder().append("Could not map the xml element with the tag name <").append($nextElementName).append("> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          } else {
            // An unknown child is skipped whole in lenient mode, so tags nested inside it are
            // never looked up.
            reader.skipRemainingElement();
          }
        }
      } else if (!reader.hasTextContent()) {
        return $value;
      } else {
        // Text in strict mode breaks out to the exception after the loop. Otherwise the text is
        // skipped and reading goes on.
        if (context.exceptionOnUnreadXml()) {
          break;
        }
        reader.skipTextContent();
      }
    }
    throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
  }

  public void toXml(XmlWriter writer, TikXmlConfig context, Route value, String name) {
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  {
    childElementBinders.put("TrackSection", new ChildElementBinder<Route>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, Route value) throws IOException {
        // The list is made on the first <TrackSection>, so a route with no sections keeps a null
        // list rather than an empty one. Sections keep their document order: the second
        // <TrackSection> becomes index 1.
        if (value.getTrackSectionList() == null) {
          value.setTrackSectionList(new ArrayList());
        }
        value.getTrackSectionList().add((TrackSection) context.getTypeAdapter(TrackSection.class).fromXml(reader, context));
      }
    });
  }
}
