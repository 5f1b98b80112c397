package com.fenronix.khb.controler;

import com.fenronix.khb.Holder;

/**
 * Conditions the meeting screens check before offering an operation.
 */
public class ConditionManager {

    /**
     * The chair may operate on other members unless someone else is sharing: then the meeting
     * follows the sharer.
     */
    public static boolean canCompereWield() {
        Holder holder = Holder.getInstance();
        return holder.selfIsChair() && (!holder.isSharing() || holder.selfIsSharing());
    }
}
