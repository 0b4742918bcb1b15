/*
 * Four consecutive literal resource ids, each equal to the hex digits in its field name.
 */
package app.resources;

/**
 * Resource ids of type 0x7F0E.
 */

public abstract class ResourceIdBlock0E {

    public static int blockId7F0E0001 = 0x7F0E0001;
    public static int blockId7F0E0002 = 0x7F0E0002;
    public static int blockId7F0E0003 = 0x7F0E0003;
    public static int blockId7F0E0004 = 0x7F0E0004;
}
