/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.renladex.vlog;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.renladex.vlog.C2D_MESSAGE";
    }
}
