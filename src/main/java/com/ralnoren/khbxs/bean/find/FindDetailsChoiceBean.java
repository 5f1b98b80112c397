/*
 * Groups a title, a subtitle, bottom text, an int type and an ImageTextBean list as private
 * fields.
 */
package com.ralnoren.khbxs.bean.find;

import java.util.List;

public class FindDetailsChoiceBean {

    private String bottomText;
    private List<ImageTextBean> imageTextBeanList;
    private String subTitle;
    private String title;
    private int type;
}
