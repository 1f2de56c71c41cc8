package com.fentalin.chandigarhclub.interfaces;

/**
 * statusID identifies the notification; position is its index in the shown list.
 */
public interface DeleteNotificationListener {

    /**
     *
     * delete notification
     *
     * @param position : specific position at which we want to delete that item
     */
    void deleteNoti(String statusID, int position);
}
