package com.fenronix.khb.type;

/**
 * Conference permissions; asInt is the number sent to the SDK (1 = control, the share right).
 */
public enum PermissionTypeEnum {
    PERMISSION_TYPE_CONTROL, PERMISSION_TYPE_SPEAK, PERMISSION_TYPE_CHAIR;

    public int asInt() {
        switch (this) {
            case PERMISSION_TYPE_CONTROL:
                return 1;
            case PERMISSION_TYPE_SPEAK:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Inverse of asInt; unknown numbers give null.
     */
    public static PermissionTypeEnum fromInt(int value) {
        for (PermissionTypeEnum type : values()) {
            if (type.asInt() == value) return type;
        }
        return null;
    }
}
