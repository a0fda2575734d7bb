/*
 * Base fragment that keeps the device a screen works on and sends confirmed SMS messages to it.
 * The device comes from the fragment arguments in onCreate. onStop drops it, and the next onStart
 * reloads it from the database by the cached phone number on a new thread, with the result
 * delivered on the main thread. showDialog shows one lazily built confirmation dialog whose
 * callbacks read the latest number, message and listener from fields, so each call retargets the
 * same dialog. A confirmed send that has a listener also writes the device back through
 * saveDevice.
 */
package com.peldato.iget.base;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.peldato.iget.common.CTDSmsManager;
import com.peldato.iget.common.Global;
import com.peldato.iget.db.DaoFactory;
import com.peldato.iget.db.Devices;
import com.peldato.iget.db.DevicesDao;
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

public class BaseFragment extends Fragment {

    public Devices mDeviceInfo;
    /**
     * Kept across onStop, unlike mDeviceInfo, so onStart can look the device up again by this
     * number.
     */
    private String mDevicePhoneNumber;

    /**
     * Built on the first showDialog call and reused by every later call.
     */
    CTDSendMsgDialog mSendMsgDialog;
    /**
     * Set by every showDialog call and read only when a dialog button is pressed, so the values
     * from the latest call are the ones used.
     */
    String mNumber;
    String mMessage;
    SendSmsListener mSendListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both device fields stay null here.
        if (getArguments() != null) {
            mDeviceInfo = getArguments().getParcelable(Global.INTENT_DEVICES);
            mDevicePhoneNumber = mDeviceInfo.getDvPhone();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // True on a start that follows any stop, since onStop clears the device.
        if (mDeviceInfo == null) {
            getDeviceInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing forces a fresh database read in the next onStart.
        mDeviceInfo = null;//置空
    }

    @Permission(permissions = {Manifest.permission.SEND_SMS})
    public void showDialog(String phoneNumber, String message, final SendSmsListener sendSmsListener) {
        if (mSendMsgDialog == null) {
            mSendMsgDialog = CTDSendMsgDialog.builder(getContext())
                    .setListener(new CTDSendMsgDialog.DialogListener() {
                        @Override
                        public void ConfirmCallBack(Dialog dialog) {
                            // The SMS goes out before the listener is told, and the dialog is
                            // dismissed whether or not a listener was given.
                            CTDSmsManager.sendMessage(mNumber, mMessage);
                            // The device is saved only when a listener was passed; with a null
                            // listener the SMS is still sent but nothing is saved.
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
        // Stored on every call, including the first, before show, so the callbacks built above see
        // these values when a button is pressed.
        mNumber = phoneNumber;
        mMessage = message;
        mSendListener = sendSmsListener;
        mSendMsgDialog.show();
    }

    //更新设备信息
    final void saveDevice() {
        // The emitter never emits or completes, so the observer only ever receives an error from
        // the update. The device is taken here, as onStop may clear the field before the worker
        // runs.
        final Devices device = mDeviceInfo;
        Observable.create((ObservableEmitter<List<Devices>> emitter) -> {
            DaoFactory.getSession(getContext()).update(device);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CTDObserver<List<Devices>>() {
                    @Override
                    public void onError(Throwable e) {
                        CTDUtils.showToast(getContext(), e.getLocalizedMessage());
                    }
                });
    }

    private void getDeviceInfo() {
        // Emits the matching rows once from a new thread; the onNext below handles them on the
        // main thread.
        Observable.create((ObservableEmitter<List<Devices>> emitter) -> {
            emitter.onNext(DaoFactory.getSession(getContext())
                    .queryBuilder(Devices.class)
                    .where(DevicesDao.Properties.DvPhone.eq(mDevicePhoneNumber)).list());
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CTDObserver<List<Devices>>() {
                    // Set on the main thread, where the field is read and cleared. The first
                    // matching row wins. With no match, mDeviceInfo stays null and the phone
                    // number is unchanged.
                    @Override
                    public void onNext(List<Devices> list) {
                        if (!(list == null || list.size() == 0)) {
                            mDeviceInfo = list.get(0);
                            mDevicePhoneNumber = mDeviceInfo.getDvPhone();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CTDUtils.showToast(getContext(), e.getLocalizedMessage());
                    }
                });
    }

}
