/*
 * Reads a TrackSection from XML with the TikXml reader. Four attributes are copied as raw strings
 * through setters, and each Track child element is parsed by the Track adapter taken from the
 * config, then appended to the section's track list. The constructor fills two binder maps keyed
 * by name, and fromXml looks up each attribute or child name in them, so a tag is handled only if
 * a binder is registered under its exact name. Anything unmatched is rejected with an IOException
 * or skipped, depending on the config's exceptionOnUnreadXml flag.
 */
package cz.melterel.etd.xmlttp.model;

import app.json.ComposeHelpers;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TrackSection$$TypeAdapter implements TypeAdapter<TrackSection> {
   /**
    * Maps an attribute name to its binder; lookups are exact and case-sensitive, so
    * "numberoftracks" would not match "NumberOfTracks".
    */
   private Map<String, AttributeBinder<TrackSection>> attributeBinders = new HashMap();
   /**
    * Maps a child element name to its binder; the constructor registers only "Track".
    */
   private Map<String, ChildElementBinder<TrackSection>> childElementBinders = new HashMap();

   /**
    * Works on an element whose start tag the caller has already opened. It reads all attributes
    * first, then child elements and text in document order, and returns once neither remains. It
    * does not close the element itself: as the Track binder call below shows, the caller calls
    * endElement after fromXml returns.
    */
   public TrackSection fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException {
      TrackSection eventObject = new TrackSection();

      while(true) {
         String name;
         while(reader.hasAttribute()) {
            name = reader.nextAttributeName();
            AttributeBinder<TrackSection> attributeBinder = this.attributeBinders.get(name);
            if (attributeBinder != null) {
               attributeBinder.fromXml(reader, typeConverter, eventObject);
            } else {
               // Namespace declarations, whose names start with xmlns, are never treated as
               // unmapped, even when strict mode is on.
               if (typeConverter.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                  throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }

               // Skipping consumes the value so that the reader moves on to the next attribute.
               reader.skipAttributeValue();
            }
         }

         while(true) {
            if (reader.hasElement()) {
               // The child is opened before its name is read; endElement after the binder returns
               // closes it, so a binder must consume only the child's content.
               reader.beginElement();
               name = reader.nextElementName();
               ChildElementBinder<TrackSection> childElementBinder = this.childElementBinders.get(name);
               if (childElementBinder != null) {
                  childElementBinder.fromXml(reader, typeConverter, eventObject);
                  reader.endElement();
               } else {
                  if (typeConverter.exceptionOnUnreadXml()) {
                     throw new IOException("Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                  }

                  // Discards the rest of the unknown child, including its nested content, so no
                  // endElement is called for it here.
                  reader.skipRemainingElement();
               }
            } else if (reader.hasTextContent()) {
               // Text directly inside a TrackSection has no field: in strict mode it is an error,
               // otherwise it is dropped.
               if (typeConverter.exceptionOnUnreadXml()) {
                  throw new IOException(ComposeHelpers.withPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
               }

               reader.skipTextContent();
            } else {
               // Reached when no attribute, child or text remains; with no Track children the
               // track list stays null rather than empty.
               return eventObject;
            }
         }
      }
   }

   public void toXml(XmlWriter writer, TikXmlConfig typeConverter, TrackSection value, String overridePath) {
      if (value != null) {
         overridePath.getClass();
         throw null;
      }
   }

   public TrackSection$$TypeAdapter() {
      this.attributeBinders.put("NumberOfTracks", new AttributeBinder<TrackSection>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrackSection eventObject) throws IOException {
            eventObject.setNumberOfTracks(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("LineMoveDirection", new AttributeBinder<TrackSection>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrackSection eventObject) throws IOException {
            eventObject.setLineMoveDirection(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("LineName", new AttributeBinder<TrackSection>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrackSection eventObject) throws IOException {
            eventObject.setLineName(reader.nextAttributeValue());
         }
      });
      this.attributeBinders.put("D3", new AttributeBinder<TrackSection>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrackSection eventObject) throws IOException {
            eventObject.setD3(reader.nextAttributeValue());
         }
      });
      this.childElementBinders.put("Track", new ChildElementBinder<TrackSection>() {
         public void fromXml(XmlReader reader, TikXmlConfig typeConverter, TrackSection eventObject) throws IOException {
            // The list is created on the first Track, so a section with no Track children keeps a
            // null list; later Tracks append in document order, so three Track children give a
            // list of size 3.
            if (eventObject.getTrackList() == null) {
               eventObject.setTrackList(new ArrayList());
            }

            // Delegates to whatever adapter the config holds for Track and appends its result as
            // returned.
            eventObject.getTrackList().add(typeConverter.getTypeAdapter(Track.class).fromXml(reader, typeConverter));
         }
      });
   }
}
