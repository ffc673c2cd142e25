package com.solnobex.app.enity;

/**
 * Meituan promotion link (click/get-mt-promotion-link/); message is the deep link.
 */
public class MtPromotionLinkBean extends ShareBean {
}
