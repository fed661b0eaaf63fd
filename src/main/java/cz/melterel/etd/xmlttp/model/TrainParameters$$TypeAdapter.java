/*
 * Reads a TrainParameters container from XML: each TrainParameter child is parsed by the
 * TrainParameter adapter taken from the config and appended to the container's list. The container
 * maps no attributes, so attributes are rejected or skipped according to exceptionOnUnreadXml, and
 * names starting with xmlns are skipped in either mode. Children are matched by exact tag name in
 * a binder map that the constructor fills; other children and stray text are likewise rejected or
 * skipped.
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

public class TrainParameters$$TypeAdapter implements TypeAdapter<TrainParameters> {
   private Map<String, ChildElementBinder<TrainParameters>> childElementBinders = new HashMap();

   public TrainParameters fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException {
      TrainParameters eventObject = new TrainParameters();

      while(true) {
         String name;
         // No attribute binders exist here, so every attribute goes straight to the unmapped path.
         while(reader.hasAttribute()) {
            name = reader.nextAttributeName();
            if (typeConverter.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
               throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }

            reader.skipAttributeValue();
         }

         while(true) {
            if (reader.hasElement()) {
               // The child is opened before the lookup so its name can be read; for a matched
               // child, the binder reads its content and endElement closes it.
               reader.beginElement();
               name = reader.nextElementName();
               ChildElementBinder<TrainParameters> childElementBinder = this.childElementBinders.get(name);
               if (childElementBinder != null) {
                  childElementBinder.fromXml(reader, typeConverter, eventObject);
                  reader.endElement();
               } else {
                  if (typeConverter.exceptionOnUnreadXml()) {
                     throw new IOException("Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                  }

                  // An unknown child is skipped whole, so a <Comment> between two TrainParameter
                  // entries, for example, does not stop the rest from being read.
                  reader.skipRemainingElement();
               }
            } else if (reader.hasTextContent()) {
               if (typeConverter.exceptionOnUnreadXml()) {
                  throw new IOException(ComposeHelpers.withPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
               }

               reader.skipTextContent();
            } else {
               // With no TrainParameter children the list stays null, not empty.
               return eventObject;
            }
         }
      }
   }

   public void toXml(XmlWriter writer, TikXmlConfig typeConverter, TrainParameters value, String overridePath) {
      if (value != null) {
         overridePath.getClass();
         throw null;
      }
   }

   public TrainParameters$$TypeAdapter() {
      this.childElementBinders.put("TrainParameter", new ChildElementBinder<TrainParameters>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrainParameters eventObject) throws IOException {
            // The list is created on first use; each later child appends in document order, so
            // entries with Id=1 and then Id=2 end up at indices 0 and 1.
            if (eventObject.getTrainParametersList() == null) {
               eventObject.setTrainParametersList(new ArrayList());
            }

            // The adapter is looked up through the config for every child, so whichever adapter is
            // registered there for TrainParameter decides how each entry is read.
            eventObject.getTrainParametersList().add(typeConverter.getTypeAdapter(TrainParameter.class).fromXml(reader, typeConverter));
         }
      });
   }
}
