/*
 * Builds a fixed set of dimension key strings when the class initializes, joining one shared
 * prefix with dash-separated number pairs grouped under two nested holder classes. Each nested
 * class reads prefix when it is first initialized, so its keys stay fixed from then on. Only the
 * three-part keys in Level2Keys are public; the rest are visible inside this package only.
 */
package com.igexin.push.g;

public final class DimensionKeys {

    /**
     * This is not final, so it is not a compile-time constant. Every key below is computed at run
     * time from the value this holds when its nested class initializes, and a later assignment
     * does not change keys already built.
     */
    static String prefix = "dim-2-";

    public static final class Level1Keys {

        /**
         * All level-one keys start with "dim-2-1-"; for example, key11 is "dim-2-1-1-1".
         */
        static String base = prefix + "1-";

        static String key11 = base + "1-1";

        static String key12 = base + "1-2";

        static String key13 = base + "1-3";

        static String key14 = base + "1-4";

        static String key21 = base + "2-1";

        static String key22 = base + "2-2";

        static String key23 = base + "2-3";

        static String key24 = base + "2-4";

        static String key31 = base + "3-1";

        static String key41 = base + "4-1";

        static String key51 = base + "5-1";

        static String key61 = base + "6-1";

        static String key62 = base + "6-2";

        static String key63 = base + "6-3";

        static String key64 = base + "6-4";

        static String key71 = base + "7-1";

        static String key81 = base + "8-1";

        static String key91 = base + "9-1";

        /**
         * The digits in a field name have no separator, so key101 stands for "10-1" and yields
         * "dim-2-1-10-1", while key111 yields "dim-2-1-11-1".
         */
        static String key101 = base + "10-1";

        static String key111 = base + "11-1";

        static String key121 = base + "12-1";

        static String key131 = base + "13-1";

        static String key141 = base + "14-1";

        static String key151 = base + "15-1";

        static String key161 = base + "16-1";

        static String key162 = base + "16-2";

        static String key171 = base + "17-1";

        static String key172 = base + "17-2";

        static String key173 = base + "17-3";

        static String key174 = base + "17-4";

        static String key181 = base + "18-1";

        static String key182 = base + "18-2";

        static String key183 = base + "18-3";

        static String key184 = base + "18-4";

        static String key191 = base + "19-1";

        static String key201 = base + "20-1";

        static String key211 = base + "21-1";

        static String key212 = base + "21-2";

        static String key213 = base + "21-3";

        static String key214 = base + "21-4";

        static String key221 = base + "22-1";
    }

    public static final class Level2Keys {

        /**
         * Only key11, key21 and key31 use this base, which gives values such as "dim-2-2-1-1".
         */
        static String base = prefix + "2-";

        static String key11 = base + "1-1";

        static String key21 = base + "2-1";

        static String key31 = base + "3-1";

        /**
         * The public keys below skip base and join prefix directly, so key311 is "dim-2-3-1-1" and
         * does not sit under "dim-2-2-".
         */
        public static String key311 = prefix + "3-1-1";

        public static String key312 = prefix + "3-1-2";

        public static String key321 = prefix + "3-2-1";

        public static String key322 = prefix + "3-2-2";

        public static String key331 = prefix + "3-3-1";

        public static String key332 = prefix + "3-3-2";

        public static String key341 = prefix + "3-4-1";

        public static String key342 = prefix + "3-4-2";

        public static String key351 = prefix + "3-5-1";

        public static String key352 = prefix + "3-5-2";

        public static String key361 = prefix + "3-6-1";

        public static String key362 = prefix + "3-6-2";

        public static String key371 = prefix + "3-7-1";

        public static String key372 = prefix + "3-7-2";

        public static String key381 = prefix + "3-8-1";

        public static String key382 = prefix + "3-8-2";

        public static String key391 = prefix + "3-9-1";

        public static String key392 = prefix + "3-9-2";

        public static String key3101 = prefix + "3-10-1";

        public static String key3102 = prefix + "3-10-2";

        public static String key3111 = prefix + "3-11-1";

        public static String key3112 = prefix + "3-11-2";

        /**
         * Two-digit middle numbers also merge in these names: key3131 is "dim-2-3-13-1".
         */
        public static String key3131 = prefix + "3-13-1";

        public static String key3132 = prefix + "3-13-2";
    }
}
