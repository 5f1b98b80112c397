/*
 * Converts each graph display mode to the integer code used elsewhere and back again. Both
 * directions use the same five codes, so a round trip returns the same constant.
 */
package com.fenronix.khb.type;

import com.fenronix.xview.utils.XviewLog;

public enum  GraphModeEnum
{
    DATA, LECTURER, GALLERY, THUMBNAIL, TWOSCREENS;
    public int asInt(){
        switch (this) {
            case DATA:
                return 1;
            case LECTURER:
                return 4;
            case GALLERY:
                return 3;
            case THUMBNAIL:
                return 7;
            case TWOSCREENS:
                return 101;
        }
        // Reached only by a constant that has no case above, which then gets -99.
        XviewLog.ai("GraphModeEnum : argument illegal" + this);
        return -99;
    }
    public static GraphModeEnum fromInt(int mode)
    {
        switch (mode)
        {
            case 1:
                return DATA;
            case 7:
                return THUMBNAIL;
            case 3:
                return GALLERY;
            case 4:
                return LECTURER;
            case 101:
                return TWOSCREENS;

        }
        // Unknown codes, such as 2, are logged and mapped to LECTURER instead of failing.
        XviewLog.ai("GraphModeEnum : argument mode =" + mode +" illegal");
        return LECTURER;
    }
}
