package com.fenronix.khb.bean.data;

/**
 * A free-hand line label (pen, highlighter, laser); its labelType is the XML root tag it travels
 * under ("TFreedomLineMeta" unless set otherwise).
 */
public class LineLabel extends Label {
    private static final long serialVersionUID = 1L;

    public LineLabel() {
    }

    public LineLabel(String labelType) {
        setLabelType(labelType);
    }
}
