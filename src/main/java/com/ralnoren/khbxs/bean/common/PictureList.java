package com.ralnoren.khbxs.bean.common;

import com.ralnoren.khbxs.base.BaseBean;

/**
 * A carousel picture list reply.
 */
public class PictureList extends BaseBean {
}
