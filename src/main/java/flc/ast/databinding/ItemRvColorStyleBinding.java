package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one colour swatch: the colour itself and its selected mark.
 */
public abstract class ItemRvColorStyleBinding extends ViewDataBinding {
  @NonNull
  public final View colorView;

  @NonNull
  public final View selectView;

  /**
   * The two views come from slots 1 and 2: colorView from id vColor, selectView from id vSelect.
   */
  public ItemRvColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View colorView, View selectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.selectView = selectView;
  }
}
