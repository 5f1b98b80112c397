/*
 * Describes one plan entry with name, type and price fields plus a nested DetailBean of three
 * string fields. It is the element type of BasePlanListDetail's list and the single value held by
 * PlanOrderDetail. Neither PlanDetail nor DetailBean is Serializable or Parcelable.
 */
package com.ralnoren.khbxs.bean.pay;

public class PlanDetail {

    private String name;
    private String subscriptionType;
    private String time_type;
    private int type;
    /**
     * A string, not a number, so any arithmetic on it needs a parse first.
     */
    private String unitrice;
    /**
     * The nested DetailBean is held by reference and is null until set. getDatail returns it
     * unchanged, so callers must check for null before reading its members.
     */
    private DetailBean datail;

    public DetailBean getDatail() {
        return datail;
    }

    public void setDatail(DetailBean datail) {
        this.datail = datail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getTime_type() {
        return time_type;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnitrice() {
        return unitrice;
    }

    public void setUnitrice(String unitrice) {
        this.unitrice = unitrice;
    }


    public static class DetailBean {

        private String corporatMembers;
        private String meetingMembers;
        private String meetingRoom;

        public String getCorporatMembers() {
            return corporatMembers;
        }

        public void setCorporatMembers(String corporatMembers) {
            this.corporatMembers = corporatMembers;
        }

        public String getMeetingMembers() {
            return meetingMembers;
        }

        public void setMeetingMembers(String meetingMembers) {
            this.meetingMembers = meetingMembers;
        }

        public String getMeetingRoom() {
            return meetingRoom;
        }

        public void setMeetingRoom(String meetingRoom) {
            this.meetingRoom = meetingRoom;
        }
    }
}
