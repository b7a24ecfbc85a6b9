package com.tormerix.packet8583.factory;

import android.content.Context;

import com.tormerix.log.LogUtil;
import com.tormerix.packet8583.model.IsoPackage;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Xml8583Config {
	private Context context;
	public static String TAG = "Xml8583Config";
    public static String FIELD ="field";
    public static String CHILD = "child";
    public static String GRANDCHILD = "grandchild";
	public String ISO8583CONFIG = "ISO8583Config";

	public Xml8583Config(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Builds the field layout from packet8583.xml in the app's assets. It never returns null: if
	 * the asset can't be read or parsed, it throws rather than return an empty layout.
	 */
	public IsoPackage readXml8583Bean() {
		LogUtil.si(getClass(), "readXml8583Bean");
		IsoPackage isoPackage = new IsoPackage(); // Saving the package structure
		InputStream is = null;
		try {
			// Load the configuration file from the assets and parse it with SAX
			is = context.getResources().getAssets().open("packet8583.xml");
			Xml8583Handler configContentHandler = new Xml8583Handler(ISO8583CONFIG);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Create an SAXParser parsing object
			SAXParser parser = factory.newSAXParser();
			// Create an XMLReader parsing object
			XMLReader reader = parser.getXMLReader();
			reader.setContentHandler(configContentHandler);
			// The asset is decoded as UTF-8 whatever its XML declaration says.
			reader.parse(new InputSource(new InputStreamReader(is, "UTF-8")));
			// Clears first, so the result holds only the parsed fields.
			isoPackage.clear();
			isoPackage.addAll(configContentHandler.getFields());
			isoPackage.setCompress(configContentHandler.getIfcompress());
			LogUtil.si(getClass(), "读取8583XML配置数据为：" + isoPackage.toString());
			LogUtil.si(getClass(), "Reading 8583XML configuration data is：" + isoPackage.toString());
		} catch (Exception e) {
			throw new IllegalStateException("packet8583.xml could not be read", e);
		} finally {
			// The stream is closed whether or not parsing succeeded.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isoPackage;
	}

}
