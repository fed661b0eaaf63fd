/*
 * Reads an SPOList from XML through TikXml, taking both attributes and child elements. The
 * attributes isSidePanel, SPORecordPoint, SPORecordStart and SPORecordEnd go through
 * attributeBinders; the other three are stored as raw strings. Each child <SPOValidity> is parsed
 * by the adapter the config returns for SPOValidity and appended to a list. Unknown attributes,
 * unknown children and text content throw IOException when exceptionOnUnreadXml is on, and are
 * skipped otherwise. Both binder maps are filled by the two instance initializers when the adapter
 * is constructed.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SPOList$$TypeAdapter implements TypeAdapter {
  /**
   * Maps an attribute name to its binder. Lookups are exact and case-sensitive.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<>();

  /**
   * Maps a child tag name to its binder. Only "SPOValidity" is registered.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig context, Object value, String name) {
    // Casts the untyped value to SPOList and hands it to the typed overload below.
    toXml(writer, context, (SPOList) value, name);
  }

  @Override
  public SPOList fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
    SPOList $value = new SPOList();
    // Attributes are read in full before any child element. A known attribute goes to its binder;
    // an unknown one throws in strict mode unless it starts with "xmlns", and is skipped
    // otherwise.
    while (reader.hasAttribute()) {
      String $attributeName = reader.nextAttributeName();
      AttributeBinder attributeBinder = attributeBinders.get($attributeName);
      if (attributeBinder != null) {
        attributeBinder.fromXml(reader, context, $value);
      } else if (context.exceptionOnUnreadXml() && !$attributeName.startsWith("xmlns")) {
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
            // After the binder has parsed the SPOValidity child, endElement closes it so that the
            // loop sees the next sibling.
            reader.endElement();
            break readChild;
          }
          if (context.exceptionOnUnreadXml()) {
            throw new IOException(ComposeHelpers.finishMessage(reader, new StringBuilder().append("Could not map the xml element with the tag name <").append($nextElementName).append("> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          } else {
            // In lenient mode an unknown child is skipped with its whole subtree.
            reader.skipRemainingElement();
          }
        }
      } else if (!reader.hasTextContent()) {
        // Once there is no child and no text left, the filled SPOList is returned.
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

  public void toXml(XmlWriter writer, TikXmlConfig context, SPOList value, String name) {
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  {
    attributeBinders.put("isSidePanel", new AttributeBinder<SPOList>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, SPOList value) throws IOException {
        // This is the only attribute read as a boolean; the conversion is left to
        // nextAttributeValueAsBoolean.
        value.setSidePanel(reader.nextAttributeValueAsBoolean());
      }
    });
    attributeBinders.put("SPORecordPoint", new AttributeBinder<SPOList>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, SPOList value) throws IOException {
        // The XML name SPORecordPoint is stored through setSpoRecordSingle. The two names differ,
        // so renaming either side must keep this binding in step.
        value.setSpoRecordSingle(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("SPORecordStart", new AttributeBinder<SPOList>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, SPOList value) throws IOException {
        value.setSpoRecordStart(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("SPORecordEnd", new AttributeBinder<SPOList>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, SPOList value) throws IOException {
        value.setSpoRecordEnd(reader.nextAttributeValue());
      }
    });
  }

  {
    childElementBinders.put("SPOValidity", new ChildElementBinder<SPOList>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig context, SPOList value) throws IOException {
        // The list is created on the first <SPOValidity>, so an SPOList without such children
        // keeps a null list. Two validity children give a list of two, in document order.
        if (value.getSpoRecordXMLItem() == null) {
          value.setSpoRecordXMLItem(new ArrayList());
        }
        value.getSpoRecordXMLItem().add((SPOValidity) context.getTypeAdapter(SPOValidity.class).fromXml(reader, context));
      }
    });
  }
}
