/*
 * Holds a list of order records on top of BaseBean's fields, each record a ListBean of plain
 * getters and setters. ListBean implements Serializable itself, so a record can go through Java
 * serialization on its own. The list reference is stored and returned unchanged.
 */
package com.ralnoren.khbxs.bean.pay;

import com.ralnoren.khbxs.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class's shape; adding
     * or removing a field makes earlier serialized forms unreadable.
     */
    public static class ListBean implements Serializable{

        /**
         * CreateTime, EndTime and StartTime are stored as strings and never parsed in this class.
         */
        private String CreateTime;
        private String EndTime;
        private String PlanCoverImg;
        private String PlanName;
        private String PlanSerial;
        private String StartTime;
        /**
         * flow, homepage and service are typed Object. Java serialization of a ListBean fails with
         * NotSerializableException if any of them holds an object that is not serializable.
         */
        private Object flow;
        private Object homepage;
        private int id;
        /**
         * is_present, order_type, participant and sign are raw ints that default to 0; no method
         * here gives them a meaning or checks their range.
         */
        private int is_present;
        private String order_id;
        private int order_type;
        private int participant;
        private String plantype;
        private Object service;
        private int sign;
        /**
         * Kept as a double, but setTotal below takes an int, so any value set through it is whole:
         * after setTotal(15), getTotal returns 15.0.
         */
        private double total;
        private String uid;
        private int seat;// 座位数

        public int getSeat() {
            return seat;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getPlanCoverImg() {
            return PlanCoverImg;
        }

        public void setPlanCoverImg(String PlanCoverImg) {
            this.PlanCoverImg = PlanCoverImg;
        }

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public String getPlanSerial() {
            return PlanSerial;
        }

        public void setPlanSerial(String PlanSerial) {
            this.PlanSerial = PlanSerial;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public Object getFlow() {
            return flow;
        }

        public void setFlow(Object flow) {
            this.flow = flow;
        }

        public Object getHomepage() {
            return homepage;
        }

        public void setHomepage(Object homepage) {
            this.homepage = homepage;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_present() {
            return is_present;
        }

        public void setIs_present(int is_present) {
            this.is_present = is_present;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getParticipant() {
            return participant;
        }

        public void setParticipant(int participant) {
            this.participant = participant;
        }

        public String getPlantype() {
            return plantype;
        }

        public void setPlantype(String plantype) {
            this.plantype = plantype;
        }

        public Object getService() {
            return service;
        }

        public void setService(Object service) {
            this.service = service;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
