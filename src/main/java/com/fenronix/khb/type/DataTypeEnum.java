package com.fenronix.khb.type;

/**
 * What is shown in the data area of the meeting (conference description "datauitype").
 * NONE (6) is what a stopped share sends.
 */
public enum DataTypeEnum {
    DESKTOP, DOC, WB, FILECAB, FILEUPLOAD, NONE;

    public int toInt() {
        switch (this) {
            case DESKTOP:
                return 1;
            case DOC:
                return 2;
            case WB:
                return 3;
            case FILECAB:
                return 4;
            case FILEUPLOAD:
                return 5;
            default:
                return 6;
        }
    }

    public static DataTypeEnum formInt(int value) {
        switch (value) {
            case 1:
                return DESKTOP;
            case 2:
                return DOC;
            case 3:
                return WB;
            case 4:
                return FILECAB;
            case 5:
                return FILEUPLOAD;
            default:
                return NONE;
        }
    }
}
