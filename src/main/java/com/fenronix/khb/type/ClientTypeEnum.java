package com.fenronix.khb.type;

/**
 * Kind of terminal a client joins from.
 */
public enum ClientTypeEnum {
    PC, MOBILE
}
