/*
 * Builds the camera screen binding by scanning the inflated layout once and sorting its views into
 * an array by id, then casting each slot into the matching field. The layout has no variables or
 * expressions, so the rebind cycle only sets and clears one dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;
import flc.ast.view.TextSwitch;

import jian.ping.yirn.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 index the array that mapBindings fills. Slot 0 is taken by the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivCameraBack, 2);
        sViewsWithIds.put(R.id.ivCameraShoot, 3);
        sViewsWithIds.put(R.id.ivCameraStickerShow, 4);
        sViewsWithIds.put(R.id.tsCameraMode, 5);
        sViewsWithIds.put(R.id.tvCameraFilter, 6);
        sViewsWithIds.put(R.id.tvCameraSticker, 7);
    }

    public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus seven id slots, so adding a view id to the map means
        // raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view's type in the layout, or it throws ClassCastException. The
     * root in slot 0 is a RelativeLayout and has its tag cleared.
     */
    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CameraView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextSwitch) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // By this point dirtyFlags holds all ones from its initializer. invalidateAll lowers it to
        // 1 and asks for a rebind.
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
        // There are no expressions to evaluate, so a rebind only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
