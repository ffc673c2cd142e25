package com.solnobex.app.enity;

/**
 * Answer to deleting a letter (letter/delete/{id}/).
 */
public class MessageRely extends ShareBean {
}
