/*
 * Reads a SpeedSignal from an XML element whose data is carried entirely in attributes, and does
 * not support writing it back to XML. fromXml looks up each attribute name in attributeBinders,
 * which the constructor fills. The matching binder reads the value as text or as a boolean and
 * passes it to a setter on the new object. The element body has no mapped content, so child
 * elements and text are either rejected with IOException or skipped, depending on
 * exceptionOnUnreadXml.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.XmlReader;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;


import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SpeedSignal$$TypeAdapter implements TypeAdapter {
   /**
    * Keyed by the exact XML attribute name, which does not always match the setter's name:
    * SpeedSignal3 feeds setSignal3 and IsFictive feeds setFictive. The constructor fills it once.
    */
   private Map<String, AttributeBinder> attributeBinders = new HashMap<>();

   /**
    * Casts to SpeedSignal, so another type raises ClassCastException, while null reaches the typed
    * overload.
    */
   public void toXml(XmlWriter writer, TikXmlConfig options, Object o, String nameOverride) {
      this.toXml(writer, options, (SpeedSignal)o, nameOverride);
   }

   @Override
   public SpeedSignal fromXml(XmlReader reader, TikXmlConfig options) throws IOException {
      SpeedSignal object = new SpeedSignal();
      while(reader.hasAttribute()) {
         String name = reader.nextAttributeName();
         // A repeated attribute name reaches its binder again, so the setter runs once per
         // occurrence.
         AttributeBinder binder = this.attributeBinders.get(name);
         if(binder != null) {
            binder.fromXml(reader, options, object);
         } else {
            // Namespace declarations are skipped in either mode; an unknown attribute such as
            // Speed throws only in strict mode and is otherwise skipped.
            if(options.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
               throw new IOException("Could not map the xml attribute with the name \'" + name + "\' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }

            reader.skipAttributeValue();
         }
      }

      while(true) {
         // The loop ends only when the body holds neither a child element nor text, meaning the
         // element has been read to its end.
         if(reader.hasElement() || reader.hasTextContent()) {
            if(reader.hasElement()) {
               if(options.exceptionOnUnreadXml()) {
                  throw new IOException("Could not map the xml element with the tag name \'" + reader.nextElementName() + "\' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
               }

               // In lenient mode each consecutive sibling element is opened and discarded with its
               // nested content. Control then returns to the outer check in case text follows.
               while(reader.hasElement()) {
                  reader.beginElement();
                  reader.skipRemainingElement();
               }
               continue;
            }

            if(reader.hasTextContent()) {
               // No property takes text content, so text is an error in strict mode and is
               // otherwise discarded before the loop checks for more body content.
               if(options.exceptionOnUnreadXml()) {
                  throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element\'s text content at path \'"), " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
               }

               reader.skipTextContent();
               continue;
            }
            continue;
         }

         // Attributes missing from the element leave their properties as the SpeedSignal
         // constructor set them.
         return object;
      }
   }

   /**
    * A null value is accepted and writes nothing.
    */
   public void toXml(XmlWriter writer, TikXmlConfig options, SpeedSignal value, String elementName) {
      if(value != null) {
         // Writing is not supported; any non-null value fails here.
         throw null;
      }

   }

   /**
    * Registers ten attribute binders. Each Object overload, required by AttributeBinder, casts the
    * parent and delegates to a typed overload that reads one attribute value.
    */
   public SpeedSignal$$TypeAdapter() {
      this.attributeBinders.put("SpeedSignal3", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            parentObject.setSignal3(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("SpeedSignalD", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            parentObject.setSignalD(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("SpeedSignalR", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            parentObject.setSignalR(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("SpeedSignalNS", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            parentObject.setSignalNS(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("SpeedSignalH18", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            parentObject.setSignalH18(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("SectionNS", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            // SectionNS and IsFictive are the only attributes read as booleans; every other
            // attribute is stored as its raw string.
            parentObject.setSectionNS(reader.nextAttributeValueAsBoolean());
         }
      });
      this.attributeBinders.put("Qualifier", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            parentObject.setQualifier(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("SpeedSignalH", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            parentObject.setSignalH(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("IsFictive", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            // The XML name IsFictive maps to setFictive, so searching the keys by setter name will
            // not find this entry.
            parentObject.setFictive(reader.nextAttributeValueAsBoolean());
         }
      });
      this.attributeBinders.put("Display", new AttributeBinder() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig attribute, Object parentObject) throws IOException {
            fromXml(reader, attribute, (SpeedSignal)parentObject);
         }

         public void fromXml(XmlReader reader, TikXmlConfig attribute, SpeedSignal parentObject) throws IOException {
            parentObject.setDisplay(reader.nextAttributeValue());
         }
      });
   }
}
