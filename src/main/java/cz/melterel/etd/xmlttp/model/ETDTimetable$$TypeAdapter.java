/*
 * Maps a timetable XML element into an ETDTimetable: fifteen attributes such as ValidityFrom,
 * ValidityTo, Revision and TRIdent are copied verbatim as strings. Five child elements (TTPList,
 * Pictograms, SharedAttributes, Route, SPORecords) are each parsed by the adapter that
 * TikXmlConfig returns for their model class. fromXml reads all attributes first, then loops over
 * children and text, dispatching through two name-keyed maps that are built once in the
 * constructor. Each child binder runs after the child's start tag and name are consumed and before
 * endElement, so a nested adapter reads only that child. Unknown names and any text either raise
 * an IOException or are skipped, per exceptionOnUnreadXml.
 */
package cz.melterel.etd.xmlttp.model;

import util.XmlMessages;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import text.StringBuilders;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ETDTimetable$$TypeAdapter implements TypeAdapter<ETDTimetable> { 
		
		/**
		 * Keys are exact attribute names and HashMap lookup is case-sensitive, so "BitmapDays" on
		 * this element would not reach the "bitmapDays" binder below.
		 */
		private Map<String, AttributeBinder> attributeBinders = new HashMap<String, AttributeBinder>();
		
		/**
		 * Holds one binder per known child tag; a tag missing from this map takes the
		 * unread-element path.
		 */
		private Map<String, ChildElementBinder> childElementBinders = new HashMap<String, ChildElementBinder>();
		
		@Override
		public ETDTimetable fromXml(XmlReader reader, TikXmlConfig adapterFactory) throws IOException {
				
				ETDTimetable object = new ETDTimetable();
				// Drains the start tag's attributes first, because child content can only be
				// reached after them.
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

				// Child elements and text can be interleaved, so the loop re-checks both on every
				// pass and exits only when the reader reports neither.
				while (true) {

                    if (reader.hasElement()) {

                        reader.beginElement();

                        String elementName = reader.nextElementName();

                        ChildElementBinder childElementBinder = childElementBinders.get(elementName);
                        if (childElementBinder != null) {
                            childElementBinder.fromXml(reader, adapterFactory, object);
                            // endElement has to follow the binder so the reader leaves the child
                            // before the next sibling is checked; the nested adapter returns at
                            // the child's end without closing it.
                            reader.endElement();
                        } else {
                            if (adapterFactory.exceptionOnUnreadXml()) {
                                throw new IOException(XmlMessages.appendPath(reader, StringBuilders.concat("Could not map the xml element with the tag name <", elementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                            } else {
                                // Skips the whole unknown child, nested content included, so
                                // parsing resumes at its next sibling.
                                reader.skipRemainingElement();
                            }
                        }

                    } else if (!reader.hasTextContent()) {
                        break;
                    } else {
                        if (adapterFactory.exceptionOnUnreadXml()) {
                            // Text directly inside this element is never bound: strict mode
                            // rejects it and lenient mode discards it.
                            throw new IOException(XmlMessages.appendPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                        } else {
                            reader.skipTextContent();
                        }
                    }
                }
				
				// Only fields whose attribute or child actually appeared have had their setters
				// called; for absent names this adapter sets nothing.
				return object;
			}
			
		public void toXml(XmlWriter writer, TikXmlConfig adapterFactory, ETDTimetable object, String elementName) {
			
			// Writing is not supported: any non-null object fails.
			if (object != null) {
				throw new NullPointerException();
			}
		}
	
	public ETDTimetable$$TypeAdapter() {
		
		attributeBinders.put("ValidityTo", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				// Values such as dates are kept as raw attribute strings, and any interpretation
				// of them happens outside this adapter.
				object.setValidityTo(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("TrainRouter", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setTrainRouter(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("FormatRevision", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setFormatRevision(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("bitmapDays", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				// Registered under lower-case "bitmapDays", so only that exact spelling is bound
				// on this element.
				object.setBitmapDays(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("Publisher", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setPublisher(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("EndPoint", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setEndPoint(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("ReleaseDate", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setReleaseDate(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("RegularDeparture", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setRegularDeparture(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("Revision", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setRevision(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("Version", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setVersion(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("StartPoint", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setStartPoint(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("FormatVersion", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setFormatVersion(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("RegularArrival", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setRegularArrival(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("TRIdent", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				// Like every attribute binder here, this calls the setter once per occurrence,
				// storing the string unchanged.
				object.setTRIdent(reader.nextAttributeValue());
			}

		});
	
		attributeBinders.put("ValidityFrom", new AttributeBinder<ETDTimetable>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
				object.setValidityFrom(reader.nextAttributeValue());
			}

		});
	
		childElementBinders.put("TTPList", new ChildElementBinder<ETDTimetable>() { 

	public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
		// The setter runs once per occurrence, so if TTPList appeared twice, the second parsed
		// list would replace the first.
		object.setTtpList(adapterFactory.getTypeAdapter(TTPList.class).fromXml(reader, adapterFactory));
	}

});
	
		childElementBinders.put("Pictograms", new ChildElementBinder<ETDTimetable>() { 

	public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
		// The same TikXmlConfig is passed down, so the strict or lenient setting applies through
		// the whole nested subtree.
		object.setPictograms(adapterFactory.getTypeAdapter(Pictograms.class).fromXml(reader, adapterFactory));
	}

});
	
		childElementBinders.put("SharedAttributes", new ChildElementBinder<ETDTimetable>() { 

	public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
		object.setSharedAttributes(adapterFactory.getTypeAdapter(SharedAttributes.class).fromXml(reader, adapterFactory));
	}

});
	
		childElementBinders.put("Route", new ChildElementBinder<ETDTimetable>() { 

	public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
		// The Route child is parsed entirely by the Route adapter; this binder only stores what
		// that adapter returns.
		object.setRoute(adapterFactory.getTypeAdapter(Route.class).fromXml(reader, adapterFactory));
	}

});
	
		childElementBinders.put("SPORecords", new ChildElementBinder<ETDTimetable>() { 

	public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ETDTimetable object) throws IOException {
		// The tag is matched exactly as "SPORecords", and its content is handed to the adapter
		// registered for SpoRecords.
		object.setSpoRecords(adapterFactory.getTypeAdapter(SpoRecords.class).fromXml(reader, adapterFactory));
	}

});
	
	}

}
