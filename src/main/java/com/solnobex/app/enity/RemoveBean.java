package com.solnobex.app.enity;

/**
 * Answer to removing a friend (friend/remove/); only status_code and message are read.
 */
public class RemoveBean extends BaseResult {
}
