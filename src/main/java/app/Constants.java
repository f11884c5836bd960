/*
 * Holds two string constants that are each built once, when the class is initialized, instead of
 * being written as literals. For each one, an anonymous object's toString fills a byte array, one
 * byte at a time, by shifting an int right and keeping its low eight bits. It then turns the array
 * into a String with the platform's default charset.
 */
package app;

public final class Constants {
    /**
     * Sixteen bytes come from sixteen shift-and-truncate steps, and the result is fixed for the
     * life of the process.
     */
    public static final String PRIMARY_VALUE = new Object() { int t; public String toString() { byte[] buf = new byte[16]; t = -649541642;buf[0] = (byte) (t >>> 5);t = 1767454047;buf[1] = (byte) (t >>> 19);t = 71505982;buf[2] = (byte) (t >>> 17);t = 850002117;buf[3] = (byte) (t >>> 24);t = 1492570442;buf[4] = (byte) (t >>> 22);t = -326343302;buf[5] = (byte) (t >>> 14);t = 832215550;buf[6] = (byte) (t >>> 24);t = 854993345;buf[7] = (byte) (t >>> 7);t = -2068326942;buf[8] = (byte) (t >>> 15);t = -1787140263;buf[9] = (byte) (t >>> 11);t = 1815056841;buf[10] = (byte) (t >>> 16);t = 2056824613;buf[11] = (byte) (t >>> 7);t = -734205740;buf[12] = (byte) (t >>> 1);t = 1670010638;buf[13] = (byte) (t >>> 11);t = -1720261344;buf[14] = (byte) (t >>> 23);t = 119341864;buf[15] = (byte) (t >>> 21);return new String(buf);}}.toString();
    /**
     * Built the same way as PRIMARY_VALUE, but from nineteen bytes.
     */
    public static final String SECONDARY_VALUE = new Object() { int t; public String toString() { byte[] buf = new byte[19]; t = 1459132832;buf[0] = (byte) (t >>> 2);t = 846103966;buf[1] = (byte) (t >>> 13);t = 1282503787;buf[2] = (byte) (t >>> 8);t = -1267723311;buf[3] = (byte) (t >>> 16);t = 1135316135;buf[4] = (byte) (t >>> 20);t = 395160873;buf[5] = (byte) (t >>> 23);t = -1336588804;buf[6] = (byte) (t >>> 5);t = -1436166150;buf[7] = (byte) (t >>> 17);t = -890841552;buf[8] = (byte) (t >>> 9);t = 661559030;buf[9] = (byte) (t >>> 13);t = -13859940;buf[10] = (byte) (t >>> 3);t = -1377985549;buf[11] = (byte) (t >>> 6);t = 1714320148;buf[12] = (byte) (t >>> 24);t = -768129807;buf[13] = (byte) (t >>> 12);t = 113776483;buf[14] = (byte) (t >>> 7);t = -591875621;buf[15] = (byte) (t >>> 7);t = 863821014;buf[16] = (byte) (t >>> 19);t = 2122739085;buf[17] = (byte) (t >>> 8);t = 1271838752;buf[18] = (byte) (t >>> 22);return new String(buf);}}.toString();
}
