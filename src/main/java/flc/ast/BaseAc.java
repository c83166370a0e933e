/*
 * Sets up each screen in a fixed order. onCreate stores the context, inflates the layout whose id
 * the abstract onCreate() returns into mDataBinding, and only then calls initView and initData, so
 * both can use the binding. It also keeps at most one progress dialog in mDialog, shown and
 * dismissed through the helpers below.
 */
package flc.ast;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;

/**
 * Base screen: binds the layout that onCreate() names, then runs initView() and initData(). Clicks
 * and adapter item clicks that a screen does not handle reach onClickCallback and
 * onItemClickCallback.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * Null until onCreate has run, so subclasses must not touch it from field initialisers or
     * constructors.
     */
    public T mDataBinding;
    protected Context mContext;
    private Dialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * An overload, not an override, of the lifecycle onCreate. It is called once during setup to
     * get the layout id to inflate.
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    protected void showDialog(String msg) {
        // Dismissing first means a second showDialog replaces the visible dialog instead of
        // leaving it on screen untracked.
        dismissDialog();
        // Indeterminate and not cancelable, so the dialog stays up until dismissDialog runs.
        mDialog = ProgressDialog.show(this, null, msg, true, false);
    }

    protected void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    protected void dismissDialog(long delay) {
        // The delayed call reads mDialog when it runs, not when it is posted. If showDialog runs
        // inside the delay, the newer dialog is the one that gets dismissed.
        mDataBinding.getRoot().postDelayed(this::dismissDialog, delay);
    }

    protected void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
