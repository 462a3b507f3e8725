/*
 * Ties a DataCallback to menu07Fragment; its binding is read here, so it must be set by then.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu07Fragment;

public final class Menu07DataCallback extends DataCallback {

    public Menu07DataCallback(menu07Fragment fragment) {
        super(fragment, fragment.retryDelayMs, fragment.binding.progressBar);
    }
}
