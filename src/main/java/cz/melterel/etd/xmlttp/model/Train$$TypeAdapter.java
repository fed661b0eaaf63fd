/*
 * Reads a Train from XML by copying its NoteId and TrainNumber attributes, as raw strings, into
 * setters looked up in a binder map keyed by name. A Train maps no child elements or text, so once
 * the attributes are read, everything else inside it is rejected with an IOException or skipped,
 * depending on the config's exceptionOnUnreadXml flag.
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

public class Train$$TypeAdapter implements TypeAdapter<Train> {
   /**
    * The constructor fills this with exactly two entries; fromXml only reads it.
    */
   private Map<String, AttributeBinder<Train>> attributeBinders = new HashMap();

   /**
    * Returns after one pass: the outer loop never repeats, because the return follows the inner
    * element and text loop.
    */
   public Train fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException {
      Train eventObject = new Train();

      while(true) {
         String name;
         while(reader.hasAttribute()) {
            name = reader.nextAttributeName();
            AttributeBinder<Train> attributeBinder = this.attributeBinders.get(name);
            if (attributeBinder != null) {
               attributeBinder.fromXml(reader, typeConverter, eventObject);
            } else {
               // Attributes whose names begin with xmlns are tolerated in strict mode; any other
               // unknown name throws.
               if (typeConverter.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                  throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }

               reader.skipAttributeValue();
            }
         }

         while(reader.hasElement() || reader.hasTextContent()) {
            if (reader.hasElement()) {
               if (typeConverter.exceptionOnUnreadXml()) {
                  StringBuilder sb = new StringBuilder("Could not map the xml element with the tag name '");
                  // nextElementName is called only to build the message, so the name reported is
                  // that of the first unexpected child.
                  throw new IOException(sb + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
               }

               // In lenient mode, every consecutive child is opened and skipped in one go, nested
               // content included; the enclosing loop then checks again for text between or after
               // them.
               while(reader.hasElement()) {
                  reader.beginElement();
                  reader.skipRemainingElement();
               }
            } else if (reader.hasTextContent()) {
               if (typeConverter.exceptionOnUnreadXml()) {
                  throw new IOException(ComposeHelpers.withPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
               }

               reader.skipTextContent();
            }
         }

         // No field is filled from children, so the result carries only the two attributes, each
         // null if absent.
         return eventObject;
      }
   }

   public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Train value, String overridePath) {
      if (value != null) {
         overridePath.getClass();
         throw null;
      }
   }

   public Train$$TypeAdapter() {
      this.attributeBinders.put("NoteId", new AttributeBinder<Train>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Train eventObject) throws IOException {
            eventObject.setNoteId(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("TrainNumber", new AttributeBinder<Train>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Train eventObject) throws IOException {
            eventObject.setTrainNumber(reader.nextAttributeValue());
         }
      });
   }
}
