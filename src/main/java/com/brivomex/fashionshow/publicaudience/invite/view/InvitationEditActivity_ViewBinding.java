/*
 * Binds the invitation screen's name and time views and wires two clicks: the time field calls
 * `onTimeSelect` and the send button calls `onInviteSend`. `unbind` nulls both fields, removes
 * both listeners, and throws if called a second time.
 */
package com.brivomex.fashionshow.publicaudience.invite.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class InvitationEditActivity_ViewBinding implements Unbinder {
    private InvitationEditActivity target;

    private View view2131297015;

    private View view2131297029;

    @UiThread
    public InvitationEditActivity_ViewBinding(InvitationEditActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationEditActivity_ViewBinding(final InvitationEditActivity target, View source) {
        this.target = target;

        View view;
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_invitation_edit_name, "field 'mTextName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invitation_edit_time, "field 'mTextInviteTime' and method 'onTimeSelect'");
        target.mTextInviteTime = Utils.castView(view, R.id.tv_invitation_edit_time, "field 'mTextInviteTime'", TextView.class);
        // Kept only so `unbind` can remove this view's listener; the send button is kept the same
        // way below.
        view2131297015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeSelect(p0);
            }
        });
        // The send button is bound for its click only, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_invite_send, "method 'onInviteSend'");
        view2131297029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteSend(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationEditActivity target = this.target;
        // Clearing `target` first lets a repeated `unbind` be detected and rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextName = null;
        target.mTextInviteTime = null;

        // Each listener holds the activity; removing it drops that reference from views that may
        // outlive the binding.
        view2131297015.setOnClickListener(null);
        view2131297015 = null;
        view2131297029.setOnClickListener(null);
        view2131297029 = null;
    }
}
