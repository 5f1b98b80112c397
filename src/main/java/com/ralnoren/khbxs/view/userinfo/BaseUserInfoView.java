/*
 * Empty parent type; each user info callback here declares its own onError.
 */
package com.ralnoren.khbxs.view.userinfo;

public interface BaseUserInfoView {
}
