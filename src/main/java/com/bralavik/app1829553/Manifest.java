package com.bralavik.app1829553;

public final class Manifest {
    public final static class permission {
        /**
         * Value begins with this app's package, com.bralavik.app1829553.
         */
        public final static String C2D_MESSAGE = "com.bralavik.app1829553.permission.C2D_MESSAGE";
    }
}
