/*
 * Reads a SpoRecordXmlItem from an XML element with the TikXml reader and offers no writing. The
 * constructor fills two lookup tables once. One maps attribute names to small binders that call
 * the matching setter, and the other maps child tag names. fromXml first walks every attribute
 * through the first table, then walks the element body through the second. When a name, tag or
 * text has no entry, the config's exceptionOnUnreadXml flag decides: it raises an IOException or
 * it skips the item. Attributes whose names start with xmlns are skipped in either case. Each
 * SPOValidity child is parsed by the adapter the config returns for that class and appended to a
 * list on the item.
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

public class SpoRecordXmlItem$$TypeAdapter implements TypeAdapter<SpoRecordXmlItem>{ 

  /**
   * Keys are exact, case-sensitive attribute names. Each binder consumes the attribute's value
   * from the reader and stores it on the item being built.
   */
  private Map<String, AttributeBinder> attributeBinders = new HashMap<>();
  /**
   * Keys are child tag names. SPOValidity is the only one registered.
   */
  private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();


  public  void toXml(XmlWriter writer, TikXmlConfig typeConverter, SpoRecordXmlItem value, String name) {
    // Writing is not supported: any non-null value fails
    if (value != null) {
      name.getClass();
      throw null;
    }
  }

  @Override 
  public SpoRecordXmlItem fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException { 
    // A new item is made on each call, so any field whose attribute or child is absent stays null,
    // including isSidePanel and the SPOValidity list.
    SpoRecordXmlItem value = new SpoRecordXmlItem();
    
    

    // Attributes must be consumed before the element body. Each pass reads one name, and then
    // either a binder or skipAttributeValue consumes its value, which moves the reader to the next
    // attribute.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      AttributeBinder propertyBinder = attributeBinders.get(attrName);
      if (propertyBinder != null) {
        propertyBinder.fromXml(reader, typeConverter, value);

      } else if (typeConverter.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")){
        // Strict mode rejects the first unmapped, non-namespace attribute. The rest of the element
        // is left unread.
        throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        // Reached for unknown attributes when the flag is off, and for xmlns-prefixed ones even
        // when it is on. Namespace declarations therefore never cause a failure.
        reader.skipAttributeValue();
      }
    }


    // Repeats until the reader reports neither a child element nor text, which marks the end of
    // this element's content.
    while (true) {
      if (reader.hasElement()) {
        // The child is opened before its tag name is read. After a matched binder, endElement
        // closes the child; for an unmatched one, skipRemainingElement consumes the rest of it
        // instead.
        reader.beginElement();
        String tagName = reader.nextElementName();

        ChildElementBinder elementBinder = childElementBinders.get(tagName);
        if (elementBinder != null) {
          elementBinder.fromXml(reader, typeConverter, value);
          reader.endElement();
        } else if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Text directly inside the item has no mapping, so strict mode rejects it and otherwise it
        // is discarded.
        if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException(ComposeHelpers.appendGWithSuffix(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        } else {
          reader.skipTextContent();
        }
      } else {
        break;
      }
    }

    
    return value;
  }


  /**
   * Registers thirteen attribute binders and one child binder. Some XML names differ from their
   * setters: SPOTrackName goes to setTrackName, SPOSpeed to setSpeed and Record to setRecordId.
   */
  public SpoRecordXmlItem$$TypeAdapter() {

    attributeBinders.put("SecondTrackSectionNumber", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setSecondTrackSectionNumber(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("Symbol", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setSymbol(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("Text", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setText(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("SPOTrackName", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setTrackName(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("KmFrom", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setKmFrom(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("FirstTrackSectionName", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setFirstTrackSectionName(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("TrackSectionName", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setTrackSectionName(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("isSidePanel", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        // This is the only attribute not stored as a string: the reader converts the value to a
        // boolean before it reaches setSidePanel.
        object.setSidePanel(reader.nextAttributeValueAsBoolean());
      }

    });
    attributeBinders.put("Record", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setRecordId(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("SecondTrackSectionName", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setSecondTrackSectionName(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("SPOSpeed", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setSpeed(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("KmTo", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setKmTo(reader.nextAttributeValue());
      }

    });
    attributeBinders.put("FirstTrackSectionNumber", new AttributeBinder<SpoRecordXmlItem>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
        object.setFirstTrackSectionNumber(reader.nextAttributeValue());
      }

    });
    childElementBinders.put("SPOValidity", new ChildElementBinder<SpoRecordXmlItem>() {

        @Override
        public void fromXml(XmlReader reader, TikXmlConfig typeConverter, SpoRecordXmlItem object) throws IOException {
          // The list is created on the first SPOValidity child, so an item with none keeps a null
          // list rather than an empty one. Later children append to the same list; three
          // SPOValidity elements give a list of three in document order.
          if (object.getSpoValidity() == null) {
            object.setSpoValidity(new ArrayList<>());
          }
          // The enclosing fromXml loop has already opened this child and calls endElement after
          // this binder returns, so the nested adapter reads only the child's attributes and body.
          SPOValidity target = typeConverter.getTypeAdapter(SPOValidity.class).fromXml(reader, typeConverter);
          object.getSpoValidity().add(target);
        }
      });

  }

}
