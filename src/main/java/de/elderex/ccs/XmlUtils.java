/*
 * Spring bean that turns a JAXB-bindable object into an XML string through JAXB's static marshal
 * helper.
 */
package de.elderex.ccs;

import java.io.StringWriter;

import javax.xml.bind.JAXB;

import org.springframework.stereotype.Component;

@Component
public class XmlUtils {

    public String convertToXml(Object object) {
	StringWriter writer = new StringWriter();
	JAXB.marshal(object, writer);
	return writer.toString();
    }

}
