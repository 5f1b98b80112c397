/*
 * Response holder extending BaseBean with a list of AdvertInfoListBean entries. Each entry carries
 * text fields, an is_putaway boolean, one nested ImagesBean and a local isFirst marker. Data moves
 * in and out only through the getter and setter pairs, and nothing is derived or checked.
 */
package com.ralnoren.khbxs.bean.find;

import com.ralnoren.khbxs.base.BaseBean;

import java.util.List;

public class GetAdListBean extends BaseBean {

    /**
     * null until setAdvert_info_list is called; the getter hands back the same list object the
     * setter stored.
     */
    private List<AdvertInfoListBean> advert_info_list;

    public List<AdvertInfoListBean> getAdvert_info_list() {
        return advert_info_list;
    }

    public void setAdvert_info_list(List<AdvertInfoListBean> advert_info_list) {
        this.advert_info_list = advert_info_list;
    }

    public static class AdvertInfoListBean {
        private String company;
        private String create_time;

        /**
         * images is null until set, so callers can reach bannerImg, iconImg or middleImg only
         * after checking it.
         */
        private ImagesBean images;
        private boolean is_putaway;
        private String main_title;
        /**
         * publish_time and create_time are raw Strings, and this class neither parses nor orders
         * them.
         */
        private String publish_time;
        private String serial;
        /**
         * 是否是第一个
         */
        private boolean isFirst = false;
        private String subtitle;
        private String tag;

        /**
         * Nothing inside this class sets isFirst; it stays false until setFirst(true) is called.
         * Its accessors drop the is_ prefix that isIs_putaway keeps.
         */
        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public ImagesBean getImages() {
            return images;
        }

        public void setImages(ImagesBean images) {
            this.images = images;
        }

        public boolean isIs_putaway() {
            return is_putaway;
        }

        public void setIs_putaway(boolean is_putaway) {
            this.is_putaway = is_putaway;
        }

        public String getMain_title() {
            return main_title;
        }

        public void setMain_title(String main_title) {
            this.main_title = main_title;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * A separate type from the ImagesBean nested in FeaturedDetailsBean despite having the
         * same three String fields, so values have to be copied field by field between the two.
         */
        public static class ImagesBean {
            private String bannerImg;
            private String iconImg;
            private String middleImg;

            public String getBannerImg() {
                return bannerImg;
            }

            public void setBannerImg(String bannerImg) {
                this.bannerImg = bannerImg;
            }

            public String getIconImg() {
                return iconImg;
            }

            public void setIconImg(String iconImg) {
                this.iconImg = iconImg;
            }

            public String getMiddleImg() {
                return middleImg;
            }

            public void setMiddleImg(String middleImg) {
                this.middleImg = middleImg;
            }
        }
    }
}
