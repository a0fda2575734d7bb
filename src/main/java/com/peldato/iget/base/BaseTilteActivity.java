/*
 * Base activity with a title bar (back button, add button, title text) and the same SMS
 * confirmation flow as BaseFragment, for a device passed in the launching intent. Each onStart
 * looks up the bar views, wires their clicks to the overridable titleBackListener and
 * titleAddListener hooks, shows back, hides add, and applies any title resource set earlier. The
 * message-only showDialog prefixes the device password and sends to the device phone. A confirmed
 * send with a listener stores the device through saveDevice.
 */
package com.peldato.iget.base;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldato.iget.R;
import com.peldato.iget.common.CTDSmsManager;
import com.peldato.iget.common.Global;
import com.peldato.iget.db.DaoFactory;
import com.peldato.iget.db.Devices;
import com.peldato.iget.rxjava.CTDObserver;
import com.peldato.iget.ui.view.CTDSendMsgDialog;
import com.peldato.iget.utils.CTDUtils;
import com.peldato.iget.utils.Permission;
import com.peldato.iget.utils.SendSmsListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BaseTilteActivity extends BaseActivity {

    private View mTitleBackView;
    private View mTitleAddDeviceView;

    /**
     * Zero means no title was set; set it with setTitleTextResId before onStart for it to be
     * applied.
     */
    private int mTitleTextResId;

    /**
     * Unlike the fragment's copy, it is never cleared here, and it stays null when the intent has
     * no device extra.
     */
    public Devices mDeviceInfo;

    CTDSendMsgDialog mSendMsgDialog;
    String mNumber;
    String mMessage;
    SendSmsListener mSendListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mDeviceInfo = getIntent().getParcelableExtra(Global.INTENT_DEVICES);
        }
    }

    @Override
    protected void onStart() {
        // The layout must already contain title_back and title_add, since their click listeners
        // are set without a null check.
        initTilteView();
        // Runs on every start, so visibility a subclass sets before super.onStart is overwritten;
        // change it after super.onStart returns.
        setTitleViewHide(true, false);
        if (mTitleTextResId != 0)
            setTitle(mTitleTextResId);
        super.onStart();
    }

    private void initTilteView() {
        mTitleBackView = findViewById(R.id.title_back);
        mTitleAddDeviceView = findViewById(R.id.title_add);
        mTitleBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBackListener();
            }
        });
        mTitleAddDeviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleAddListener();
            }
        });
    }

    public void titleAddListener() {
    }

    /**
     * 设置 TilteView 的隐藏  [返回] 与 [添加]
     *
     * @param backType 返回
     * @param addType  添加
     */
    public void setTitleViewHide(boolean backType, boolean addType) {
        setTilteBackView(backType);
        setTilteAddDeviceView(addType);
    }


    /**
     * A hidden back button uses INVISIBLE and keeps its space, while a hidden add button uses GONE
     * and frees its space.
     */
    private void setTilteBackView(boolean backType) {
        if (backType)
            mTitleBackView.setVisibility(View.VISIBLE);
        else
            mTitleBackView.setVisibility(View.INVISIBLE);
    }

    private void setTilteAddDeviceView(boolean addType) {
        if (addType)
            mTitleAddDeviceView.setVisibility(View.VISIBLE);
        else
            mTitleAddDeviceView.setVisibility(View.GONE);
    }


    /**
     * Only stores the id; it reaches the title view at the next onStart.
     */
    public final void setTitleTextResId(int resId) {
        mTitleTextResId = resId;
    }

    public final void setTitle(String title) {
        TextView titleTV = findViewById(R.id.title_textview);
        if (titleTV != null) {
            titleTV.setText(title);
        }
    }

    /**
     * Overrides Activity.setTitle without calling super, so only the title text view changes.
     */
    @Override
    public final void setTitle(int resId) {
        TextView titleTV = findViewById(R.id.title_textview);
        if (titleTV != null) {
            titleTV.setText(resId);
        }
    }

    public void titleBackListener() {
        finish();
    }

    /**
     * Does nothing when no device was passed in; for example, password 1234 and message STATUS
     * send 1234#STATUS to the device phone.
     */
    public void showDialog(String message, SendSmsListener sendSmsListener) {
        if(mDeviceInfo!=null){
            showDialog(mDeviceInfo.getDvPhone(), mDeviceInfo.getDvPw() + "#" + message, sendSmsListener);
        }
    }

    @Permission(permissions = {Manifest.permission.SEND_SMS})
    public void showDialog(String phoneNumber, String message, final SendSmsListener sendSmsListener) {
        // Built once with this activity as context; its callbacks read the fields set below when a
        // button is pressed.
        if (mSendMsgDialog == null) {
            mSendMsgDialog = CTDSendMsgDialog.builder(this)
                    .setListener(new CTDSendMsgDialog.DialogListener() {
                        @Override
                        public void ConfirmCallBack(Dialog dialog) {
                            CTDSmsManager.sendMessage(mNumber, mMessage);
                            if (mSendListener != null) {
                                mSendListener.sentConfirmMessage();
                                saveDevice();
                            }
                            mSendMsgDialog.dismiss();
                        }

                        @Override
                        public void CancelCallBack(Dialog dialog) {
                            if (mSendListener != null) {
                                mSendListener.sentCancelMessage();
                            }
                            mSendMsgDialog.dismiss();
                        }
                    });
        }
        // Overwritten on each call, so a second call before the user answers replaces the pending
        // number, message and listener.
        mNumber = phoneNumber;
        mMessage = message;
        mSendListener = sendSmsListener;
        mSendMsgDialog.show();
    }

    //更新设备信息
    final void saveDevice() {
        // Runs on a new thread and updates whatever mDeviceInfo holds at that moment; only onError
        // is overridden, so a failed update appears as a toast on the main thread.
        Observable.create((ObservableEmitter<List<Devices>> emitter) -> {
            DaoFactory.getSession(BaseTilteActivity.this).update(mDeviceInfo);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CTDObserver<List<Devices>>() {
                    @Override
                    public void onError(Throwable e) {
                        CTDUtils.showToast(BaseTilteActivity.this, e.getLocalizedMessage());
                    }
                });
    }
}
