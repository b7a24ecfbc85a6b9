/*
 * Builds a tree of IsoField definitions from an 8583 configuration XML as a SAX handler, reading
 * every value from element attributes. Starting the root element records its compress attribute
 * and turns on field collection. Each field element is appended to the list, and a BITMAPCHILD
 * field enables collection of child elements, which attach to the last field; a BITMAPCHILD child
 * likewise lets grandchild elements attach to its last child. Closing tags clear the matching
 * flags, and callers read getFields and getIfcompress once parsing ends.
 */
package com.tormerix.packet8583.factory;

import com.tormerix.log.LogUtil;
import com.tormerix.packet8583.exception.Packet8583Exception;
import com.tormerix.packet8583.model.IsoField;
import com.tormerix.packet8583.model.IsoType;

import java.util.LinkedList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 类描述：解释8583配置XML文件的句柄
 */
public class Xml8583Handler extends DefaultHandler {
    private static final String TAG = "Xml8583Handler";
    private LinkedList<IsoField> fields = new LinkedList<IsoField>();
    /**
     * Replaced by the root element's compress attribute, which is null when the attribute is
     * absent.
     */
    private String ifcompress = "";
    /**
     * The three flags gate each nesting level, so a child or grandchild element is only collected
     * inside a parent that enabled it.
     */
    private boolean CollectFields = false;
    private boolean CollectChilds = false;
    private boolean CollectGrandChilds = false;

    /**
     * The constructor always overwrites this default, so the element name passed in decides where
     * collection starts.
     */
    private String rootElement = "ISO8583Config";
    public Xml8583Handler(String rootElement) {
        this.rootElement = rootElement;
    }
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // After the root closes, later field elements are skipped because CollectFields is false.
        if (rootElement.equals(qName)) {
            // 设置为false结束读取field数据
            CollectFields = false;
            LogUtil.si(getClass(), ">>>>结束取[" + qName + "]field数据");
            LogUtil.si(getClass(), ">>>>End take[" + qName + "]field data");
        } else if (Xml8583Config.FIELD.equals(qName)) {
            // Closing a field stops child collection, so child elements under a following
            // non-BITMAPCHILD field are skipped.
            CollectChilds = false;
        } else if (Xml8583Config.CHILD.equals(qName)) {
            CollectGrandChilds = false;
        }

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException, Packet8583Exception {
        LogUtil.si(getClass(), "startElement: uri= " + uri + " localName = " + localName + " qName = " + qName);
        if (rootElement.equals(qName)) {
            // Attributes.getValue returns null for a missing attribute, so ifcompress may become
            // null.
            ifcompress = attributes.getValue("compress");
            LogUtil.si(getClass(), "ifcompress = " + ifcompress);
            LogUtil.si(getClass(), ">>>>开始取[" + qName + "]field数据");
            LogUtil.si(getClass(), ">>>>Begin take[" + qName + "]field data");
            CollectFields = true;
        } else if (Xml8583Config.FIELD.equals(qName) && CollectFields) {
            IsoField field = new IsoField();
            // The id and type attributes are required; a missing one aborts parsing with an
            // exception.
            if (attributes.getValue("id") == null) {
                throw new Packet8583Exception("8583 configuration file error");
            }
            field.setId(attributes.getValue("id"));

            if (attributes.getValue("type") == null) {
                throw new Packet8583Exception("8583 configuration file error");
            }
            field.setType(attributes.getValue("type"));

            // For example, a field with type BITMAPCHILD sets CollectChilds, so the child elements
            // that follow are attached to it.
            if (field.getIsoType() == IsoType.BITMAPCHILD) {
                CollectChilds = true;
            }

            if (attributes.getValue("length") != null) {
                // A non-numeric length makes Integer.parseInt throw NumberFormatException.
                field.setLength(Integer.parseInt(attributes.getValue("length")));
            }
            if (attributes.getValue("align") != null) {
                field.setAlign(attributes.getValue("align"));
            }
            if (attributes.getValue("lengthType") != null) {
                field.setLengthType(attributes.getValue("lengthType"));
            }
            if (attributes.getValue("fill") != null) {
                field.setFill(attributes.getValue("fill"));
            }

            fields.add(field);

            LogUtil.si(getClass(), "Access to the field = " + field.toString());
        } else if (Xml8583Config.CHILD.equals(qName) && CollectChilds) {

            IsoField field = new IsoField();

            if (attributes.getValue("id") == null) {
                throw new Packet8583Exception("8583 configuration file error");
            }
            field.setId(attributes.getValue("id"));

            if (attributes.getValue("type") == null) {
                throw new Packet8583Exception("8583 configuration file error");
            }
            field.setType(attributes.getValue("type"));

            if (field.getIsoType() == IsoType.BITMAPCHILD) {
                CollectGrandChilds = true;
            }

            if (attributes.getValue("length") != null) {
                field.setLength(Integer.parseInt(attributes.getValue("length")));
            }
            if (attributes.getValue("align") != null) {
                field.setAlign(attributes.getValue("align"));
            }
            if (attributes.getValue("lengthType") != null) {
                field.setLengthType(attributes.getValue("lengthType"));
            }
            if (attributes.getValue("fill") != null) {
                field.setFill(attributes.getValue("fill"));
            }

            // The list cannot be empty here, because CollectChilds is only set right after a field
            // has been added.
            fields.getLast().addChild(field);

            LogUtil.si(getClass(), "Access to the field = " + field.toString());
        } else if (Xml8583Config.GRANDCHILD.equals(qName) && CollectGrandChilds) {

            IsoField field = new IsoField();

            if (attributes.getValue("id") == null) {
                throw new Packet8583Exception("8583 configuration file error");
            }
            field.setId(attributes.getValue("id"));

            if (attributes.getValue("type") == null) {
                throw new Packet8583Exception("8583 configuration file error");
            }
            field.setType(attributes.getValue("type"));

            if (attributes.getValue("length") != null) {
                field.setLength(Integer.parseInt(attributes.getValue("length")));
            }
            if (attributes.getValue("align") != null) {
                field.setAlign(attributes.getValue("align"));
            }
            if (attributes.getValue("lengthType") != null) {
                field.setLengthType(attributes.getValue("lengthType"));
            }
            if (attributes.getValue("fill") != null) {
                field.setFill(attributes.getValue("fill"));
            }
            // A grandchild is attached to the most recently added child of the most recently added
            // field, so document order decides the parent.
            fields.getLast().getChild().getLast().addChild(field);
            LogUtil.si(getClass(), "Access to the field = " + field.toString());
        }

    }

    /**
     * @return the fields
     */
    public LinkedList<IsoField> getFields() {
        // The handler's own list is returned, so callers see the fields collected up to this
        // point.
        return fields;
    }

    /**
     * @param fields the fields to set
     */
    public void setFields(LinkedList<IsoField> fields) {
        // A list set before parsing receives the parsed fields, which are appended after its
        // existing entries.
        this.fields = fields;
    }

    /**
     * @return the ifcompress
     */
    public String getIfcompress() {
        return ifcompress;
    }

    /**
     * @param ifcompress the ifcompress to set
     */
    public void setIfcompress(String ifcompress) {
        this.ifcompress = ifcompress;
    }

}
