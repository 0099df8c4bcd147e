package android;

import android.content.Context;

public abstract class a {

  public a(Context context) {
    this.a = context;
  }

  public Context getContext() {
    return a;
  }

  public void destroy() {
    this.a = null;
  }

  // The context this adapter was created with; released on destroy.
  private Context a;
}
