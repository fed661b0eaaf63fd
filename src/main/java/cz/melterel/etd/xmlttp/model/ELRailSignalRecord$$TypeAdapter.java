/*
 * Builds an ELRailSignalRecord from the current XML element by copying four string attributes into
 * it: ELRailSignalCode, ELRailSignalNote, Qualifier and ELRailSignalSign. fromXml reads all
 * attributes first through a name-to-binder map filled by the constructor, then treats any child
 * element or text content as unmapped, so a record is expected to be an attribute-only element.
 * Whether unmapped content fails with an IOException or is skipped is decided by
 * exceptionOnUnreadXml.
 */
package cz.melterel.etd.xmlttp.model;


import util.XmlMessages;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import text.StringBuilders;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ELRailSignalRecord$$TypeAdapter implements TypeAdapter<ELRailSignalRecord> { 
		
		/**
		 * Lookup is by exact, case-sensitive attribute name; only the four names registered in the
		 * constructor are bound.
		 */
		private Map<String, AttributeBinder> attributeBinders = new HashMap<String, AttributeBinder>();
		
		@Override
		public ELRailSignalRecord fromXml(XmlReader reader, TikXmlConfig adapterFactory) throws IOException {
				
				ELRailSignalRecord object = new ELRailSignalRecord();
				// Each attribute value must be consumed, by a binder or by skipAttributeValue,
				// before the next name is read, or the reader would stay on the old value.
				while (reader.hasAttribute()) {

					String attributeName = reader.nextAttributeName();

					AttributeBinder attributeBinder = attributeBinders.get(attributeName);
					if (attributeBinder != null) {
						attributeBinder.fromXml(reader, adapterFactory, object);
					} else {
					    if (adapterFactory.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
					        throw new IOException(XmlMessages.appendPath(reader, StringBuilders.concat("Could not map the xml attribute with the name '", attributeName, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                        } else {
					        reader.skipAttributeValue();
                        }
					}
				}

				while (true) {

                    // This type has no child binders, so any element found here is unmapped.
                    if (reader.hasElement()) {

                        if (adapterFactory.exceptionOnUnreadXml()) {
                            // The element name is read only to build the message; nothing from
                            // this child is bound before the exception ends parsing.
                            throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                        } else {
                            // Lenient mode discards every consecutive child element at once; text
                            // between them stops this inner loop and is handled on the outer
                            // loop's next pass.
                            while (reader.hasElement()) {
                                reader.beginElement();
                                reader.skipRemainingElement();
                            }
                        }

                    } else if (!reader.hasTextContent()) {
                        // Ends once no element or text remains, leaving the reader at this
                        // element's end.
                        break;
                    } else {
                        if (adapterFactory.exceptionOnUnreadXml()) {
                            throw new IOException(XmlMessages.appendPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                        } else {
                            reader.skipTextContent();
                        }
                    }
                }
				
				return object;
			}
			
		public void toXml(XmlWriter writer, TikXmlConfig adapterFactory, ELRailSignalRecord object, String elementName) {
			
			// Writing is not supported: any non-null object fails.
			if (object != null) {
				throw new NullPointerException();
			}
		}
	
	public ELRailSignalRecord$$TypeAdapter() {
		
		attributeBinders.put("ELRailSignalCode", new AttributeBinder<ELRailSignalRecord>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ELRailSignalRecord object) throws IOException {
				// Each binder stores the raw attribute string; no parsing or validation happens
				// here, and a repeated name would simply overwrite the earlier value.
				object.setSignalCode(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("ELRailSignalNote", new AttributeBinder<ELRailSignalRecord>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ELRailSignalRecord object) throws IOException {
				object.setSignalNote(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("Qualifier", new AttributeBinder<ELRailSignalRecord>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ELRailSignalRecord object) throws IOException {
				object.setQualifier(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("ELRailSignalSign", new AttributeBinder<ELRailSignalRecord>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ELRailSignalRecord object) throws IOException {
				object.setSignalSign(reader.nextAttributeValue());
			}

		});
	
	}

}
