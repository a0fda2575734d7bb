/*
 * Hosts a device's control screen and settings screen as fragments under a bottom TabLayout, with
 * one TabItem per tab holding its icons, title and current fragment. All fragments share one
 * container, and switching tabs only shows and hides them. When SettingFragment calls
 * startOtherFragment, the settings tab swaps its fragment for a SettingOtherFragment, and back or
 * the title back button swaps it back. When the activity is recreated, the fragments the manager
 * restored are inspected to choose the tab and settings page, then removed and replaced by fresh
 * instances.
 */
package com.peldato.iget.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseTilteActivity;
import com.peldato.iget.common.Global;
import com.peldato.iget.ui.fragment.ControlFragment;
import com.peldato.iget.ui.fragment.SettingFragment;
import com.peldato.iget.ui.fragment.SettingOtherFragment;
import com.google.android.material.tabs.TabLayout;

public class ControlDeviceActivity extends BaseTilteActivity implements SettingFragment.ToActivityListener{

    private TabLayout mBottomTabLayout;

    /**
     * Per-tab state: ImgResId is the icon while selected and U_ImgResId the icon while unselected.
     * Title is shown in the title bar when the tab is selected, and _Fragment is replaced whenever
     * the settings page is swapped.
     */
    class TabItem{
        int ImgResId;
        int U_ImgResId;
        int TextResId;
        String Title;
        Fragment _Fragment;

        public TabItem(int imgResId, int u_imgResId, int textResId, String title, Fragment fragment) {
            ImgResId = imgResId;
            U_ImgResId = u_imgResId;
            TextResId = textResId;
            Title = title;
            _Fragment = fragment;
        }
    }
    private TabItem[] mTabItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_device);

        initView();
    }

    private void initView(){
        mBottomTabLayout = findViewById(R.id.device_bottom_table);

        // Selection and unselection both go through selectTab, which finds the tab's slot through
        // the index stored as its view tag.
        mBottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab, true);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTab(tab, false);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only logs the tab text; the shown fragment does not change.
                final String text = ((TextView)tab.getCustomView()
                        .findViewById(R.id.table_text)).getText().toString();
                Log.d("ControlDeviceActivity", "onTabReselected" + text);
            }
        });

        // The control tab's title is the device name, or empty when no device was passed.
        mTabItem = new TabItem[]{
                new TabItem(R.drawable.img_table_control_sl, R.drawable.img_table_control_usl, R.string.table_control_text,
                        (mDeviceInfo == null ? "" : mDeviceInfo.getDvName()), new ControlFragment()),
                new TabItem(R.drawable.img_table_setting_sl, R.drawable.img_table_setting_usl, R.string.table_setting_text,
                        getResources().getString(R.string.title_device_system_setting), new SettingFragment().setListener(this)),
        };

        addTabItemBindFragment(mBottomTabLayout, mTabItem, R.id.device_fragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void addTabItemBindFragment(TabLayout tabLayout, final TabItem[] tabItem, final int containerViewId){

        int selectIndex = 0;
        // After recreation the manager already holds the previous fragments. Each one is matched
        // to a tab by class to learn which tab was visible, and is then removed so that only the
        // new instances added below remain.
        if(getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                for (int i=0;i<tabItem.length;i++) {
                    if(fragment.getClass().equals(tabItem[i]._Fragment.getClass())){
                        if(!fragment.isHidden()) {
                            selectIndex = i;
                        }
                        // Stops at the first matching tab; a hidden match leaves selectIndex as it
                        // was.
                        break;
                    }

                    // A restored SettingOtherFragment belongs to the settings tab, so that tab
                    // gets a new SettingOtherFragment and its title, and the user returns to the
                    // same settings page.
                    if(tabItem[i]._Fragment.getClass().equals(SettingFragment.class)
                            && fragment.getClass().equals(SettingOtherFragment.class)){
                        if(!fragment.isHidden()) {
                            selectIndex = i;
                        }
                        tabItem[i]._Fragment = new SettingOtherFragment();
                        tabItem[i].Title= getResources().getString(R.string.title_device_other_setting);

                        break;
                    }
                }

                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }

        for(int i=0;i<tabItem.length;i++){
            // The tab's index goes into the view tag and the tab starts with its unselected icon;
            // selectTab swaps the icon and color on selection.
            final View table = makeTableView(tabItem[i].U_ImgResId, tabItem[i].TextResId, i);
            tabLayout.addTab(tabLayout.newTab().setCustomView(table));

            // Each fragment gets the device as a Parcelable argument under Global.INTENT_DEVICES,
            // but only when a device exists.
            if(mDeviceInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(Global.INTENT_DEVICES, mDeviceInfo);
                tabItem[i]._Fragment.setArguments(bundle);
            }

            // Every fragment is added hidden, so only the selected one becomes visible.
            getSupportFragmentManager().beginTransaction().add(containerViewId, tabItem[i]._Fragment)
                    .hide(tabItem[i]._Fragment).commit();
        }

        // Selecting the restored tab updates its icon, color and title. Showing its fragment
        // explicitly also covers a tab that is already selected, for which select() reaches only
        // onTabReselected.
        tabLayout.getTabAt(selectIndex).select();
        getSupportFragmentManager().beginTransaction().show(tabItem[selectIndex]._Fragment).commit();
    }

    private View makeTableView(int imageId, int textId, int index){
        final LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.table_layout, null);
        view.setTag(index);

        ImageView imageView = view.findViewById(R.id.table_img);
        TextView textView = view.findViewById(R.id.table_text);
        imageView.setImageResource(imageId);
        textView.setText(textId);
        return view;
    }

    private void selectTab(TabLayout.Tab tab, boolean select){
        final View view = tab.getCustomView();

        final ImageView imgView = view.findViewById(R.id.table_img);
        final TextView textView = view.findViewById(R.id.table_text);
        if(select) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.app_primary));
            // The tag set in makeTableView is the index into mTabItem, so the icon, fragment and
            // title all come from the same slot.
            imgView.setImageResource(mTabItem[(int)view.getTag()].ImgResId);
            getSupportFragmentManager().beginTransaction().show(mTabItem[(int)view.getTag()]._Fragment).commit();
        }
        else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.table_uncheck));
            imgView.setImageResource(mTabItem[(int)view.getTag()].U_ImgResId);
            getSupportFragmentManager().beginTransaction().hide(mTabItem[(int)view.getTag()]._Fragment).commit();
        }
        // Both calls set the title. TabLayout reports the unselected tab before the selected one,
        // so the newly selected tab's title is the one that stays.
        setTitle(mTabItem[(int)view.getTag()].Title);
    }

    @Override
    public void titleBackListener() {
        // Back first leaves a showing SettingOtherFragment, and the usual back handling runs only
        // otherwise.
        if(startFragmentAndBack())
            return;

        super.titleBackListener();
    }

    @Override
    public void onBackPressed() {
        // Same rule for the system back key.
        if(startFragmentAndBack())
            return;

        super.onBackPressed();
    }

    /**
     * Returns true only when the settings tab holds a resumed, visible SettingOtherFragment. That
     * fragment is then replaced by a new SettingFragment wired to this activity, with the settings
     * title and the backward slide animation.
     */
    private boolean startFragmentAndBack(){

        final int index = getFragmentIndex(SettingOtherFragment.class);
        if(index != -1 && mTabItem[index]._Fragment.isResumed() &&!mTabItem[index]._Fragment.isHidden()) {
            Fragment oldFragment = mTabItem[index]._Fragment;
            mTabItem[index]._Fragment = new SettingFragment().setListener(this);
            mTabItem[index].Title = getResources().getString(R.string.title_device_system_setting);
            startFragment(oldFragment, mTabItem[index]._Fragment, mTabItem[index].Title, false);

            return true;
        }
        return false;
    }

    /**
     * Gives the index of the first tab whose current fragment has exactly this class, or -1 when
     * none does or the tabs are not built yet; subclasses do not match.
     */
    private int getFragmentIndex(final Class fragmentClass){
        int index = -1;
        if(mTabItem != null){
            for(int i =0; i<mTabItem.length ;i++){
                if(mTabItem[i]._Fragment!=null &&  mTabItem[i]._Fragment.getClass().equals(fragmentClass)){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void startOtherFragment() {
        // Called from SettingFragment. It acts only while the settings tab still holds a
        // SettingFragment, so a second call while the other page is showing does nothing.
        this.startFragment(SettingFragment.class, new SettingOtherFragment(), getResources().getString(R.string.title_device_other_setting));
    }

    private void startFragment(final Class fragmentClass, Fragment fragment, String title){

        final int index = getFragmentIndex(fragmentClass);
        if(index != -1){

            Fragment oldFragment = mTabItem[index]._Fragment;
            // The slot is updated before the transaction, so later lookups by class and later tab
            // switches use the new fragment.
            mTabItem[index]._Fragment = fragment;
            mTabItem[index].Title = title;
            startFragment(oldFragment, fragment, title, true);
        }
    }

    private void startFragment(Fragment fragmentRemove, Fragment fragmentCreate, String title , boolean isNext){

        final Bundle bundle = new Bundle();
        // The device is passed even when it is null, unlike in addTabItemBindFragment.
        bundle.putParcelable(Global.INTENT_DEVICES, mDeviceInfo);
        fragmentCreate.setArguments(bundle);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // isNext picks the forward slide pair, otherwise the backward pair.
        if(isNext)
            ft.setCustomAnimations(R.anim.fragment_anim_left_slide_in, R.anim.fragment_anim_left_slide_out);
        else
            ft.setCustomAnimations(R.anim.fragment_anim_right_slide_in, R.anim.fragment_anim_right_slide_out);

        // The old fragment is removed rather than hidden, and the new one goes into the container
        // shared by all tabs.
        ft.remove(fragmentRemove).add(R.id.device_fragment, fragmentCreate).commit();

        setTitle(title);
    }
}
