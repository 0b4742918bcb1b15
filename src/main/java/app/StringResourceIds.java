package app;

import com.dalvitix.cashpayment.R;

// String resource ids; their values come from aapt's R.
public abstract class StringResourceIds {

    public static int app_name = R.string.app_name;
}
