/*
 * Builds the text-editing screen binding. mapBindings walks the inflated layout once, placing the
 * root at index 0 and seven views by id at indexes 1 to 7, and the private constructor casts those
 * into the fields. With no bound data, the rebind cycle just sets and clears one dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import jian.ping.yirn.R;

public class ActivityPicFontBindingImpl extends ActivityPicFontBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot order here matches the order of the superclass constructor's view parameters,
        // so slot n feeds the n-th view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicTextBack, 1);
        sViewsWithIds.put(R.id.ivPicTextConfirm, 2);
        sViewsWithIds.put(R.id.ivPicTextImg, 3);
        sViewsWithIds.put(R.id.tvPicText, 4);
        sViewsWithIds.put(R.id.etPicText, 5);
        sViewsWithIds.put(R.id.sbPicTextColor, 6);
        sViewsWithIds.put(R.id.rvPicTextColor, 7);
    }

    public ActivityPicFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the seven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityPicFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageViewTouch) bindings[3]
            , (TextStickerView) bindings[4]
            , (EditText) bindings[5]
            , (SeekBar) bindings[6]
            , (RecyclerView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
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
        // The flag is read under the same lock that invalidateAll and executeBindings use when
        // they write it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true.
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
