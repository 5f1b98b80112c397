package com.fenronix.khb.bean;

/**
 * A row of the language picker: name, selected flag (1 = selected) and whether it may be picked.
 */
public class LanguageSelectBean {
    private String name;
    private int isSelect;
    private boolean canSelect;

    public LanguageSelectBean(String name, int isSelect, boolean canSelect) {
        this.name = name;
        this.isSelect = isSelect;
        this.canSelect = canSelect;
    }

    public String getName() {
        return name;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isCanSelect() {
        return canSelect;
    }
}
