/*
 * Holds one user entry. It has no status of its own, so it is an item inside a reply such as
 * ListUserBean, not a reply itself. Being Serializable, it can be passed as an Intent extra.
 */
package com.ralnoren.khbxs.bean.common;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String uid;
    /**
     * uid and id are separate fields, each filled only from its own key; neither is derived from
     * the other.
     */
    private String id;
    private String nickname;
    private String introduction;
    private String face;
    private String mobile;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
