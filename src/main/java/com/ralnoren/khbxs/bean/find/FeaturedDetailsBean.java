/*
 * Response holder extending BaseBean whose advert_posil list nests three levels deep. Each
 * AdvertPosilBean groups AdvertAllBean entries, and each of those points to one ImagesBean holding
 * three image strings. All nested types are static, so they can be built without an outer
 * instance, and every list or object field is null until a setter fills it.
 */
package com.ralnoren.khbxs.bean.find;

import com.ralnoren.khbxs.base.BaseBean;

import java.util.List;

public class FeaturedDetailsBean extends BaseBean {

    private List<AdvertPosilBean> advert_posil;

    public List<AdvertPosilBean> getAdvert_posil() {
        return advert_posil;
    }

    public void setAdvert_posil(List<AdvertPosilBean> advert_posil) {
        this.advert_posil = advert_posil;
    }

    /**
     * One named group with its own serial and create_time; the boolean is_putaway defaults to
     * false and is read through isIs_putaway.
     */
    public static class AdvertPosilBean {

        private String create_time;
        private boolean is_putaway;
        private String name;
        private String serial;
        /**
         * advert_all is stored by reference and returned as it is, so edits to the returned list
         * change this group.
         */
        private List<AdvertAllBean> advert_all;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isIs_putaway() {
            return is_putaway;
        }

        public void setIs_putaway(boolean is_putaway) {
            this.is_putaway = is_putaway;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public List<AdvertAllBean> getAdvert_all() {
            return advert_all;
        }

        public void setAdvert_all(List<AdvertAllBean> advert_all) {
            this.advert_all = advert_all;
        }

        public static class AdvertAllBean {

            /**
             * images is a single object, not a list, and is null until set, so callers get it
             * through getImages before they can reach any image string.
             */
            private ImagesBean images;
            private String main_title;
            private String serial;

            public ImagesBean getImages() {
                return images;
            }

            public void setImages(ImagesBean images) {
                this.images = images;
            }

            public String getMain_title() {
                return main_title;
            }

            public void setMain_title(String main_title) {
                this.main_title = main_title;
            }

            public String getSerial() {
                return serial;
            }

            public void setSerial(String serial) {
                this.serial = serial;
            }

            /**
             * This ImagesBean is a separate type from GetAdListBean.AdvertInfoListBean.ImagesBean
             * even though both hold bannerImg, iconImg and middleImg, so one cannot be assigned to
             * the other.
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
}
