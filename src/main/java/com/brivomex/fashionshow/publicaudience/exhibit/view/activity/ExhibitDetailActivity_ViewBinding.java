/*
 * Wires ExhibitDetailActivity's annotated fields and click handlers to its views. The constructor
 * looks up the web view and root layout, attaches debouncing listeners that call onInvite and
 * onIM, and loads the title string; unbind undoes this. The two view fields keep the clickable
 * views so their listeners can be removed later.
 */
package com.brivomex.fashionshow.publicaudience.exhibit.view.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ExhibitDetailActivity_ViewBinding implements Unbinder {
  private ExhibitDetailActivity target;

  private View view2131296955;

  private View view2131296954;

  @UiThread
  public ExhibitDetailActivity_ViewBinding(ExhibitDetailActivity target) {
    // The one-argument form searches the whole window from its decor view, so the content view
    // must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitDetailActivity_ViewBinding(final ExhibitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.exhibitDetailRoot = Utils.findRequiredViewAsType(source, R.id.exhibit_detail_root, "field 'exhibitDetailRoot'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_invite, "method 'onInvite'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvite(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_im, "method 'onIM'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIM(v);
      }
    });
    Context context = source.getContext();
    target.mTitleName = context.getResources().getString(R.string.title_exhibit_detail);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.exhibitDetailRoot = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
  }
}
