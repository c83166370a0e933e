/*
 * Builds the puzzle screen binding. mapBindings gathers the LinearLayout root and four views by id
 * into a five-slot array, and the private constructor casts them into the fields. The binding
 * holds no variables, so the rebind cycle just sets and clears one flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.SquarePuzzleView;

import jian.ping.yirn.R;

public class ActivityPicPuzzleBindingImpl extends ActivityPicPuzzleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // backButton, confirmButton, puzzleView and styleList are filled from the ids
        // ivPicPuzzleBack, ivPicPuzzleConfirm, puzzlePicPuzzle and rvPicPuzzleStyle through slots
        // 1 to 4.
        sViewsWithIds.put(R.id.ivPicPuzzleBack, 1);
        sViewsWithIds.put(R.id.ivPicPuzzleConfirm, 2);
        sViewsWithIds.put(R.id.puzzlePicPuzzle, 3);
        sViewsWithIds.put(R.id.rvPicPuzzleStyle, 4);
    }

    public ActivityPicPuzzleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the LinearLayout root at index 0 and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityPicPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (SquarePuzzleView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled. Since executeBindings only
        // zeroes the flag, nothing on screen changes.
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
            // Returns true for any id without storing anything.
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
