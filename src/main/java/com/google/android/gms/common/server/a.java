/*
 * Declares an Activity subclass that adds nothing to Activity.
 */
package com.google.android.gms.common.server;

import android.app.Activity;

public class a extends Activity {
}
