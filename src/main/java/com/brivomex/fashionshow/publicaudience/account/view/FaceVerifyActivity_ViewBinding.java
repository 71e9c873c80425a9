/*
 * Fills FaceVerifyActivity's annotated fields: each view is looked up by ID under a source view
 * and cast to its field's type, and each string field is read from the source's resources.
 * unbind() clears the view fields and the stored target, so each binding can be unbound once.
 */
package com.brivomex.fashionshow.publicaudience.account.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class FaceVerifyActivity_ViewBinding implements Unbinder {
  private FaceVerifyActivity target;

  @UiThread
  public FaceVerifyActivity_ViewBinding(FaceVerifyActivity target) {
    // With no source given, the activity's window decor view is searched, so setContentView must
    // already have run, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceVerifyActivity_ViewBinding(FaceVerifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent or the view has another type, and the
    // quoted field name is used in that error.
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_face_verify_next, "field 'mBtnNext'", TextView.class);
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.iv_face_verify_photo, "field 'mImgPhoto'", ImageView.class);
    target.mTextTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_face_verify_upload_tip, "field 'mTextTakePhoto'", TextView.class);
    target.mTextRecognitionFailedTip = Utils.findRequiredViewAsType(source, R.id.tv_face_verify_recognition_failed, "field 'mTextRecognitionFailedTip'", TextView.class);
    target.mRelativeTipRoot = Utils.findRequiredViewAsType(source, R.id.rl_face_verify_tip_root, "field 'mRelativeTipRoot'", AutoRelativeLayout.class);
    // Strings are resolved once from the source view's context and are not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTitleName = res.getString(R.string.face_verify_title);
    target.mTipFacePhotoUnSelect = res.getString(R.string.face_verify_face_photo_is_empty);
    target.mTipFacePhotoRetry = res.getString(R.string.face_verify_retry_camera);
    target.mTipFaceUpload = res.getString(R.string.face_verify_upload_photo);
    target.mStrUploading = res.getString(R.string.dialog_uploading_simple);
    target.mStrUploadFailed = res.getString(R.string.face_verify_upload_failed);
    target.mStrRecognition = res.getString(R.string.dialog_recognition);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceVerifyActivity target = this.target;
    // A second unbind throws because the first set target to null; string fields are left as they
    // were read.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNext = null;
    target.mImgPhoto = null;
    target.mTextTakePhoto = null;
    target.mTextRecognitionFailedTip = null;
    target.mRelativeTipRoot = null;
  }
}
