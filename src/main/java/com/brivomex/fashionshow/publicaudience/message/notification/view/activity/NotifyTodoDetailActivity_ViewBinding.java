package com.brivomex.fashionshow.publicaudience.message.notification.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.notification.view.widget.NoticeTodoView;

public class NotifyTodoDetailActivity_ViewBinding implements Unbinder {
  private NotifyTodoDetailActivity target;

  @UiThread
  public NotifyTodoDetailActivity_ViewBinding(NotifyTodoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyTodoDetailActivity_ViewBinding(NotifyTodoDetailActivity target, View source) {
    this.target = target;

    target.mTextNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_todo_detail_time, "field 'mTextNoticeTime'", TextView.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.nv_notice_todo_content, "field 'mNoticeView'", NoticeTodoView.class);
    Resources res = source.getContext().getResources();
    target.mSubTitle = res.getString(R.string.notify_todo_detail_title);
    target.mGuideTitle = res.getString(R.string.notify_todo_detail_guide_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyTodoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextNoticeTime = null;
    target.mNoticeView = null;
  }
}
