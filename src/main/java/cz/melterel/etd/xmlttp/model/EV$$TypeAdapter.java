/*
 * Builds an EV from an attribute-only XML element, copying six attributes (EVClass,
 * NormativeWeight, BitmapDays, Id, EVFunctionId, RollingResistanceId) into the object as strings.
 * fromXml looks up each attribute name in a map that the constructor fills, then walks the
 * remaining content. Any child element or text there is unmapped and either raises an IOException
 * or is skipped, per exceptionOnUnreadXml. The reader is left at the element's end for the caller
 * to close.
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

public class EV$$TypeAdapter implements TypeAdapter<EV> { 
		
		/**
		 * Keys are exact, case-sensitive attribute names, and the map is never changed after
		 * construction.
		 */
		private Map<String, AttributeBinder> attributeBinders = new HashMap<String, AttributeBinder>();
		
		@Override
		public EV fromXml(XmlReader reader, TikXmlConfig adapterFactory) throws IOException {
				
				EV object = new EV();
				// Every attribute is consumed before content is examined, either bound or skipped,
				// so the reader reaches the element body cleanly.
				while (reader.hasAttribute()) {

					String attributeName = reader.nextAttributeName();

					AttributeBinder attributeBinder = attributeBinders.get(attributeName);
					if (attributeBinder != null) {
						attributeBinder.fromXml(reader, adapterFactory, object);
					} else {
					    // In strict mode an unknown attribute aborts the whole parse, except that
					    // names beginning with "xmlns" are always skipped.
					    if (adapterFactory.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
					        throw new IOException(XmlMessages.appendPath(reader, StringBuilders.concat("Could not map the xml attribute with the name '", attributeName, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                        } else {
					        reader.skipAttributeValue();
                        }
					}
				}

				while (true) {

                    if (reader.hasElement()) {

                        // EV registers no child binders, so the first child element encountered is
                        // already unmapped.
                        if (adapterFactory.exceptionOnUnreadXml()) {
                            // nextElementName is called only to name the element in the message;
                            // the exception ends parsing before anything from it is bound.
                            throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                        } else {
                            // Lenient mode skips every consecutive child element in one go;
                            // interleaved text ends this inner loop and is dealt with on the outer
                            // loop's next pass.
                            while (reader.hasElement()) {
                                reader.beginElement();
                                reader.skipRemainingElement();
                            }
                        }

                    } else if (!reader.hasTextContent()) {
                        // Exits once neither an element nor text remains, which is the only normal
                        // way out of the loop.
                        break;
                    } else {
                        if (adapterFactory.exceptionOnUnreadXml()) {
                            throw new IOException(XmlMessages.appendPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                        } else {
                            reader.skipTextContent();
                        }
                    }
                }
				
				// Fields whose attributes were absent are left untouched, since their binders
				// never ran.
				return object;
			}
			
		public void toXml(XmlWriter writer, TikXmlConfig adapterFactory, EV object, String elementName) {
			
			// Writing is not supported: any non-null object fails.
			if (object != null) {
				throw new NullPointerException();
			}
		}
	
	public EV$$TypeAdapter() {
		
		attributeBinders.put("EVClass", new AttributeBinder<EV>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, EV object) throws IOException {
				// Stores the EVClass string through setEvclass; the tag name and the setter name
				// differ in case, and only the tag name is used for matching.
				object.setEvclass(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("NormativeWeight", new AttributeBinder<EV>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, EV object) throws IOException {
				object.setNormativeWeight(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("BitmapDays", new AttributeBinder<EV>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, EV object) throws IOException {
				// The tag here is "BitmapDays" with a capital B and is matched exactly, unlike the
				// "bitmapDays" key used by the timetable adapter.
				object.setBitmapDays(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("Id", new AttributeBinder<EV>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, EV object) throws IOException {
				object.setId(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("EVFunctionId", new AttributeBinder<EV>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, EV object) throws IOException {
				object.setEVFunctionId(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("RollingResistanceId", new AttributeBinder<EV>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, EV object) throws IOException {
				// Stored as the raw string, like the other identifiers; any lookup by this value
				// happens elsewhere.
				object.setRollingResistanceId(reader.nextAttributeValue());
			}

		});
	
	}

}
