/*
 * Reads a TrainTypes container from XML, turning each TrainType child into an object with the
 * TrainType adapter from the config and appending it to the container's list. The container maps
 * no attributes and no text, so these, like any child with another tag name, are rejected with an
 * IOException when exceptionOnUnreadXml is on and skipped otherwise.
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

public class TrainTypes$$TypeAdapter implements TypeAdapter<TrainTypes> {
   /**
    * Holds a single binder, keyed by the exact tag name TrainType.
    */
   private Map<String, ChildElementBinder<TrainTypes>> childElementBinders = new HashMap();

   public TrainTypes fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException {
      TrainTypes eventObject = new TrainTypes();

      while(true) {
         String name;
         // Every attribute here is unmapped; in strict mode, only names starting with xmlns get
         // through.
         while(reader.hasAttribute()) {
            name = reader.nextAttributeName();
            if (typeConverter.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
               throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }

            reader.skipAttributeValue();
         }

         while(true) {
            if (reader.hasElement()) {
               // beginElement comes before the name is read; the binder then consumes the child's
               // content and endElement closes it, so the loop continues at the next sibling.
               reader.beginElement();
               name = reader.nextElementName();
               ChildElementBinder<TrainTypes> childElementBinder = this.childElementBinders.get(name);
               if (childElementBinder != null) {
                  childElementBinder.fromXml(reader, typeConverter, eventObject);
                  reader.endElement();
               } else {
                  if (typeConverter.exceptionOnUnreadXml()) {
                     throw new IOException("Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                  }

                  // Skips the unknown child through its end tag, so reading continues with its
                  // next sibling.
                  reader.skipRemainingElement();
               }
            } else if (reader.hasTextContent()) {
               if (typeConverter.exceptionOnUnreadXml()) {
                  throw new IOException(ComposeHelpers.withPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
               }

               reader.skipTextContent();
            } else {
               // A container with no TrainType children returns with a null list.
               return eventObject;
            }
         }
      }
   }

   public void toXml(XmlWriter writer, TikXmlConfig typeConverter, TrainTypes value, String overridePath) {
      if (value != null) {
         overridePath.getClass();
         throw null;
      }
   }

   public TrainTypes$$TypeAdapter() {
      this.childElementBinders.put("TrainType", new ChildElementBinder<TrainTypes>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrainTypes eventObject) throws IOException {
            // The first TrainType creates the list and later ones append, so two children give a
            // list of size 2 in document order.
            if (eventObject.getTrainTypeList() == null) {
               eventObject.setTrainTypeList(new ArrayList());
            }

            // The config's TrainType adapter reads each child's content, and its result is
            // appended as returned.
            eventObject.getTrainTypeList().add(typeConverter.getTypeAdapter(TrainType.class).fromXml(reader, typeConverter));
         }
      });
   }
}
