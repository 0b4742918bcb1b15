/*
 * Collects id resources of one type as public static int fields on an abstract class, read by
 * class name and not instantiated directly. Four runs separated by blank lines hold literal values
 * whose hex matches each field name. A final run copies named ids from R.id during static
 * initialization, which happens the first time any field of the class is read.
 */
package app.resources;

import com.dalvitix.cashpayment.R;

// Resource ids of type 0x7F09.
public abstract class ResourceIdTable {

    /**
     * Entries 0xDF through 0xF3 form an unbroken run, then jump to 0xF7 and past 0x100. This run
     * continues straight on from the next run, which ends at 0xDE, so the runs in the file are not
     * kept in numeric order.
     */
    public static int id7F0900DF = 0x7F0900DF;
    public static int id7F0900E0 = 0x7F0900E0;
    public static int id7F0900E1 = 0x7F0900E1;
    public static int id7F0900E2 = 0x7F0900E2;
    public static int id7F0900E3 = 0x7F0900E3;
    public static int id7F0900E4 = 0x7F0900E4;
    public static int id7F0900E5 = 0x7F0900E5;
    public static int id7F0900E6 = 0x7F0900E6;
    public static int id7F0900E7 = 0x7F0900E7;
    public static int id7F0900E8 = 0x7F0900E8;
    public static int id7F0900E9 = 0x7F0900E9;
    public static int id7F0900EA = 0x7F0900EA;
    public static int id7F0900EB = 0x7F0900EB;
    public static int id7F0900EC = 0x7F0900EC;
    public static int id7F0900ED = 0x7F0900ED;
    public static int id7F0900EE = 0x7F0900EE;
    public static int id7F0900EF = 0x7F0900EF;
    public static int id7F0900F0 = 0x7F0900F0;
    public static int id7F0900F1 = 0x7F0900F1;
    public static int id7F0900F2 = 0x7F0900F2;
    public static int id7F0900F3 = 0x7F0900F3;
    public static int id7F0900F7 = 0x7F0900F7;
    public static int id7F090124 = 0x7F090124;
    public static int id7F090126 = 0x7F090126;
    public static int id7F09013F = 0x7F09013F;
    public static int id7F090140 = 0x7F090140;

    /**
     * Holds the lowest entries in the table, from 0x03 up to 0xDE, with many gaps between them. To
     * find whether a value exists you must check every run, because a field's place in the file
     * does not follow its number.
     */
    public static int id7F090003 = 0x7F090003;
    public static int id7F090006 = 0x7F090006;
    public static int id7F09000F = 0x7F09000F;
    public static int id7F09004A = 0x7F09004A;
    public static int id7F09006F = 0x7F09006F;
    public static int id7F090070 = 0x7F090070;
    public static int id7F090071 = 0x7F090071;
    public static int id7F090073 = 0x7F090073;
    public static int id7F090074 = 0x7F090074;
    public static int id7F090075 = 0x7F090075;
    public static int id7F090076 = 0x7F090076;
    public static int id7F090077 = 0x7F090077;
    public static int id7F090078 = 0x7F090078;
    public static int id7F090079 = 0x7F090079;
    public static int id7F09007B = 0x7F09007B;
    public static int id7F09007C = 0x7F09007C;
    public static int id7F09007F = 0x7F09007F;
    public static int id7F090080 = 0x7F090080;
    public static int id7F090082 = 0x7F090082;
    public static int id7F090086 = 0x7F090086;
    public static int id7F090087 = 0x7F090087;
    public static int id7F090088 = 0x7F090088;
    public static int id7F0900A1 = 0x7F0900A1;
    public static int id7F0900DC = 0x7F0900DC;
    public static int id7F0900DD = 0x7F0900DD;
    public static int id7F0900DE = 0x7F0900DE;

    /**
     * Entries 0x26C to 0x272 are consecutive, 0x273 has no field, 0x274 to 0x279 follow, and 0x288
     * stands alone after a gap.
     */
    public static int id7F09026C = 0x7F09026C;
    public static int id7F09026D = 0x7F09026D;
    public static int id7F09026E = 0x7F09026E;
    public static int id7F09026F = 0x7F09026F;
    public static int id7F090270 = 0x7F090270;
    public static int id7F090271 = 0x7F090271;
    public static int id7F090272 = 0x7F090272;
    public static int id7F090274 = 0x7F090274;
    public static int id7F090275 = 0x7F090275;
    public static int id7F090276 = 0x7F090276;
    public static int id7F090277 = 0x7F090277;
    public static int id7F090278 = 0x7F090278;
    public static int id7F090279 = 0x7F090279;
    public static int id7F090288 = 0x7F090288;

    /**
     * Numerically this run falls between the two runs above it: it starts at 0x164 after the 0x140
     * field and ends at 0x26B, just before the 0x26C run. 0x168 is skipped between 0x167 and
     * 0x169.
     */
    public static int id7F090164 = 0x7F090164;
    public static int id7F090165 = 0x7F090165;
    public static int id7F090166 = 0x7F090166;
    public static int id7F090167 = 0x7F090167;
    public static int id7F090169 = 0x7F090169;
    public static int id7F09016A = 0x7F09016A;
    public static int id7F09016B = 0x7F09016B;
    public static int id7F09016C = 0x7F09016C;
    public static int id7F09016D = 0x7F09016D;
    public static int id7F0901CF = 0x7F0901CF;
    public static int id7F0901D5 = 0x7F0901D5;
    public static int id7F0901D7 = 0x7F0901D7;
    public static int id7F0901ED = 0x7F0901ED;
    public static int id7F090212 = 0x7F090212;
    public static int id7F090213 = 0x7F090213;
    public static int id7F090214 = 0x7F090214;
    public static int id7F090215 = 0x7F090215;
    public static int id7F090226 = 0x7F090226;
    public static int id7F09022D = 0x7F09022D;
    public static int id7F090256 = 0x7F090256;
    public static int id7F090257 = 0x7F090257;
    public static int id7F090267 = 0x7F090267;
    public static int id7F090268 = 0x7F090268;
    public static int id7F090269 = 0x7F090269;
    public static int id7F09026A = 0x7F09026A;
    public static int id7F09026B = 0x7F09026B;

    /**
     * Named ids that the activities look up; their values come from aapt's R.
     */
    public static int web_view = R.id.web_view;
    /**
     * Each field is a plain int read from R.id once, when this class initializes. Assigning a new
     * value to one of these fields later changes neither R.id nor any other field here.
     */
    public static int print_button = R.id.print_button;
    public static int ad_view = R.id.ad_view;
    public static int company_name = R.id.company_name;
    public static int secondary_info = R.id.secondary_info;
    public static int company_address = R.id.company_address;
    public static int vat_number = R.id.vat_number;
    public static int company_email = R.id.company_email;
    public static int company_contact = R.id.company_contact;
    public static int company_logo = R.id.company_logo;
    public static int save_button = R.id.save_button;
    public static int consume_button = R.id.consume_button;
    public static int status_text = R.id.status_text;
    public static int price_text = R.id.price_text;
    public static int ads_status_text = R.id.ads_status_text;
    /**
     * The purchase and restore entries close the table; any new named id must be added as another
     * R.id assignment like these to be readable through this class.
     */
    public static int purchase_button = R.id.purchase_button;
    public static int restore_button = R.id.restore_button;
}
