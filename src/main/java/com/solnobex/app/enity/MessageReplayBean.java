package com.solnobex.app.enity;

/**
 * Answer to sending a letter (letter/send/); result may be absent.
 */
public class MessageReplayBean extends ShareBean {
}
