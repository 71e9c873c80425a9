/*
 * Binds the card image of MyCardActivity and routes its clicks to the activity. The constructor
 * looks up the view, stores it in the activity's field and keeps its own reference so that unbind
 * can later detach the listener. unbind may run only once, and it clears both the activity field
 * and the listener.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.mycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  /**
   * Holds the clicked view after binding, so that unbind can remove its listener without a second
   * lookup.
   */
  private View view2131296532;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Searches the activity's whole window decor view, so the card image must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_card; the description string names both bindings in the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
