/*
 * Lists the stored devices on the main screen. onCreate builds the RecyclerView and its
 * DeviceAdapter before loading, because the load callback writes into that adapter. initData reads
 * every Devices row through the DaoFactory session on a new thread and hands the list to the
 * adapter on the main thread. The load runs again on each onRestart, so a device added or edited
 * on another screen shows up when the user comes back.
 */
package com.peldato.iget.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.db.DaoFactory;
import com.peldato.iget.db.Devices;
import com.peldato.iget.rxjava.CTDObserver;
import com.peldato.iget.ui.adbpter.DeviceAdapter;
import com.peldato.iget.utils.CTDUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainActivity extends BaseTilteActivity {

    private RecyclerView mDeviceRecyclerView;
    private DeviceAdapter mDeviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setTitleTextResId(R.string.title_device_manage);

        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();

        setTitleViewHide(false, true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void titleAddListener() {
        // Opened from the title bar's add action; when the user returns, onRestart reloads the
        // list so the new entry appears.
        startActivity(new Intent(this, AddOrEditDeviceActivity.class));
    }
    private void initView() {
        mDeviceRecyclerView = findViewById(R.id.devices_recycler);
        mDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mDeviceAdapter = new DeviceAdapter(this);
        mDeviceRecyclerView.setAdapter(mDeviceAdapter);
    }

    private void initData() {
        // The database read runs off the main thread; only onNext and onError touch views, after
        // observeOn has moved them to the main thread.
        Observable.create((ObservableEmitter<List<Devices>> emitter) -> {
            List<Devices> devices = DaoFactory.getSession(this).loadAll(Devices.class);
            emitter.onNext(devices);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CTDObserver<List<Devices>>() {
            @Override
            public void onNext(List<Devices> devices) {
                mDeviceAdapter.setData(devices);
                mDeviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // A failed read shows its message as a toast, and the list keeps whatever it
                // showed before.
                CTDUtils.showToast(MainActivity.this, e.getLocalizedMessage());
            }
        });
    }

}
