/*
 * Stand-in for the platform's i18n file writer, which is not in this repository.
 */
package com.evvalio.i18n;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class I18nDao {

	/** Writes an i18n resource file of an app as UTF-8 XML. */
	public void saveXML(String appId, File file, Document doc) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			XMLWriter writer = new XMLWriter(out, format);
			writer.write(doc);
			writer.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
