/*
 * Holds a list of plans on top of BaseBean's fields, where each ListBean carries a plan's display
 * text, its detail images and its price options. ListBean, PricePlanBean and PlanDetailImgBean all
 * implement Serializable, so a whole plan with its nested lists can go through Java serialization
 * together. ListBean and PricePlanBean each keep an isCheck flag that starts false and changes
 * only through setCheck, so a plan and one of its price options can be marked independently.
 */
package com.ralnoren.khbxs.bean.pay;

import com.ralnoren.khbxs.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PlanListBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * No serialVersionUID is declared here or in the nested classes, so changing any field changes
     * the computed one and breaks reading of earlier serialized forms. The list objects placed in
     * PlanDetailImg and PricePlan must themselves be serializable.
     */
    public static class ListBean implements Serializable {
        private String PlanIntroduce;
        private String CreateTime;
        /**
         * An int, unlike the string CreateTime; it defaults to 0 and no unit is applied in this
         * class.
         */
        private int EffectTime;
        private String PlanCoverImg;
        private String PlanDescribe;
        private String PlanName;
        private String ShareDescribe;
        private int Show;
        private int id;
        private int isnow = 0;// 是否是当前套餐
        private String serial;
        private int sign;
        /**
         * Both lists are stored and returned by reference and stay null until set, so an unset
         * plan has no images or prices to iterate.
         */
        private List<PlanDetailImgBean> PlanDetailImg;
        private List<PricePlanBean> PricePlan;
        private boolean isCheck = false;

        public String getPlanIntroduce() {
            return PlanIntroduce;
        }

        /**
         * The parameter name differs from the field only in case, so a plain assignment needs no
         * this prefix; setShareDescribe and setYearBilling work the same way.
         */
        public void setPlanIntroduce(String planIntroduce) {
            PlanIntroduce = planIntroduce;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getEffectTime() {
            return EffectTime;
        }

        public void setEffectTime(int EffectTime) {
            this.EffectTime = EffectTime;
        }

        public String getPlanCoverImg() {
            return PlanCoverImg;
        }

        public void setPlanCoverImg(String PlanCoverImg) {
            this.PlanCoverImg = PlanCoverImg;
        }

        public String getPlanDescribe() {
            return PlanDescribe;
        }

        public void setPlanDescribe(String PlanDescribe) {
            this.PlanDescribe = PlanDescribe;
        }

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public String getShareDescribe() {
            return ShareDescribe;
        }

        public void setShareDescribe(String shareDescribe) {
            ShareDescribe = shareDescribe;
        }

        public int getShow() {
            return Show;
        }

        public void setShow(int Show) {
            this.Show = Show;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsnow() {
            return isnow;
        }

        public void setIsnow(int isnow) {
            this.isnow = isnow;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public List<PlanDetailImgBean> getPlanDetailImg() {
            return PlanDetailImg;
        }

        public void setPlanDetailImg(List<PlanDetailImgBean> PlanDetailImg) {
            this.PlanDetailImg = PlanDetailImg;
        }

        public List<PricePlanBean> getPricePlan() {
            return PricePlan;
        }

        public void setPricePlan(List<PricePlanBean> PricePlan) {
            this.PricePlan = PricePlan;
        }


        /**
         * MonthBilling, total, YearBilling and discounts are doubles, but their setters take ints,
         * so any value set through them is whole: setMonthBilling(30) makes getMonthBilling return
         * 30.0.
         */
        public static class PricePlanBean implements Serializable {

            private String name;
            private double MonthBilling;
            /**
             * participant is a plain int that defaults to 0, with no range check.
             */
            private int participant;
            private double total;
            private double YearBilling;
            private double discounts;// 每月要减少的费用
            private String indate;// 优惠时间
            private boolean isCheck = false;
            /**
             * isDiscountTime is an int and isYearBilling a string. Neither is converted to a
             * boolean here, so callers compare their raw values.
             */
            private int isDiscountTime;// 是否处于优惠期间
            private String isYearBilling;// 账单模式

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public double getMonthBilling() {
                return MonthBilling;
            }

            public void setMonthBilling(int MonthBilling) {
                this.MonthBilling = MonthBilling;
            }

            public int getParticipant() {
                return participant;
            }

            public void setParticipant(int participant) {
                this.participant = participant;
            }

            public double getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public double getYearBilling() {
                return YearBilling;
            }

            public void setYearBilling(int yearBilling) {
                YearBilling = yearBilling;
            }

            public double getDiscounts() {
                return discounts;
            }

            public void setDiscounts(int discounts) {
                this.discounts = discounts;
            }

            public String getIndate() {
                return indate;
            }

            public void setIndate(String indate) {
                this.indate = indate;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIsDiscountTime() {
                return isDiscountTime;
            }

            public void setIsDiscountTime(int isDiscountTime) {
                this.isDiscountTime = isDiscountTime;
            }

            public String getIsYearBilling() {
                return isYearBilling;
            }

            public void setIsYearBilling(String isYearBilling) {
                this.isYearBilling = isYearBilling;
            }
        }

        /**
         * Pairs an image name with an int height, which defaults to 0 when unset.
         */
        public static class PlanDetailImgBean implements Serializable {

            private String name;
            private int height;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
