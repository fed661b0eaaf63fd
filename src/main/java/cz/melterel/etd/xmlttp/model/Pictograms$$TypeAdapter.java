/*
 * Reads a Pictograms object from XML through TikXml. Attributes on the element are never mapped:
 * they either raise an error or are skipped. Each child <Pictogram> element is parsed by the
 * adapter the config returns for Pictogram, and the result is appended to the object's pictogram
 * list. Any other child element, and any text content, either throws IOException or is skipped,
 * depending on exceptionOnUnreadXml. fromXml looks up child tags in the childElementBinders map,
 * which the instance initializer fills, so a new child tag needs an entry there.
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

public class Pictograms$$TypeAdapter implements TypeAdapter {
  /**
   * Maps a tag name to its binder. The instance initializer fills it when the adapter is
   * constructed, so it is complete before fromXml can run.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig context, Object value, String name) {
    // Casts the untyped value to Pictograms and hands it to the typed overload below.
    toXml(writer, context, (Pictograms) value, name);
  }

  @Override
  public Pictograms fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
    Pictograms $value = new Pictograms();
    // There are no attribute binders, so every attribute is either an error or skipped. Names
    // starting with "xmlns" always reach skipAttribute, so namespace declarations never trigger
    // the error.
    while (reader.hasAttribute()) {
      String $attributeName = reader.nextAttributeName();
      if (context.exceptionOnUnreadXml() && !$attributeName.startsWith("xmlns")) {
        throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder().append("Could not map the xml attribute with the name '").append($attributeName).append("' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      } else {
        reader.skipAttribute();
      }
    }
    // The loop returns once the reader reports neither a child element nor text, meaning the
    // element's content is used up. It leaves through break only when text appears in strict mode.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String $nextElementName = reader.nextElementName();
        readChild : {
          ChildElementBinder childElementBinder = childElementBinders.get($nextElementName);
          if (childElementBinder != null) {
            childElementBinder.fromXml(reader, context, $value);
            // The binder consumes the child's content, and endElement closes it so that the next
            // hasElement check sees the following sibling.
            reader.endElement();
            break readChild;
          }
          if (context.exceptionOnUnreadXml()) {
            throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder().append("Could not map the xml element with the tag name <").append($nextElementName).append("> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          } else {
            // In lenient mode the unknown child and its whole subtree are consumed, so parsing
            // continues with the next sibling.
            reader.skipRemainingElement();
          }
        }
      } else if (!reader.hasTextContent()) {
        return $value;
      } else {
        if (context.exceptionOnUnreadXml()) {
          // In strict mode, breaking out reaches the text-content exception after the loop. In
          // lenient mode the text is skipped and the loop goes on.
          break;
        }
        reader.skipTextContent();
      }
    }
    throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
  }

  public void toXml(XmlWriter writer, TikXmlConfig context, Pictograms value, String name) {
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  {
    childElementBinders.put("Pictogram", new ChildElementBinder<Pictograms>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, Pictograms value) throws IOException {
        // The list is created on the first <Pictogram>, so an element with no such children leaves
        // it null rather than empty. Three children give a list of three, in document order.
        if (value.getPictogramList() == null) {
          value.setPictogramList(new ArrayList());
        }
        value.getPictogramList().add((Pictogram) context.getTypeAdapter(Pictogram.class).fromXml(reader, context));
      }
    });
  }
}
