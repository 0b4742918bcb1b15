package app.resources;

/**
 * Resource ids of type 0x7F12.
 */

public abstract class ResourceIdBlock12 {

    /**
     * These fields are non-final, so they cannot serve as switch case labels.
     */
    public static int groupId7F12001D = 0x7F12001D;
    public static int groupId7F12002F = 0x7F12002F;
    public static int groupId7F120049 = 0x7F120049;
}
