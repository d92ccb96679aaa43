package base;

import androidx.viewbinding.ViewBinding;

/**
 * The role every binding of ui.binding plays: a ViewBinding, so the base screens take any of them.
 */
public interface LayoutBinding extends ViewBinding {
}
