/*
 * Binds this screen's layout to the base class's fields. The static table maps five view ids to
 * slots 1 to 5, mapBindings fills a six-slot array from the tree under root, and the constructor
 * casts each slot and passes it up. A long of dirty bits tracks pending work: invalidateAll sets
 * it and executeBindings clears it. No variables or observed fields exist, so nothing else changes
 * that state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jian.ping.yirn.R;

import stark.common.basic.view.PhotoModelView;

public class ActivityMakeFrameBindingImpl extends ActivityMakeFrameBinding {

    /**
     * mapBindings reads this id-to-slot table. Slot 0 is kept for the root, so numbering starts at
     * 1 and the array size passed below is one more than the entry count.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMakeFrameBack, 1);
        sViewsWithIds.put(R.id.tvMakeFrameTitle, 2);
        sViewsWithIds.put(R.id.ivMakeFrameSave, 3);
        sViewsWithIds.put(R.id.photoModelView, 4);
        sViewsWithIds.put(R.id.rvMakeFrame, 5);
    }

    public ActivityMakeFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is five mapped views plus the root. For example, the view with id
        // ivMakeFrameBack lands in bindings[1] and becomes backImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityMakeFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (PhotoModelView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers have already run and left every dirty bit set (the value is -1). This
        // call narrows it to the single bit 1 and schedules a rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
