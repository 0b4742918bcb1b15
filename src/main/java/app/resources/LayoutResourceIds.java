/*
 * Holds layout resource ids as public static int fields on an abstract class, so callers read them
 * by class name and cannot create it directly. The hex-named fields hold literal values, and the
 * named fields copy R.layout values when the class first initializes.
 */
package app.resources;

import com.dalvitix.cashpayment.R;

// Resource ids of type 0x7F0C.
public abstract class LayoutResourceIds {

    /**
     * Each value equals the hex digits in its field name; some entries such as 0x24, 0x2A, 0x2E
     * and 0x2F have no field, so the run has gaps.
     */
    public static int layoutId7F0C001C = 0x7F0C001C;
    public static int layoutId7F0C001D = 0x7F0C001D;
    public static int layoutId7F0C001E = 0x7F0C001E;
    public static int layoutId7F0C001F = 0x7F0C001F;
    public static int layoutId7F0C0020 = 0x7F0C0020;
    public static int layoutId7F0C0021 = 0x7F0C0021;
    public static int layoutId7F0C0022 = 0x7F0C0022;
    public static int layoutId7F0C0023 = 0x7F0C0023;
    public static int layoutId7F0C0025 = 0x7F0C0025;
    public static int layoutId7F0C0026 = 0x7F0C0026;
    public static int layoutId7F0C0027 = 0x7F0C0027;
    public static int layoutId7F0C0028 = 0x7F0C0028;
    public static int layoutId7F0C0029 = 0x7F0C0029;
    public static int layoutId7F0C002B = 0x7F0C002B;
    public static int layoutId7F0C002C = 0x7F0C002C;
    public static int layoutId7F0C002D = 0x7F0C002D;
    public static int layoutId7F0C0030 = 0x7F0C0030;
    public static int layoutId7F0C0031 = 0x7F0C0031;
    public static int layoutId7F0C0032 = 0x7F0C0032;
    public static int layoutId7F0C009D = 0x7F0C009D;
    public static int layoutId7F0C009F = 0x7F0C009F;

    /**
     * Named layouts that the activities set; their values come from aapt's R.
     */
    public static int activity_print_receipt = R.layout.activity_print_receipt;
    /**
     * Java assigns these in declaration order during static initialization; because they are plain
     * ints, a later write to one field leaves R.layout unchanged.
     */
    public static int activity_print_image = R.layout.activity_print_image;
    public static int activity_print_preview = R.layout.activity_print_preview;
    public static int activity_profile = R.layout.activity_profile;
    public static int activity_manage_inapp_purchase = R.layout.activity_manage_inapp_purchase;
}
