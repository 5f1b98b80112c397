/*
 * Reply holding the live list. LiveBean here is the same-package type, not bean.common.LiveBean.
 */
package com.ralnoren.khbxs.bean.live;

import com.ralnoren.khbxs.base.BaseBean;
import java.util.List;

public class LiveListBean extends BaseBean {
    private List<LiveBean> list;

    public List<LiveBean> getList() {
        return list;
    }

    public void setList(List<LiveBean> list) {
        this.list = list;
    }
}
