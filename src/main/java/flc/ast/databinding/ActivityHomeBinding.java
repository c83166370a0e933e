/*
 * Gives typed access to three text views of the home screen, createTab, modifyTab and formatTab. A
 * subclass finds them in the inflated layout and hands them to the constructor, which keeps each
 * in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTab;

  @NonNull
  public final TextView modifyTab;

  @NonNull
  public final TextView formatTab;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createTab, TextView modifyTab, TextView formatTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTab = createTab;
    this.modifyTab = modifyTab;
    this.formatTab = formatTab;
  }
}
