/*
 * Builds an ELRailSignal from the XML element the reader is positioned in, reading its Qualifier
 * attribute and collecting each ELRailSignalRecord child into a list. fromXml first consumes every
 * attribute, then loops over child elements and text until neither remains, dispatching by exact
 * name through two lookup maps that the constructor fills. Nested records are parsed by the
 * ELRailSignalRecord adapter that the TikXmlConfig returns. A name with no binder either raises an
 * IOException or is skipped, depending on exceptionOnUnreadXml.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ELRailSignal$$TypeAdapter implements TypeAdapter<ELRailSignal> { 
		
		/**
		 * Maps an attribute name, matched case-sensitively, to the binder that copies its value
		 * into the object; it is filled only in the constructor.
		 */
		private Map<String, AttributeBinder> attributeBinders = new HashMap<String, AttributeBinder>();
		
		private Map<String, ChildElementBinder> childElementBinders = new HashMap<String, ChildElementBinder>();
		
		@Override
		public ELRailSignal fromXml(XmlReader reader, TikXmlConfig adapterFactory) throws IOException {
				
				ELRailSignal object = new ELRailSignal();
				// Attributes are drained before any child is examined, because they belong to the
				// start tag the reader is still on.
				while (reader.hasAttribute()) {

					String attributeName = reader.nextAttributeName();

					AttributeBinder attributeBinder = attributeBinders.get(attributeName);
					if (attributeBinder != null) {
						attributeBinder.fromXml(reader, adapterFactory, object);
					} else {
					    // Names starting with "xmlns" are skipped even in strict mode, so a
					    // namespace declaration such as xmlns:xsi never fails the parse while an
					    // unknown name like Foo does.
					    if (adapterFactory.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
					        throw new IOException(XmlMessages.appendPath(reader, StringBuilders.concat("Could not map the xml attribute with the name '", attributeName, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                        } else {
					        reader.skipAttributeValue();
                        }
					}
				}

				while (true) {

                    if (reader.hasElement()) {

                        // The child's start and name are consumed here, so the nested adapter
                        // resumes just past the name; endElement then closes the child once the
                        // binder returns.
                        reader.beginElement();

                        String elementName = reader.nextElementName();

                        ChildElementBinder childElementBinder = childElementBinders.get(elementName);
                        if (childElementBinder != null) {
                            childElementBinder.fromXml(reader, adapterFactory, object);
                            reader.endElement();
                        } else {
                            if (adapterFactory.exceptionOnUnreadXml()) {
                                throw new IOException(XmlMessages.appendPath(reader, StringBuilders.concat("Could not map the xml element with the tag name <", elementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                            } else {
                                // Discards the rest of this child, including anything nested in
                                // it, so the loop continues at the next sibling.
                                reader.skipRemainingElement();
                            }
                        }

                    } else if (!reader.hasTextContent()) {
                        // Reached once neither a child element nor text is left; the caller, not
                        // this method, closes the element.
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
			
		public void toXml(XmlWriter writer, TikXmlConfig adapterFactory, ELRailSignal object, String elementName) {
			
			// Writing is not supported: any non-null object fails.
			if (object != null) {
				throw new NullPointerException();
			}
		}
	
	public ELRailSignal$$TypeAdapter() {
		
		attributeBinders.put("Qualifier", new AttributeBinder<ELRailSignal>() { 
	
			public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ELRailSignal object) throws IOException {
				object.setQualifier(reader.nextAttributeValue());
			}

		});
	
		childElementBinders.put("ELRailSignalRecord", new ChildElementBinder<ELRailSignal>() { 

	public void fromXml(XmlReader reader, TikXmlConfig adapterFactory, ELRailSignal object) throws IOException {
		// The list is created only when none exists yet, so three ELRailSignalRecord children
		// yield one list of three records in document order; with no such child this setter is
		// never called here.
		if (object.getRecords()== null)object.setRecords(new ArrayList<ELRailSignalRecord>());
		object.getRecords().add(adapterFactory.getTypeAdapter(ELRailSignalRecord.class).fromXml(reader, adapterFactory));
	}

});
	
	}

}
