/*
 * Declares an Activity subclass that adds nothing to Activity.
 */
package android.support.coreutils;

import android.app.Activity;

public class a extends Activity {
}
