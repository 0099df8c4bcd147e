/*
 * Declares an Activity subclass that adds nothing to Activity.
 */
package com.google.android.gms;

import android.app.Activity;

public class a extends Activity {
}
