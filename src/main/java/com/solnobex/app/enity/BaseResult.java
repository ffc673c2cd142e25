/*
 * Status and message fields shared by server responses, with paging counters that start at 0.
 */
package com.solnobex.app.enity;

import java.io.Serializable;

public class BaseResult implements Serializable
{
    public int     status_code;
    public String  code;
    public Boolean status;
    public String  message;
    public int total_pages = 0;
    public int current_page = 0;
}
