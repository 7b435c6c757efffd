/*
 * Holds the name string of one custom permission, C2D_MESSAGE, as a constant.
 */
package org.veldavio.upsidedownchat;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "org.veldavio.upsidedownchat.permission.C2D_MESSAGE";
    }
}
