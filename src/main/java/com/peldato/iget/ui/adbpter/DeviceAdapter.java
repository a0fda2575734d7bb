/*
 * Binds a list of Devices records to RecyclerView rows, each showing the device name and an edit
 * icon. Tapping a row opens ControlDeviceActivity, and tapping the edit icon opens
 * AddOrEditDeviceActivity; both carry the Devices record under Global.INTENT_DEVICES. A long press
 * asks for confirmation, then deletes the record through the DaoFactory session on a new thread.
 * Back on the main thread, it drops the record from the list and redraws. The list starts empty
 * and is replaced as a whole by setData.
 */
package com.peldato.iget.ui.adbpter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldato.iget.R;
import com.peldato.iget.common.Global;
import com.peldato.iget.db.DaoFactory;
import com.peldato.iget.db.Devices;
import com.peldato.iget.rxjava.CTDObserver;
import com.peldato.iget.ui.activity.AddOrEditDeviceActivity;
import com.peldato.iget.ui.activity.ControlDeviceActivity;
import com.peldato.iget.ui.view.CTDSendMsgDialog;
import com.peldato.iget.utils.CTDUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceHolder> {

    Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Backing list for the rows. After setData this is the same list object the caller passed, so
     * the removal in the delete path also removes from that list.
     */
    List<Devices> mDeviceData;

    public DeviceAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDeviceData = new ArrayList<>();
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the row's layout params apply.
        View view = mLayoutInflater.inflate(R.layout.adapter_device_layout,viewGroup,false);

        return new DeviceHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull DeviceHolder deviceHolder, final int i) {
        deviceHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ControlDeviceActivity.class);
            intent.putExtra(Global.INTENT_DEVICES, mDeviceData.get(i));
            mContext.startActivity(intent);
        });
        deviceHolder.itemView.setOnLongClickListener(v -> {
            CTDSendMsgDialog dialog = CTDSendMsgDialog.builder(mContext).setContentText
                    ("确定删除该主机吗？");
            dialog.setListener(new CTDSendMsgDialog.DialogListener() {
                @Override
                public void CancelCallBack(Dialog CTDSendMsgDialog) {
                    dialog.dismiss();
                }

                @Override
                public void ConfirmCallBack(Dialog CTDSendMsgDialog) {
                    dialog.dismiss();
                    // 在子线程删除数据库记录，完成后在主线程刷新列表
                    Observable.create((ObservableOnSubscribe<List<Devices>>) emitter -> {
                        // The emitter only signals completion, so the List<Devices> type never
                        // carries items. An exception thrown by delete goes to onError, which
                        // shows a toast and leaves the list unchanged.
                        DaoFactory.getSession(mContext).delete(mDeviceData.get(i));
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CTDObserver<List<Devices>>() {
                                @Override
                                public void onError(Throwable e) {
                                    CTDUtils.showToast(mContext,e.getLocalizedMessage());
                                }

                                @Override
                                public void onComplete() {
                                    // The row is removed only after the database delete has
                                    // finished. notifyDataSetChanged then rebinds every row, so
                                    // the captured positions match the shortened list again.
                                    mDeviceData.remove(i);
                                    DeviceAdapter.this.notifyDataSetChanged();
                                    CTDUtils.showToast(mContext,R.string.toast_delete_device);
                                }
                            });
                }
            }).show();
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return true;
        });
        deviceHolder.mEditDeviceView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext,AddOrEditDeviceActivity.class);
            intent.putExtra(Global.INTENT_DEVICES, mDeviceData.get(i));
            mContext.startActivity(intent);
        });

        deviceHolder.mDeviceNameView.setText(mDeviceData.get(i).getDvName());
    }

    @Override
    public int getItemCount() {
        // A null list from setData reports zero rows instead of throwing.
        return mDeviceData == null ? 0 : mDeviceData.size();
    }



    public void setData(List<Devices> data){
        // Keeps the given list object itself and makes no notify call here.
        mDeviceData = data;
    }

    /**
     * Looks up the edit icon and the name label once per inflated row, so each bind can reuse them
     * without searching the view tree again.
     */
    public class DeviceHolder extends RecyclerView.ViewHolder{

        public ImageView mEditDeviceView;
        public TextView mDeviceNameView;

        public DeviceHolder(@NonNull View itemView) {
            super(itemView);
            mEditDeviceView = itemView.findViewById(R.id.devices_edit);
            mDeviceNameView = itemView.findViewById(R.id.diveces_name);
        }
    }
}
