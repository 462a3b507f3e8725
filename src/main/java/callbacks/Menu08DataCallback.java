/*
 * Ties a DataCallback to menu08Fragment; its binding is read here, so it must be set by then.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu08Fragment;

public final class Menu08DataCallback extends DataCallback {

    public Menu08DataCallback(menu08Fragment fragment) {
        super(fragment, fragment.retryDelayMs, fragment.binding.progressBar);
    }
}
