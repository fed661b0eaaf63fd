/*
 * Reads a TrainType from XML by copying its TextHandle and Id attributes, as raw strings, through
 * setters held in a binder map keyed by name. Nothing inside the element is mapped, so child
 * elements and text are rejected with an IOException when exceptionOnUnreadXml is on and skipped
 * otherwise, after which the filled object is returned.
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

public class TrainType$$TypeAdapter implements TypeAdapter<TrainType> {
   /**
    * Holds two entries, added by the constructor; an attribute not listed here never reaches a
    * setter.
    */
   private Map<String, AttributeBinder<TrainType>> attributeBinders = new HashMap();

   public TrainType fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException {
      TrainType eventObject = new TrainType();

      while(true) {
         String name;
         while(reader.hasAttribute()) {
            name = reader.nextAttributeName();
            // Attributes are handled one at a time in document order; a missing attribute simply
            // leaves its field null.
            AttributeBinder<TrainType> attributeBinder = this.attributeBinders.get(name);
            if (attributeBinder != null) {
               attributeBinder.fromXml(reader, typeConverter, eventObject);
            } else {
               // In strict mode, only namespace declarations beginning with xmlns are let through
               // unmapped.
               if (typeConverter.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                  throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }

               reader.skipAttributeValue();
            }
         }

         // Runs until the element's content is used up; alternating text and children are handled
         // in successive passes.
         while(reader.hasElement() || reader.hasTextContent()) {
            if (reader.hasElement()) {
               if (typeConverter.exceptionOnUnreadXml()) {
                  StringBuilder sb = new StringBuilder("Could not map the xml element with the tag name '");
                  // The message names the first unexpected child, whose name is read with
                  // nextElementName just for the text.
                  throw new IOException(sb + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
               }

               // In lenient mode, each consecutive child is opened and discarded along with its
               // nested content.
               while(reader.hasElement()) {
                  reader.beginElement();
                  reader.skipRemainingElement();
               }
            } else if (reader.hasTextContent()) {
               if (typeConverter.exceptionOnUnreadXml()) {
                  throw new IOException(ComposeHelpers.withPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
               }

               // Discarded text leaves the object unchanged.
               reader.skipTextContent();
            }
         }

         // Each call builds a new TrainType, so no object is shared between elements.
         return eventObject;
      }
   }

   public void toXml(XmlWriter writer, TikXmlConfig typeConverter, TrainType value, String overridePath) {
      if (value != null) {
         overridePath.getClass();
         throw null;
      }
   }

   public TrainType$$TypeAdapter() {
      this.attributeBinders.put("TextHandle", new AttributeBinder<TrainType>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrainType eventObject) throws IOException {
            eventObject.setTextHandle(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("Id", new AttributeBinder<TrainType>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrainType eventObject) throws IOException {
            eventObject.setId(reader.nextAttributeValue());
         }
      });
   }
}
