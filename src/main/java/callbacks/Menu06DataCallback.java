/*
 * Ties a DataCallback to menu06Fragment; its binding is read here, so it must be set by then.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu06Fragment;

public final class Menu06DataCallback extends DataCallback {

    public Menu06DataCallback(menu06Fragment fragment) {
        super(fragment, fragment.retryDelayMs, fragment.binding.progressBar);
    }
}
