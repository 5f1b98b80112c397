/*
 * Turns SDK XML strings and streams into the module's model objects, with each public method
 * walking an Android pull parser from the start of the document to its end. Two private factories
 * build the parser from a String or from a UTF-8 stream. attr reads an attribute with a fallback,
 * so absent attributes become defaults instead of null. Errors are caught and logged through
 * KhbLog: the list methods return what they collected before the failure, while parseConfDesc and
 * parserLables return null.
 */
package com.fenronix.khb.utils;

import android.graphics.Point;
import android.util.Xml;

import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.LineLabel;
import com.fenronix.khb.bean.data.Pen;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.ui.chat.bean.ChatMsg;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the XML payloads the SDK delivers: conference description, sync video list, chat text,
 * page list, whiteboard labels and removed label ids.
 */
public class XmlParser {

    private static XmlPullParser parser(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        return parser;
    }

    private static XmlPullParser parser(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "utf-8");
        return parser;
    }

    /**
     * getAttributeValue with a null namespace gives null for a missing attribute; def replaces it,
     * so the setters below get a default string instead.
     */
    private static String attr(XmlPullParser parser, String name, String def) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? def : value;
    }

    /**
     * {@code <ConfDesc lockconf="0" lockshare="1" freeapply="1" syncdesktop="0" videomode="0"
     * layout="117440512" shareuserid="0" datauitype="6"/>}; the graph mode is the top byte of
     * layout. Returns null for an unreadable description.
     */
    public static ConfDesc parseConfDesc(String xml) {
        try {
            XmlPullParser parser = parser(xml);
            // Advances to the first start tag, the ConfDesc element, and all its attributes are
            // read below; a document with no element returns null.
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT) return null;
            }
            ConfDesc desc = new ConfDesc();
            desc.setLockConf(attr(parser, "lockconf", "0"));
            desc.setLockShare(attr(parser, "lockshare", "1"));
            desc.setLockSpeak(attr(parser, "freeapply", "1"));
            desc.setSyncGraph(attr(parser, "syncdesktop", "0"));
            desc.setVideoMode(attr(parser, "videomode", "0"));
            desc.setLayout(attr(parser, "layout", "0"));
            desc.setSharingClientId(attr(parser, "shareuserid", "0"));
            desc.setDataUiType(attr(parser, "datauitype", "6"));
            // The top byte of layout decides whether a graph mode is set: 117440512 is 0x07000000,
            // so the shift and mask give 7. The mask drops sign bits when layout is negative, and
            // a layout below 0x01000000 leaves the graph mode untouched.
            if ((desc.getLayout() >> 24 & 0xff) != 0) {
                desc.setGraphMode(desc.getGraphModeFromLaout());
            }
            return desc;
        } catch (Exception e) {
            KhbLog.e("parseConfDesc: " + e);
            return null;
        }
    }

    /**
     * {@code <xml><video DstDeviceID='..' DstUserID='..' Full='0' PageId='0' IsSyncing='1' Pos='n'/>...</xml>}
     */
    public static List<SyncVdModel> parseSyncConfXml(String xml) {
        List<SyncVdModel> list = new ArrayList<>();
        try {
            XmlPullParser parser = parser(xml);
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only video elements become models; the root and any other tags are stepped over,
                // and each video gets its own model in document order.
                if (event == XmlPullParser.START_TAG && "video".equals(parser.getName())) {
                    SyncVdModel model = new SyncVdModel();
                    model.setDestDeviceId(attr(parser, "DstDeviceID", ""));
                    model.setDestClientId(attr(parser, "DstUserID", "0"));
                    model.setPos(attr(parser, "Pos", "0"));
                    model.setIsSyncing(attr(parser, "IsSyncing", "1"));
                    list.add(model);
                }
            }
        } catch (Exception e) {
            // Models read before an error stay in the returned list.
            KhbLog.e("parseSyncConfXml: " + e);
        }
        return list;
    }

    /**
     * One message per {@code <TChatData MessageID="..">}; its {@code <TTextChatItem Text=".."/>}
     * items are joined, an item with NewLine="True" starting a new line.
     */
    public static List<ChatMsg> ParserChatMessage(InputStream in, long time, long fromUserId) {
        List<ChatMsg> list = new ArrayList<>();
        // The sender's name is looked up once for all messages; an unknown client falls back to
        // the id as text.
        Client from = Holder.getInstance().getClient(fromUserId);
        String name = from == null ? String.valueOf(fromUserId) : from.getNickName();
        try {
            XmlPullParser parser = parser(in);
            ChatMsg msg = null;
            StringBuilder text = null;
            // msg and text are non-null only between a TChatData start tag and its end tag, which
            // is how items outside a message are ignored.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "TChatData".equals(parser.getName())) {
                    msg = new ChatMsg();
                    msg.setId(attr(parser, "MessageID", ""));
                    msg.setIsAutoReply(attr(parser, "IsAutoReply", "False"));
                    msg.setUserId(fromUserId);
                    msg.setName(name);
                    msg.setTime(time);
                    text = new StringBuilder();
                } else if (event == XmlPullParser.START_TAG && "TTextChatItem".equals(parser.getName()) && text != null) {
                    // The line break goes between items, never first: an item a followed by an
                    // item b with NewLine True gives a, then b on a new line, while a first item
                    // with NewLine True adds no break.
                    if (text.length() > 0 && "True".equalsIgnoreCase(attr(parser, "NewLine", ""))) {
                        text.append('\n');
                    }
                    text.append(attr(parser, "Text", ""));
                } else if (event == XmlPullParser.END_TAG && "TChatData".equals(parser.getName()) && msg != null) {
                    // A message is added only when its end tag is reached, so a message cut off by
                    // the end of input or by an error is dropped.
                    msg.setContent(text.toString());
                    list.add(msg);
                    msg = null;
                    text = null;
                }
            }
        } catch (Exception e) {
            KhbLog.e("ParserChatMessage: " + e);
        }
        return list;
    }

    /**
     * Number of pages in {@code <PageList Count="n"><Page Index="1" Path=".."/>...</PageList>}:
     * the Count attribute, else the number of Page elements.
     */
    public static int parsePageSize(String xml) {
        int pages = 0;
        try {
            XmlPullParser parser = parser(xml);
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                // A Count attribute on PageList ends the scan at once and wins over counted Page
                // elements; a Count that is not a number throws, and the count so far is returned.
                if ("PageList".equals(parser.getName()) && parser.getAttributeValue(null, "Count") != null) {
                    return Integer.parseInt(parser.getAttributeValue(null, "Count"));
                }
                // Without Count, each Page start tag adds one: three Page elements give 3.
                if ("Page".equals(parser.getName())) pages++;
            }
        } catch (Exception e) {
            KhbLog.e("parsePageSize: " + e);
        }
        return pages;
    }

    /**
     * A label as Label.toXml writes it: the root tag is its type and carries the ID, then
     * {@code <Points>x1 y1 x2 y2 ...</Points>} and {@code <Pen Color=".." Width=".."/>}.
     * Returns null for an unreadable label.
     */
    public static Label parserLables(InputStream in) {
        try {
            XmlPullParser parser = parser(in);
            Label label = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if (label == null) {
                    // The first start tag, the root, becomes the label, always built as a
                    // LineLabel with the tag name as its type; later Points and Pen tags fill it.
                    label = new LineLabel(parser.getName());
                    label.setId(attr(parser, "ID", ""));
                } else if ("Points".equals(parser.getName())) {
                    label.setPoints(parsePoints(parser.nextText()));
                } else if ("Pen".equals(parser.getName())) {
                    // Color is parsed as a long so values above Integer.MAX_VALUE fit, then the
                    // cast keeps the low 32 bits: 4294901760 becomes -65536. Width is truncated,
                    // so 2.7 gives 2.
                    label.setPen(new Pen((int) Long.parseLong(attr(parser, "Color", "0")),
                            (int) Float.parseFloat(attr(parser, "Width", "1"))));
                }
            }
            // A label without a Pen element gets the default Pen rather than null.
            if (label != null && label.getPen() == null) {
                label.setPen(new Pen());
            }
            return label;
        } catch (Exception e) {
            KhbLog.e("parserLables: " + e);
            return null;
        }
    }

    private static List<Point> parsePoints(String text) {
        List<Point> points = new ArrayList<>();
        // Values are read in x y pairs and each is truncated to int: "10 20 30.5 40 7" gives
        // (10,20) and (30,40), and the unpaired 7 is dropped. A blank text gives no points.
        String[] values = text.trim().split("\\s+");
        for (int i = 0; i + 1 < values.length; i += 2) {
            points.add(new Point((int) Float.parseFloat(values[i]), (int) Float.parseFloat(values[i + 1])));
        }
        return points;
    }

    /**
     * Ids of {@code <DataIDs><ID>labelId</ID>...</DataIDs>}.
     */
    public static ArrayList<String> parseDeleteDataIDs(String xml) {
        ArrayList<String> ids = new ArrayList<>();
        // Null or empty input returns the empty list without building a parser.
        if (xml == null || xml.isEmpty()) return ids;
        try {
            XmlPullParser parser = parser(xml);
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "ID".equals(parser.getName())) {
                    // nextText reads the ID element's text, and trim removes the whitespace around
                    // it.
                    ids.add(parser.nextText().trim());
                }
            }
        } catch (Exception e) {
            KhbLog.e("parseDeleteDataIDs: " + e);
        }
        return ids;
    }
}
