/*
 * Read-only holder for the grouped answer: a status, the facticity value, and groups that each
 * have a name and a list of items. Each item carries serials, a name and two picture URLs.
 */
package com.ralnoren.khbxs.ui.home.bean;

import java.util.List;

/**
 * Shops and goods of the company square, in groups. facticity stays -1000 when the server leaves
 * it out, as in UserShopListBean.
 */
public class UserShopGoodBean {
    /**
     * CompanyPresenter compares this with "ok"; any other value is passed to the view's onError.
     */
    private String status;
    private int facticity = -1000;
    /**
     * Stays null, not empty, when nothing sets it.
     */
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public int getFacticity() {
        return facticity;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<ShopListBean> shop_list;

        public String getName() {
            return name;
        }

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        /**
         * The type CompanySquareAdapter binds, showing its name and middlecarouselURL.
         */
        public static class ShopListBean {
            private String serial;
            private String name;
            private String shop_serial;
            private String middlecarouselURL;
            private String iconcarouselURL;

            public String getSerial() {
                return serial;
            }

            public String getName() {
                return name;
            }

            public String getShop_serial() {
                return shop_serial;
            }

            public String getMiddlecarouselURL() {
                return middlecarouselURL;
            }

            public String getIconcarouselURL() {
                return iconcarouselURL;
            }
        }
    }
}
