package app;

import com.dalvitix.cashpayment.R;

// Drawable resource ids; their values come from aapt's R.
public abstract class DrawableResourceIds {

    public static int default_logo = R.drawable.default_logo;
}
