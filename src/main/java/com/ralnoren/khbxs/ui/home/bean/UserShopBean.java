/*
 * Holds fourteen values for one shop entry: nine strings, four ints and one float, each with a
 * plain getter and setter that stores or returns the value with no checks and nothing derived.
 * Fields that are never set keep Java defaults, null for the strings and 0 for the numbers, so a
 * count of zero looks the same as one that was never filled.
 */
package com.ralnoren.khbxs.ui.home.bean;

public class UserShopBean {

    private String bannercarouselURL;
    /**
     * Kept as a String, so any parsing or formatting of the time is left to callers.
     */
    private String create_time;
    private String goodname;
    private int goods_num;
    /**
     * The only fractional field; as a float it holds about seven significant digits.
     */
    private float high;
    private String iconcarouselURL;
    private String shop_serial;
    private String middlecarouselURL;
    private String name;
    private String serial;
    private String share_describe;
    private int deposit;

    /**
     * Like the other int fields, this reads 0 until set.
     */
    private int sale_count;

    private int visitors;

    public String getIconcarouselURL() {
        return iconcarouselURL;
    }

    public void setIconcarouselURL(String iconcarouselURL) {
        this.iconcarouselURL = iconcarouselURL;
    }

    public String getShop_serial() {
        return shop_serial;
    }

    public void setShop_serial(String shop_serial) {
        this.shop_serial = shop_serial;
    }

    public String getBannercarouselURL() {
        return bannercarouselURL;
    }

    public void setBannercarouselURL(String bannercarouselURL) {
        this.bannercarouselURL = bannercarouselURL;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public String getMiddlecarouselURL() {
        return middlecarouselURL;
    }

    public void setMiddlecarouselURL(String middlecarouselURL) {
        this.middlecarouselURL = middlecarouselURL;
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

    public String getShare_describe() {
        return share_describe;
    }

    public void setShare_describe(String share_describe) {
        this.share_describe = share_describe;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public int getVisitors() {
        return visitors;
    }

    public void setVisitors(int visitors) {
        this.visitors = visitors;
    }
}
