/*
 * Connects ExhibitorDetailActivity's fields to views in its layout and routes taps on three bottom
 * text views to the activity's handlers. The one-argument constructor searches the window's decor
 * view. The two-argument constructor finds each view by id, casts it, and keeps the clickable ones
 * so that unbind can detach their listeners. It also sets the activity's title text from a string
 * resource. unbind clears all fields and listeners, and a second call throws.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ExhibitorDetailActivity_ViewBinding implements Unbinder {
    private ExhibitorDetailActivity target;

    /**
     * Kept so that unbind can still reach these views after the activity's own fields are nulled.
     */
    private View viewIM;
    private View viewInvite;
    private View viewExhibitorCircle;

    @UiThread
    public ExhibitorDetailActivity_ViewBinding(ExhibitorDetailActivity target) {
        // Searches the whole decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExhibitorDetailActivity_ViewBinding(final ExhibitorDetailActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view makes binding fail; the quoted text names the field in
        // that error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.tv_bottom_im, "field 'mTextIM' and method 'onIM'");
        target.mTextIM = Utils.castView(view, R.id.tv_bottom_im, "field 'mTextIM'", TextView.class);
        viewIM = view;
        // The debouncing listener ignores repeated taps that arrive before the current click has
        // finished dispatching, so a rapid double tap calls onIM once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIM(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_bottom_invite, "field 'mTextInvite' and method 'onInvite'");
        target.mTextInvite = Utils.castView(view, R.id.tv_bottom_invite, "field 'mTextInvite'", TextView.class);
        viewInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInvite(p0);
            }
        });
        target.exhibitorDetailRoot = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_root, "field 'exhibitorDetailRoot'", AutoLinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_bottom_exhibitor_circle, "field 'mTextExhibitorCircle' and method 'onExhibitorCircle'");
        target.mTextExhibitorCircle = Utils.castView(view, R.id.tv_bottom_exhibitor_circle, "field 'mTextExhibitorCircle'", TextView.class);
        viewExhibitorCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExhibitorCircle(p0);
            }
        });

        // The title is read once from the source view's resources and stored as a string on the
        // activity, not on a view.
        Resources res = source.getContext().getResources();
        target.mTitleName = res.getString(R.string.title_exhibitor_detail);

    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitorDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means that a second unbind fails the null check above instead
        // of running again.
        this.target = null;

        target.mWebView = null;
        target.mTextIM = null;
        target.mTextInvite = null;
        target.exhibitorDetailRoot = null;
        target.mTextExhibitorCircle = null;

        // Removing the listeners drops their captured reference to the activity, since each
        // anonymous listener holds the final target parameter.
        viewIM.setOnClickListener(null);
        viewIM = null;
        viewInvite.setOnClickListener(null);
        viewInvite = null;
        viewExhibitorCircle.setOnClickListener(null);
        viewExhibitorCircle = null;
    }
}
