/*
 * Reads a TrainParameter from XML, copying its Length, Id and Weight attributes as raw strings
 * through setters found in a binder map keyed by name. The constructor registers the three
 * binders, and fromXml reads the attributes first, then anything else inside the element. No
 * children or text are mapped, so those parts are rejected with an IOException or skipped,
 * depending on exceptionOnUnreadXml. Besides the binder map the adapter keeps no state, and each
 * call builds a new object.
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

public class TrainParameter$$TypeAdapter implements TypeAdapter<TrainParameter> {
   /**
    * Keys must match attribute names exactly, including case; "length" would fall through to the
    * unmapped path.
    */
   private Map<String, AttributeBinder<TrainParameter>> attributeBinders = new HashMap();

   public TrainParameter fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException {
      TrainParameter eventObject = new TrainParameter();

      while(true) {
         String name;
         while(reader.hasAttribute()) {
            name = reader.nextAttributeName();
            // For example, with <TrainParameter Id="a" Weight="b">, Id and Weight find binders,
            // while Length is never set and stays null.
            AttributeBinder<TrainParameter> attributeBinder = this.attributeBinders.get(name);
            if (attributeBinder != null) {
               attributeBinder.fromXml(reader, typeConverter, eventObject);
            } else {
               // Strict mode lets names starting with xmlns through, so namespace declarations
               // don't make parsing fail.
               if (typeConverter.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                  throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }

               reader.skipAttributeValue();
            }
         }

         // Loops until neither an element nor text comes next, which covers mixed content such as
         // text, then a child, then more text.
         while(reader.hasElement() || reader.hasTextContent()) {
            if (reader.hasElement()) {
               if (typeConverter.exceptionOnUnreadXml()) {
                  StringBuilder sb = new StringBuilder("Could not map the xml element with the tag name '");
                  throw new IOException(sb + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
               }

               // Skips all consecutive children at once; any text after them is handled by the
               // next pass of the enclosing loop.
               while(reader.hasElement()) {
                  reader.beginElement();
                  reader.skipRemainingElement();
               }
            } else if (reader.hasTextContent()) {
               if (typeConverter.exceptionOnUnreadXml()) {
                  throw new IOException(ComposeHelpers.withPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
               }

               // In lenient mode the text is discarded and leaves no trace in the result.
               reader.skipTextContent();
            }
         }

         // Returned once the element's content is used up; the caller closes the element.
         return eventObject;
      }
   }

   public void toXml(XmlWriter writer, TikXmlConfig typeConverter, TrainParameter value, String overridePath) {
      if (value != null) {
         overridePath.getClass();
         throw null;
      }
   }

   public TrainParameter$$TypeAdapter() {
      this.attributeBinders.put("Length", new AttributeBinder<TrainParameter>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrainParameter eventObject) throws IOException {
            eventObject.setLength(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("Id", new AttributeBinder<TrainParameter>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrainParameter eventObject) throws IOException {
            eventObject.setId(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("Weight", new AttributeBinder<TrainParameter>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrainParameter eventObject) throws IOException {
            eventObject.setWeight(reader.nextAttributeValue());
         }
      });
   }
}
