/*
 * Five row kinds, from a header to normal rows, as constants.
 */
package com.solnobex.app.comon.adapter;

public enum HeadAdapterItem {
    HEADER, TWOITEM, THREEITEM, FOURITEM, NORMAL;

    HeadAdapterItem() {
    }
}
