/*
 * Hosts three fragments in flHomeContainer and swaps them as the tabs are tapped. initData clicks
 * the create tab so that the first fragment is already showing at launch.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CreateFragment;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.ModifyFragment;

import jian.ping.yirn.R;

/**
 * The launcher: three tabs, create, edit (ModifyFragment) and frames (FormatFragment).
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Each fragment is created once and reused on every swap. The array order must match the tab
     * order in onClickCallback, because the loop index links the two.
     */
    private final Fragment[] mFragments = {new CreateFragment(), new ModifyFragment(), new FormatFragment()};

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        mDataBinding.createTab.setOnClickListener(this);
        mDataBinding.modifyTab.setOnClickListener(this);
        mDataBinding.formatTab.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mDataBinding.createTab.performClick();
    }

    @Override
    protected void onClickCallback(View view) {
        View[] tabs = {mDataBinding.createTab, mDataBinding.modifyTab, mDataBinding.formatTab};
        for (int i = 0; i < tabs.length; i++) {
            // Exactly the tapped tab ends up selected. A click from any view that is not a tab
            // clears all three and swaps nothing.
            tabs[i].setSelected(tabs[i] == view);
            if (tabs[i] == view) {
                // commitNow applies the swap before this method returns, so the new fragment is in
                // place right away.
                getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, mFragments[i]).commitNow();
            }
        }
    }
}
