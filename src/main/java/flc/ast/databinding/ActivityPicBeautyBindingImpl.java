/*
 * Builds the binding for a layout with ten identified views under a LinearLayout root. mapBindings
 * places each view in the slot the static table assigns, within an eleven-slot array. The
 * constructor routes each slot into the base class's skin and white fields. No variables or
 * observed fields exist, so a rebind only clears the dirty flag that invalidateAll set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import jian.ping.yirn.R;

public class ActivityPicBeautyBindingImpl extends ActivityPicBeautyBinding {

    /**
     * Ten ids fill slots 1 to 10, so mapBindings gets 11. Slot numbers follow this table, not the
     * pairs: llWhite is slot 5 and llSkin is slot 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicBeautyBack, 1);
        sViewsWithIds.put(R.id.ivPicBeautyConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.ivPicBeautyImage, 4);
        sViewsWithIds.put(R.id.llWhite, 5);
        sViewsWithIds.put(R.id.sbSkinning, 6);
        sViewsWithIds.put(R.id.llSkin, 7);
        sViewsWithIds.put(R.id.sbWhitening, 8);
        sViewsWithIds.put(R.id.tvWhite, 9);
        sViewsWithIds.put(R.id.tvSkin, 10);
    }

    public ActivityPicBeautyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityPicBeautyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the pairs: slot 7 (llSkin) becomes skinLayout and slot 5 (llWhite) becomes
        // whiteLayout. Slot 6 (sbSkinning) becomes skinSeekBar and slot 8 (sbWhitening) becomes
        // whiteSeekBar. Slot 10 (tvSkin) becomes skinText and slot 9 (tvWhite) becomes whiteText.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageViewTouch) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (SeekBar) bindings[6]
            , (SeekBar) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The observed-field count passed up is 0, so no field is registered and this always returns
     * false.
     */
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
