/*
 * Wires the login screen's views into LoginActivity fields and routes their events to the
 * activity's handler methods, then removes that wiring on unbind. The constructors look up each
 * required view under a root view, cast it, and assign it to the target. Phone, code, next,
 * code-request and reset views also get focus, text or debounced click listeners that forward to
 * the activity. Views that carry listeners are kept in private fields, along with the text
 * watchers, so unbind can detach exactly those listeners. unbind works once; a second call throws
 * because the target reference has been cleared.
 */
package com.brivomex.fashionshow.publicaudience.account.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.widget.ErrorHintView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // methods in that error message.
    view = Utils.findRequiredView(source, R.id.edit_phonenum, "field 'editPhonenum', method 'editmobileFocusChange', and method 'afterTextChangedForPhoneNum'");
    target.editPhonenum = Utils.castView(view, R.id.edit_phonenum, "field 'editPhonenum'", EditText.class);
    // Kept so unbind can remove the focus listener and text watcher from this same view.
    editPhonenumView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.editmobileFocusChange(p0, p1);
      }
    });
    // Only afterTextChanged forwards to the activity; the other two callbacks are left empty
    // because only the final text is handled.
    editPhonenumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedForPhoneNum(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editPhonenumTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_code, "field 'editCode' and method 'afterTextChangedForVerifyCode'");
    target.editCode = Utils.castView(view, R.id.edit_code, "field 'editCode'", EditText.class);
    editCodeView = view;
    editCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedForVerifyCode(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next, code and reset all route to the same onViewClicked, which must tell them apart by the
    // passed view's id.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listeners, so only the activity field is set and no view reference is
    // kept here.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
    target.etGraphicsVerify = Utils.findRequiredViewAsType(source, R.id.et_graphics_verify, "field 'etGraphicsVerify'", EditText.class);
    target.ivGraphicsVerify = Utils.findRequiredViewAsType(source, R.id.iv_graphics_verify, "field 'ivGraphicsVerify'", ImageView.class);
    target.error_hint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'error_hint'", ErrorHintView.class);
    target.autoFrameLayout = Utils.findRequiredViewAsType(source, R.id.autoFrameLayout, "field 'autoFrameLayout'", AutoRelativeLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    // The reset icon is bound for its click only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.iv_reset, "method 'onViewClicked'");
    ivResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The null check works as a once-only guard because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhonenum = null;
    target.editCode = null;
    target.btnNext = null;
    target.btnCode = null;
    target.layout = null;
    target.etGraphicsVerify = null;
    target.ivGraphicsVerify = null;
    target.error_hint = null;
    target.autoFrameLayout = null;
    target.tvRegister = null;

    // Listeners capture the target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    editPhonenumView.setOnFocusChangeListener(null);
    ((TextView) editPhonenumView).removeTextChangedListener(editPhonenumTextWatcher);
    editPhonenumTextWatcher = null;
    editPhonenumView = null;
    ((TextView) editCodeView).removeTextChangedListener(editCodeTextWatcher);
    editCodeTextWatcher = null;
    editCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    ivResetView.setOnClickListener(null);
    ivResetView = null;
  }

  /**
   * Holds listener-bearing views and their watchers only between construction and unbind, where
   * each is cleared.
   */
  private View editPhonenumView;

  private TextWatcher editPhonenumTextWatcher;

  private View editCodeView;

  private TextWatcher editCodeTextWatcher;

  private View btnNextView;

  private View btnCodeView;

  private View ivResetView;
}
