/*
 * Ties a DataCallback to menu09Fragment; its binding is read here, so it must be set by then.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu09Fragment;

public final class Menu09DataCallback extends DataCallback {

    public Menu09DataCallback(menu09Fragment fragment) {
        super(fragment, fragment.retryDelayMs, fragment.binding.progressBar);
    }
}
