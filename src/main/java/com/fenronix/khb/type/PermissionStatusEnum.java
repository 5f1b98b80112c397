package com.fenronix.khb.type;

/**
 * State of a permission: NORMAL (not held), GRANTED, APPLYING (asked for, waiting for the chair).
 */
public enum PermissionStatusEnum {
    NORMAL, GRANTED, APPLYING;

    public int asInt() {
        switch (this) {
            case GRANTED:
                return 1;
            case APPLYING:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Inverse of asInt; unknown numbers give null.
     */
    public static PermissionStatusEnum fromInt(int value) {
        for (PermissionStatusEnum status : values()) {
            if (status.asInt() == value) return status;
        }
        return null;
    }
}
