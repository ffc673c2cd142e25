/*
 * Declares a private key constant and a static entry point for starting a customer service chat
 * from an activity.
 */
package com.solnobex.app.comon;

import android.app.Activity;

public class CustomerService {
    private static final String SERVICE_APP_KEY = "YOUR_SERVICE_APP_KEY";

    public static void startCustomerServiceChat(Activity activity) {
    }
}
