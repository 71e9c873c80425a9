/*
 * Binds CardLoginActivity's views and resources with ButterKnife. It finds the card image and the
 * no-card button in the given root view, assigns them to the activity's fields, and routes clicks
 * on both to the activity's single onViewClicked handler. It also copies a toolbar margin in
 * pixels and two strings from the resources into the activity. unbind() clears the view fields and
 * listeners and may be called only once.
 */
package com.brivomex.fashionshow.publicaudience.account.view;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class CardLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind call is detected.
     */
    private CardLoginActivity target;

    //点击事件处理对象
    private View imgCardLoginView;
    /**
     * Kept apart from the activity's fields so unbind can still remove the listeners after those
     * fields are nulled.
     */
    private View btnNoCardLoginView;

    @UiThread
    public CardLoginActivity_ViewBinding(CardLoginActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardLoginActivity_ViewBinding(final CardLoginActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with a message naming the field and method if the layout has no
        // such id.
        view = Utils.findRequiredView(source, R.id.img_card_login, "field 'imgCardLogin' and method 'onViewClicked'");
        target.imgCardLogin = Utils.castView(view, R.id.img_card_login, "field 'imgCardLogin'", ImageView.class);
        imgCardLoginView = view;
        // The debouncing wrapper keeps quick repeated taps from each reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        //按钮
        view = Utils.findRequiredView(source, R.id.btn_nocard_login, "field 'btnNoCardLogin' and method 'onViewClicked'");
        target.btnNoCardLogin = Utils.castView(view, R.id.btn_nocard_login, "field 'btnNoCardLogin'", TextView.class);
        btnNoCardLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Resources come from the root view's context, which is the activity itself when the
        // one-argument constructor is used.
        Resources resources = source.getContext().getResources();
        //资源文件
        target.mToolbarLeftMargin = resources.getDimensionPixelSize(R.dimen.common_title_margin);

        target.mCardAnalysisProcess = resources.getString(R.string.card_analysis_process);
        target.mCardAnlysisFailed = resources.getString(R.string.card_analysis_failed);

    }

    @CallSuper
    @Override
    public void unbind() {
        CardLoginActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the view fields and listeners are reset; the margin and string values stay on the
        // activity.
        target.imgCardLogin = null;
        target.btnNoCardLogin = null;
        imgCardLoginView.setOnClickListener(null);
        imgCardLoginView = null;
        btnNoCardLoginView.setOnClickListener(null);
        btnNoCardLoginView = null;
    }
}
