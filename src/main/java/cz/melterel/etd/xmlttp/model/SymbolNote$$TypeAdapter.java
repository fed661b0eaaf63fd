/*
 * Reads a SymbolNote from four XML attributes and supports no writing. NoteId, ShowInTimetable,
 * SymbolPosition and PictId each map to a setter. The constructor registers these through a
 * name-to-binder map, and fromXml looks up each attribute in that map. The element has no mapped
 * children or text. When exceptionOnUnreadXml is set, any such content, or any unknown non-xmlns
 * attribute, raises an IOException; otherwise it is skipped and parsing continues.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;


import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SymbolNote$$TypeAdapter implements TypeAdapter<SymbolNote>{ 

  /**
   * Keys are exact, case-sensitive attribute names.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<>();


  public  void toXml(XmlWriter writer, TikXmlConfig typeConverter, SymbolNote value, String name) {
    // Writing is not supported: any non-null value fails
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  @Override 
  public SymbolNote fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException { 
    SymbolNote value = new SymbolNote();
    
    

    // Each pass reads one attribute name and must then consume its value, either through a binder
    // or by skipping it, so the reader advances.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      AttributeBinder propertyBinder = attributeBinders.get(attrName);
      if (propertyBinder != null) {
        propertyBinder.fromXml(reader, typeConverter, value);

      } else if (typeConverter.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")){
        // Strict mode stops at the first unknown attribute, and its name and the reader path are
        // included in the message.
        throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        // Reached for unknown attributes when the flag is off, and always for xmlns-prefixed
        // names.
        reader.skipAttributeValue();
      }
    }


    // The body is walked only to consume it, since no child elements are mapped for this type.
    while (reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }

        // Skips all consecutive child elements, opening each before skipping it so its entire
        // subtree is consumed.
        while (reader.hasElement()) {
          reader.beginElement();
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Loose text inside the note is rejected in strict mode and otherwise discarded.
        if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          reader.skipTextContent();
        }
      } 
    }

    
    // Attributes that did not appear leave their fields null.
    return value;
  }


  /**
   * Registers four attribute binders; every value is stored as the string the reader returns.
   */
  public SymbolNote$$TypeAdapter() {

    attributeBinders.put("NoteId", new AttributeBinder<SymbolNote>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SymbolNote object) throws IOException {
        object.setNoteId(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("ShowInTimetable", new AttributeBinder<SymbolNote>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SymbolNote object) throws IOException {
        // Stored as the raw attribute string and not converted to a boolean here.
        object.setShowInTimetable(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("SymbolPosition", new AttributeBinder<SymbolNote>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SymbolNote object) throws IOException {
        object.setSymbolPosition(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("PictId", new AttributeBinder<SymbolNote>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SymbolNote object) throws IOException {
        object.setPictId(reader.nextAttributeValue());
      }

    });

  }

}
