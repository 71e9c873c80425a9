/*
 * Shows the counts of approved, disapproved and pending invites, and sends taps on the launched,
 * received and schedule entries to their screens. onCreate binds the views, creates the presenter,
 * registers a broadcast receiver, then asks the presenter for counts. The presenter answers
 * through getInviteCountSuccess, which writes the three numbers into the bound TextViews. Any
 * "com.invite.update.count" broadcast fetches the counts again until onDestroy unregisters the
 * receiver. The presenter must exist before the receiver or getData can use it.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.InviteContract;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.presenter.InvitePresenter;
import com.brivomex.fashionshow.publicaudience.mine.schedule.view.ScheduleActivity;
import com.brivomex.fashionshow.publicaudience.model.response.InviteCountResponse;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

public class InviteManageActivity extends EFBaseActivity implements InviteContract.InviteView {

    /**
     * Extra key under which startConfirmActivity passes the page index to SendInviteActivity; the
     * receiving screen must read the same key.
     */
    private static final String PAGEID = "pageID";

    @BindView(R.id.tv_invite_manage_confirmed)
    TextView tvConfirmed;
    @BindView(R.id.tv_invite_manage_rejected)
    TextView tvRejected;
    @BindView(R.id.tv_invite_manage_unconfirmed)
    TextView tvUnconfirmed;

    private InviteContract.Presenter mPresenter;

    /**
     * Fetches the counts again when another screen broadcasts the update action and ignores any
     * other action; TextUtils.equals gives false for a null action instead of throwing.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           if (TextUtils.equals("com.invite.update.count", intent.getAction())) {
               getData();
           }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_manage);
        // Must follow setContentView so the bound ids exist in the inflated layout; it fills the
        // TextView fields and wires onViewClicked.
        ButterKnife.bind(this);

        initView();
        // Runs before initReceiver and getData because both paths dereference mPresenter.
        initPresenter();

        initReceiver();

        // First fetch; the result comes back through getInviteCountSuccess.
        getData();
    }

    private void initReceiver() {
        // Paired with unRegisterReceiver in onDestroy so the receiver stops calling into a
        // destroyed activity.
        ReceiverManager.getIntance().registerReceiver(this, mReceiver, "com.invite.update.count");
    }

    private void getData() {
        mPresenter.getInviteCount();
    }

    private void initPresenter() {
        mPresenter = new InvitePresenter(this);
    }

    private void initView() {
        // The toolbar navigation icon closes this screen.
        initToolbar(R.drawable.fanhui, null, true, false).
                setNavigationOnClickListener((v) -> {finish();});
        initSubTitleName(getResources().getString(R.string.mine_invite_manage));
    }

    /**
     * Receives clicks from all six ids wired by the binding; only the last three start another
     * screen.
     */
    @OnClick({R.id.ll_unconfirmed, R.id.ll_confirmed, R.id.ll_rejected, R.id.tv_launched, R.id.tv_received, R.id.tv_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_unconfirmed:
                break;
            case R.id.ll_confirmed:
                break;
            case R.id.ll_rejected:
                break;
            case R.id.tv_launched:
                // Page index 0 is passed to SendInviteActivity under PAGEID.
                startConfirmActivity(0);
                break;
            case R.id.tv_received:
                startActivity(new Intent(InviteManageActivity.this, ReceiveInviteActivity.class));
                break;
            case R.id.tv_schedule:
                startActivity(new Intent(InviteManageActivity.this, ScheduleActivity.class));
                break;
        }
    }

    private void startConfirmActivity(int pageId) {
        Intent intent = new Intent(InviteManageActivity.this, SendInviteActivity.class);
        intent.putExtra(PAGEID, pageId);
        startActivity(intent);
    }

    /**
     * Appending "" turns each count into a String, so setText shows the value; passing a bare int
     * would pick the setText overload that treats it as a string resource id.
     */
    @Override
    public void getInviteCountSuccess(InviteCountResponse response) {
        tvConfirmed.setText(response.getApprove()+"");
        tvRejected.setText(response.getDisapprove()+"");
        tvUnconfirmed.setText(response.getPending()+"");
    }

    @Override
    public void getInviteCountFailed(String info) {

    }

    @Override
    public void getInviteCountFailedStateCode(String stateCode) {

    }

    @Override
    public void setPresenter(InviteContract.Presenter presenter) {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initReceiver, so update broadcasts no longer reach
        // this finished activity.
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
    }
}
