/*
 * Connects MineFragment's view fields and click handlers to views in the layout passed as source,
 * and undoes this in unbind. The constructor looks up each view by id, writes it into the
 * fragment's field, and gives clickable views a DebouncingOnClickListener that calls back into the
 * fragment. The clickable views are also kept in fields here so unbind can detach their listeners
 * after clearing the fragment's references. The constructor runs once on the UI thread. unbind may
 * run only once: the target field doubles as the "still bound" flag.
 */
package com.brivomex.fashionshow.publicaudience.mine.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind detects that and throws.
   */
  private MineFragment target;

  /**
   * This field and the eight like it keep one clickable view each, so unbind can still remove its
   * listener after the fragment's fields are nulled. Views without a click handler have no such
   * field.
   */
  private View view2131296565;

  private View view2131296693;

  private View view2131297088;

  private View view2131297079;

  private View view2131297081;

  private View view2131297082;

  private View view2131296696;

  private View view2131296697;

  private View view2131296695;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then stored in the fragment field, in
    // a local field and given a listener.
    View view;
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineGrade = Utils.findRequiredViewAsType(source, R.id.tv_mine_grade, "field 'tvMineGrade'", TextView.class);
    target.tvMineCompany = Utils.findRequiredViewAsType(source, R.id.tv_mine_company, "field 'tvMineCompany'", TextView.class);
    // The description string only appears in the error raised when the id is missing from source,
    // so the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.iv_mine_avatar, "field 'ivMineAvatar' and method 'onViewClicked'");
    target.ivMineAvatar = Utils.castView(view, R.id.iv_mine_avatar, "field 'ivMineAvatar'", CircleImageView.class);
    view2131296565 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar and these four text views all route to onViewClicked, so that handler must tell
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_mine_perfect, "field 'tvMinePerfect' and method 'onViewClicked'");
    target.tvMinePerfect = Utils.castView(view, R.id.tv_mine_perfect, "field 'tvMinePerfect'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collection, "field 'tvMineCollection' and method 'onViewClicked'");
    target.tvMineCollection = Utils.castView(view, R.id.tv_mine_collection, "field 'tvMineCollection'", TextView.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_footprint, "field 'tvMineFootprint' and method 'onViewClicked'");
    target.tvMineFootprint = Utils.castView(view, R.id.tv_mine_footprint, "field 'tvMineFootprint'", TextView.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_friends, "field 'tvMineFriends' and method 'onViewClicked'");
    target.tvMineFriends = Utils.castView(view, R.id.tv_mine_friends, "field 'tvMineFriends'", TextView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two layouts are only looked up and stored. They have no click handler, so they get no
    // field here and no cleanup in unbind beyond nulling.
    target.layoutManager = Utils.findRequiredViewAsType(source, R.id.layout_manager, "field 'layoutManager'", AutoLinearLayout.class);
    target.llMineRoot = Utils.findRequiredViewAsType(source, R.id.ll_mine_root, "field 'llMineRoot'", AutoLinearLayout.class);
    // This view is both stored in mTextServiceName and wired to onCallDev, a different handler
    // from the profile views above.
    view = Utils.findRequiredView(source, R.id.mine_call, "field 'mTextServiceName' and method 'onCallDev'");
    target.mTextServiceName = Utils.castView(view, R.id.mine_call, "field 'mTextServiceName'", TextView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallDev(v);
      }
    });
    // Scan, setting and QR code views fill no fragment field; the local fields are the only
    // references to them.
    view = Utils.findRequiredView(source, R.id.mine_scan, "method 'onScanClick'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onSettingClick'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_qr_code, "method 'onQRCode'");
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQRCode(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Reaching here with a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so it no longer holds views once they are unbound.
    target.tvMineName = null;
    target.tvMineGrade = null;
    target.tvMineCompany = null;
    target.ivMineAvatar = null;
    target.tvMinePerfect = null;
    target.tvMineCollection = null;
    target.tvMineFootprint = null;
    target.tvMineFriends = null;
    target.layoutManager = null;
    target.llMineRoot = null;
    target.mTextServiceName = null;

    // Each listener captures the fragment. Removing the listeners and nulling the stored views
    // releases the fragment even if the views outlive this binding.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
  }
}
