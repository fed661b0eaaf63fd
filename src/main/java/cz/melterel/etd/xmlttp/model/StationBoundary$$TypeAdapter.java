/*
 * Reads a StationBoundary from the direction and stationBoundaryName attributes of an XML element
 * and supports no writing. Attributes are dispatched through a name-to-binder map filled in the
 * constructor. No child elements or text are mapped, so any nested content is either rejected with
 * an IOException when exceptionOnUnreadXml is set, or skipped.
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

public class StationBoundary$$TypeAdapter implements TypeAdapter<StationBoundary>{ 

  /**
   * Holds two entries, each storing the raw attribute string through its setter.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<>();


  public  void toXml(XmlWriter writer, TikXmlConfig typeConverter, StationBoundary value, String name) {
    // Writing is not supported: any non-null value fails
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  @Override 
  public StationBoundary fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException { 
    StationBoundary value = new StationBoundary();
    
    

    // Every attribute is consumed here before the body is examined, whether by a binder or by
    // skipAttributeValue.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      AttributeBinder propertyBinder = attributeBinders.get(attrName);
      if (propertyBinder != null) {
        propertyBinder.fromXml(reader, typeConverter, value);

      } else if (typeConverter.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")){
        throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        // Also covers xmlns-prefixed attributes in strict mode, so namespace declarations do not
        // fail the parse.
        reader.skipAttributeValue();
      }
    }


    // Runs while the body still has content. With the flag off, elements and text are consumed
    // until the reader reaches the end of this element.
    while (reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        if (typeConverter.exceptionOnUnreadXml()) {
          // In strict mode the first nested element fails the parse, and its tag name is included
          // in the message.
          throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }

        // Drains every consecutive child element. Each child is opened before it is skipped, so
        // the reader moves past its whole subtree, nested elements included.
        while (reader.hasElement()) {
          reader.beginElement();
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Text inside the boundary element has no target field.
        if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          reader.skipTextContent();
        }
      } 
    }

    
    // Fields whose attributes were absent remain null.
    return value;
  }


  public StationBoundary$$TypeAdapter() {

    attributeBinders.put("direction", new AttributeBinder<StationBoundary>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, StationBoundary object) throws IOException {
        object.setDirection(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("stationBoundaryName", new AttributeBinder<StationBoundary>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, StationBoundary object) throws IOException {
        object.setStationBoundaryName(reader.nextAttributeValue());
      }

    });

  }

}
