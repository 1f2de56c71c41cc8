package com.fentalin.chandigarhclub.model;

/**
 * Reply of read_notification.php. Nothing in it is read: any JSON object counts as done.
 */
public class ReadNotiResponse {
}
