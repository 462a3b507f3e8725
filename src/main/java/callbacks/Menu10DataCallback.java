/*
 * Ties a DataCallback to menu10Fragment; its binding is read here, so it must be set by then.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu10Fragment;

public final class Menu10DataCallback extends DataCallback {

    public Menu10DataCallback(menu10Fragment fragment) {
        super(fragment, fragment.retryDelayMs, fragment.binding.progressBar);
    }
}
