/*
 * Holds the room's id, its name and two passwords, all as text. Being Serializable, it can travel
 * as an Intent or Bundle extra. Any field missing from the reply stays null.
 */
package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;
import java.io.Serializable;

/**
 * The account's own live room (not bean.live.LiveBean, an entry of the live list).
 */
public class LiveBean extends BaseBean implements Serializable {
    private String live_id;
    private String name;
    /**
     * The two passwords are kept as separate fields, as ConfBean does with its normal and main
     * passwords.
     */
    private String normal_password;
    private String main_password;

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormal_password() {
        return normal_password;
    }

    public void setNormal_password(String normal_password) {
        this.normal_password = normal_password;
    }

    public String getMain_password() {
        return main_password;
    }

    public void setMain_password(String main_password) {
        this.main_password = main_password;
    }
}
