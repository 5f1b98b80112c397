/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.ralnoren.khbxs.bean.eventbustag;

public class RefreshMain {
}
