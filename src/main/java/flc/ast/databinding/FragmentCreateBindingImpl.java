/*
 * Binds the create page layout to nine child views with no variables. mapBindings fills a ten-slot
 * array guided by the id table. The private constructor casts slots 1 to 9 into the base fields,
 * clears the root's tag, stores this binding on the root and marks it dirty. The only later work
 * is executeBindings resetting the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jian.ping.yirn.R;

public class FragmentCreateBindingImpl extends FragmentCreateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are TextViews, 8 the list and 9 the empty layout; these numbers match the
        // casts in the private constructor, and the top slot decides the array size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCreateCamera, 1);
        sViewsWithIds.put(R.id.tvCreateFilter, 2);
        sViewsWithIds.put(R.id.tvCreateSticker, 3);
        sViewsWithIds.put(R.id.tvCreatePuzzle, 4);
        sViewsWithIds.put(R.id.tvCreateTonal, 5);
        sViewsWithIds.put(R.id.tvCreateBackground, 6);
        sViewsWithIds.put(R.id.tvCreateMore, 7);
        sViewsWithIds.put(R.id.rvCreate, 8);
        sViewsWithIds.put(R.id.llCreateEmpty, 9);
    }

    public FragmentCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view later.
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
            // Clearing the flag is the whole pass; no view properties are set because the layout
            // declares no expressions.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
