// Stand-in for the native meeting SDK: one meeting kept by the in-process meeting server.
package com.fenronix.jni;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** State of one meeting; guarded by its MeetingServer. */
final class Meeting {

    private static final Pattern ATTR = Pattern.compile("([A-Za-z_][\\w.-]*)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");
    private static final Pattern LEAF = Pattern.compile("<([A-Za-z_][\\w.-]*)>([^<]*)</\\1>");

    final long id;
    final String password;
    String chairPassword;
    /** Description fields on the wire (lower-case names). */
    final Map<String, String> desc = new LinkedHashMap<>();
    final List<Peer> members = new ArrayList<>();
    long chairId;
    long controlId;
    final Set<Long> speakers = new HashSet<>();
    final List<Share> shares = new ArrayList<>();
    /** Synced videos by device id: the {@code <video .../>} element of each. */
    final Map<String, String> sync = new LinkedHashMap<>();
    final List<String[]> mixers = new ArrayList<>(); // {mixerId, name, ownerId}
    String[] live; // {clientId, vdId, mediaId, url}
    int chatSeq;
    int docSeq;

    Meeting(long id, String password) {
        this.id = id;
        this.password = password == null ? "" : password;
        this.chairPassword = this.password;
        desc.put("lockconf", "0");
        desc.put("lockshare", "1");
        desc.put("freeapply", "1");
        desc.put("syncdesktop", "0");
        desc.put("videomode", "0");
        desc.put("layout", String.valueOf(7L << 24));
        desc.put("shareuserid", "0");
        desc.put("datauitype", "6");
        Share wb = new Share(id + "-wb", 1, "whiteboard", 0);
        wb.pages.add("");
        shares.add(wb);
    }

    String descXml() {
        StringBuilder sb = new StringBuilder("<ConfDesc");
        for (Map.Entry<String, String> e : desc.entrySet()) {
            sb.append(' ').append(e.getKey()).append("=\"").append(esc(e.getValue())).append('"');
        }
        return sb.append("/>").toString();
    }

    /** Merges the attributes and leaf elements of a description signal into the stored one. */
    void mergeDesc(String xml) {
        String body = xml.replaceAll("<\\?.*?\\?>", "");
        Matcher m = ATTR.matcher(body);
        while (m.find()) desc.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
        m = LEAF.matcher(body);
        while (m.find()) desc.put(m.group(1).toLowerCase(), m.group(2).trim());
    }

    String syncXml() {
        StringBuilder sb = new StringBuilder("<xml>");
        for (String v : sync.values()) sb.append(v);
        return sb.append("</xml>").toString();
    }

    /** Stores each {@code <video .../>} of a sync signal under its device id. */
    void mergeSync(String xml) {
        Matcher v = Pattern.compile("<video\\b[^>]*/>").matcher(xml);
        while (v.find()) {
            Map<String, String> a = attrs(v.group());
            String dev = a.get("DstDeviceID");
            if (dev != null) sync.put(dev, v.group());
        }
    }

    Peer member(long clientId) {
        for (Peer p : members) if (p.id == clientId) return p;
        return null;
    }

    Share share(String wbId) {
        for (Share s : shares) if (s.id.equals(wbId)) return s;
        return null;
    }

    static Map<String, String> attrs(String element) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher m = ATTR.matcher(element);
        while (m.find()) out.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        return out;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A whiteboard (type 1) or document (type 2) with its pages and labels. */
    static final class Share {
        final String id;
        final int type;
        final String name;
        final long owner;
        /** Page image paths, page 1 first ("" for whiteboard pages). */
        final List<String> pages = new ArrayList<>();
        /** Labels by 1-based page, each by label id: the label XML. */
        final Map<Integer, LinkedHashMap<String, String>> labels = new TreeMap<>();
        int activePage;
        long activeBy;

        Share(String id, int type, String name, long owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }

        LinkedHashMap<String, String> page(int page) {
            LinkedHashMap<String, String> l = labels.get(page);
            if (l == null) {
                l = new LinkedHashMap<>();
                labels.put(page, l);
            }
            return l;
        }

        String pageListXml() {
            StringBuilder sb = new StringBuilder("<PageList Count=\"").append(pages.size()).append("\">");
            for (int i = 0; i < pages.size(); i++) {
                sb.append("<Page Index=\"").append(i + 1).append("\" Path=\"").append(esc(pages.get(i))).append("\"/>");
            }
            return sb.append("</PageList>").toString();
        }
    }
}
