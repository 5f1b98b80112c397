/*
 * Empty parent type; each register callback here declares its own onError instead.
 */
package com.ralnoren.khbxs.view.regitser;

public interface BaseRegisterView {
}
