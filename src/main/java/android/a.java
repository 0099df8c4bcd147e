package android;

import android.content.Context;

public abstract class a {

  public a(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public void destroy() {
    this.context = null;
  }

  // The context this adapter was created with; released on destroy.
  private Context context;
}
