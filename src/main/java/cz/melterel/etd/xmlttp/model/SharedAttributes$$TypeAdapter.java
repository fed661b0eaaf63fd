/*
 * Reads a SharedAttributes object from an XML element whose data lives only in named child
 * elements, and does not support writing it back to XML. fromXml first walks the element's
 * attributes, none of which are mapped. It then loops over the body and dispatches each child
 * element by tag name through the childElementBinders map that the constructor fills. Each binder
 * fetches the adapter that TikXmlConfig holds for the child's type, parses the child with it and
 * passes the result to the matching setter. Unmapped attributes, elements and text either raise
 * IOException or are skipped, depending on exceptionOnUnreadXml.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.XmlReader;

import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;


import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SharedAttributes$$TypeAdapter implements TypeAdapter {
   /**
    * Maps an exact, case-sensitive child tag name to the binder that parses it. The constructor
    * fills it once and fromXml only reads it, so any tag missing from this map counts as unread
    * XML.
    */
   private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

   /**
    * Untyped entry point required by TypeAdapter: the cast throws ClassCastException for anything
    * other than SharedAttributes, while null passes the cast and reaches the typed overload.
    */
   public void toXml(XmlWriter writer, TikXmlConfig options, Object o, String nameOverride) {
      this.toXml(writer, options, (SharedAttributes)o, nameOverride);
   }

   @Override
   public SharedAttributes fromXml(XmlReader reader, TikXmlConfig options) throws IOException {
      // The result starts empty and is filled only through binder setters, so a child tag that
      // never appears leaves its property as the constructor left it.
      SharedAttributes object = new SharedAttributes();
      // No attribute is mapped for this type, so every attribute is consumed here; for example
      // xmlns:x is skipped even in strict mode, whereas an attribute named id throws when
      // exceptionOnUnreadXml is on.
      while(reader.hasAttribute()) {
         String name = reader.nextAttributeName();
         if(options.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
            throw new IOException("Could not map the xml attribute with the name \'" + name + "\' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
         }

         // Consumes the value so the next hasAttribute check moves on to the following attribute.
         reader.skipAttributeValue();
      }

      // Child elements and text may arrive interleaved in any order; each pass handles one of them
      // and then checks again.
      while(true) {
         if(reader.hasElement()) {
            // beginElement has to come before nextElementName so that the name read belongs to the
            // child just opened.
            reader.beginElement();
            String elementName = reader.nextElementName();

            ChildElementBinder childElementBinder = this.childElementBinders.get(elementName);
            // A repeated tag, such as two TrainTypes children, runs its binder twice and calls the
            // setter once per occurrence.
            if(childElementBinder != null) {
               childElementBinder.fromXml(reader, options, object);
               // The binder's adapter parses only the child's content, so the child is closed here
               // before the loop looks for the next sibling.
               reader.endElement();
               continue;
            }

            if(options.exceptionOnUnreadXml()) {
               throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.getPath() + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }

            // Lenient mode discards the unknown child and everything nested in it before looking
            // for the next sibling.
            reader.skipRemainingElement();

            continue;
         }

         // Neither a child nor text remains, so this element is finished and the loop exits.
         if(!reader.hasTextContent()) {
            break;
         }

         // This type has no text property, so text between or around children is an error in
         // strict mode and is otherwise discarded below.
         if(options.exceptionOnUnreadXml()) {
            throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element\'s text content at path \'"), " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
         }

         reader.skipTextContent();
      }

      return object;
   }

   /**
    * A null value is accepted and produces no output.
    */
   public void toXml(XmlWriter writer, TikXmlConfig options, SharedAttributes value, String elementName) {
      if(value != null) {
         // Writing is not supported; any non-null value fails here.
         throw null;
      }

   }

   /**
    * Registers one binder for each supported child tag, eleven in all. Each binder's Object
    * overload, required by ChildElementBinder, casts the parent and delegates to a typed overload,
    * so a parent of any other type fails with ClassCastException.
    */
   public SharedAttributes$$TypeAdapter() {
      this.childElementBinders.put("TrainTypes", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            // The child adapter is looked up in the config on every occurrence, so the config must
            // supply one for TrainTypes; the binders below follow the same pattern with their own
            // type and setter.
            parentObject.setTrainTypes((TrainTypes)options.getTypeAdapter(TrainTypes.class).fromXml(reader, options));
         }
      });
      this.childElementBinders.put("TrainParameters", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setTrainParameters((TrainParameters)options.getTypeAdapter(TrainParameters.class).fromXml(reader, options));
         }
      });
      this.childElementBinders.put("RollingResistances", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setRollingResistances((RollingResistances)options.getTypeAdapter(RollingResistances.class).fromXml(reader, options));
         }
      });
      this.childElementBinders.put("InterferenceNotes", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setInterferenceNotes((InterferenceNotes)options.getTypeAdapter(InterferenceNotes.class).fromXml(reader, options));
         }
      });
      this.childElementBinders.put("EVs", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setEvs((EVs)options.getTypeAdapter(EVs.class).fromXml(reader, options));
         }
      });
      this.childElementBinders.put("BrakePercentsRow", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setBrakePercentsRow((BrakePercentsRow)options.getTypeAdapter(BrakePercentsRow.class).fromXml(reader, options));
         }
      });
      this.childElementBinders.put("KindsOfTrain", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setKindsOfTrain((KindsOfTrain)options.getTypeAdapter(KindsOfTrain.class).fromXml(reader, options));
         }
      });
      this.childElementBinders.put("EVFunctions", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setEVFunctions((EVFunctions)options.getTypeAdapter(EVFunctions.class).fromXml(reader, options));
         }
      });
      this.childElementBinders.put("Notes", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setNotes((Notes)options.getTypeAdapter(Notes.class).fromXml(reader, options));
         }
      });
      this.childElementBinders.put("WayBrakes", new ChildElementBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setWayBrakes((WayBrakes)options.getTypeAdapter(WayBrakes.class).fromXml(reader, options));
         }
      });
      // Here the typed overload is declared before the override, which does not change how calls
      // are dispatched.
      this.childElementBinders.put("Cables", new ChildElementBinder() {
         public void fromXml(XmlReader reader, TikXmlConfig options, SharedAttributes parentObject) throws IOException {
            parentObject.setCables((Cables)options.getTypeAdapter(Cables.class).fromXml(reader, options));
         }

         @Override
         public void fromXml(XmlReader reader, TikXmlConfig options, Object parentObject) throws IOException {
            fromXml(reader, options, (SharedAttributes)parentObject);
         }
      });
   }
}
