/*
 * Binds the modify page layout to eleven views and binds no variables. mapBindings fills a
 * twelve-slot array using the id table. The private constructor casts slots 1 to 11 into the base
 * fields, clears the root's tag, stores this binding on the root and requests a pass. That pass,
 * executeBindings, only resets the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jian.ping.yirn.R;

public class FragmentModifyBindingImpl extends FragmentModifyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The highest slot here is 11, so the array requested below has 12 entries; slot 0 stays
        // the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlEv1Container, 1);
        sViewsWithIds.put(R.id.rlEv5Container, 2);
        sViewsWithIds.put(R.id.flMore, 3);
        sViewsWithIds.put(R.id.ivClips, 4);
        sViewsWithIds.put(R.id.ivCutPhoto, 5);
        sViewsWithIds.put(R.id.ivFont, 6);
        sViewsWithIds.put(R.id.ivGraffiti, 7);
        sViewsWithIds.put(R.id.ivSkin, 8);
        sViewsWithIds.put(R.id.ivStrongPic, 9);
        sViewsWithIds.put(R.id.rvRecord, 10);
        sViewsWithIds.put(R.id.llEmpty, 11);
    }

    public FragmentModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order: RelativeLayout, RelativeLayout, FrameLayout, six
        // ImageViews, RecyclerView, LinearLayout, matching the base constructor's parameters.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[10]
            , (LinearLayout) bindings[11]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; nothing is written to the views.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
