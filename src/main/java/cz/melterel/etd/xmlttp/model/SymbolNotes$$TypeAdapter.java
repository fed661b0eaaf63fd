/*
 * Reads a SymbolNotes container whose only mapped content is a run of SymbolNote child elements,
 * and supports no writing. Each child is parsed by the SymbolNote adapter taken from the config
 * and appended to a list on the container. No attributes are mapped. Unmatched attributes, tags
 * and text raise an IOException when exceptionOnUnreadXml is set and are skipped otherwise.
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

public class SymbolNotes$$TypeAdapter implements TypeAdapter<SymbolNotes>{ 

  /**
   * Holds one entry, for the SymbolNote tag.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();


  public  void toXml(XmlWriter writer, TikXmlConfig typeConverter, SymbolNotes value, String name) {
    // Writing is not supported: any non-null value fails
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  @Override 
  public SymbolNotes fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException { 
    SymbolNotes value = new SymbolNotes();
    
    

    // With no attribute binders, every attribute either triggers the strict-mode error, apart from
    // xmlns-prefixed ones, or has its value skipped.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      if (typeConverter.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")){
        throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }


    // Ends when the reader reports neither a child element nor text inside the container.
    while (true) {
      if (reader.hasElement()) {
        // The child is opened before its name is read. A matched child is closed with endElement
        // after its binder runs, and an unmatched one is consumed by skipRemainingElement.
        reader.beginElement();
        String tagName = reader.nextElementName();

        ChildElementBinder elementBinder = childElementBinders.get(tagName);
        if (elementBinder != null) {
          elementBinder.fromXml(reader, typeConverter, value);
          reader.endElement();
        } else if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Text directly inside the container has no target field.
        if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          reader.skipTextContent();
        }
      } else {
        break;
      }
    }

    
    return value;
  }


  public SymbolNotes$$TypeAdapter() {

    childElementBinders.put("SymbolNote", new ChildElementBinder<SymbolNotes>() {

        @Override
        public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SymbolNotes object) throws IOException {
          // The list is created on the first SymbolNote child, so a container with no notes keeps
          // a null list rather than an empty one.
          if (object.getSymbolNotesList() == null) {
            object.setSymbolNotesList(new ArrayList<>());
          }
          // Notes are appended in document order; two SymbolNote children give a list of size two.
          SymbolNote target = typeConverter.getTypeAdapter(SymbolNote.class).fromXml(reader, typeConverter);
          object.getSymbolNotesList().add(target);
        }
      });

  }

}
