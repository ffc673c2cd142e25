/*
 * Defines the app's own permission names as string constants, so code can refer to these four
 * permissions by field instead of by literal.
 */
package com.solnobex.app;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.solnobex.app.permission.MIPUSH_RECEIVE";

    public static final String PUSH_PROVIDER = "com.solnobex.app.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.solnobex.app.permission.PUSH_WRITE_PROVIDER";

    public static final String PROCESS_PUSH_MSG = "com.solnobex.app.permission.PROCESS_PUSH_MSG";
  }
}
