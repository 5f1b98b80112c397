/*
 * Contact record that can be sorted. compareTo orders contacts by the first-spelling string of
 * each nickname and places those whose spelling starts with a letter A to Z ahead of all others.
 * The class is Serializable, so its set of fields forms part of any serialized form.
 */
package com.ralnoren.khbxs.bean.contact;

import android.support.annotation.NonNull;

import com.ralnoren.khbxs.utils.TextUtils;

import java.io.Serializable;

public class LocalContactBean implements Serializable, Comparable<LocalContactBean> {

    private String email;
    private String nickname;
    private String mobile;
    /**
     * isFirst is a boxed Boolean that starts as false, but setFirst also accepts null, and after
     * that getFirst returns null.
     */
    private Boolean isFirst = false;
    /**
     * is_friend and is_user are boxed Integers with no initial value, so they read as null until
     * set.
     */
    private Integer is_friend;
    private Integer is_user;

    public Integer getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(Integer is_friend) {
        this.is_friend = is_friend;
    }

    public Integer getIs_user() {
        return is_user;
    }

    public void setIs_user(Integer is_user) {
        this.is_user = is_user;
    }

    public void setFirst(Boolean first) {
        isFirst = first;
    }

    public Boolean getFirst() {
        return isFirst;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int compareTo(@NonNull LocalContactBean localContactBean) {
        String nick1 = TextUtils.getFirstSpell(this.getNickname());
        String nick2 = TextUtils.getFirstSpell(localContactBean.getNickname());
        // An empty first spelling sorts with the nicknames that do not start with A to Z.
        char char1 = nick1.isEmpty() ? 0 : nick1.toUpperCase().charAt(0);
        char char2 = nick2.isEmpty() ? 0 : nick2.toUpperCase().charAt(0);
        // 65 and 90 are the codes of 'A' and 'Z'. The char was upper-cased, but
        // nick1.compareTo(nick2) still compares the spellings as returned, case included. For
        // example, "abc" against "#x" returns -1, so "abc" sorts first.
        if (char1 >= 65 && char1 <= 90) {
            if (char2 >= 65 && char2 <= 90) {
                return nick1.compareTo(nick2);
            } else {
                return -1;
            }
        } else {
            return (char2 >= 65 && char2 <= 90) ? 1 : nick1.compareTo(nick2);
        }
    }

}
