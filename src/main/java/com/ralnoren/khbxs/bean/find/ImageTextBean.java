/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.ralnoren.khbxs.bean.find;

public class ImageTextBean {
}
