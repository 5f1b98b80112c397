/*
 * Adds nothing to BaseBean; a parsed reply keeps only its status.
 */
package com.ralnoren.khbxs.bean.find;

import com.ralnoren.khbxs.base.BaseBean;

public class FeaturedBannerBean extends BaseBean {
}
