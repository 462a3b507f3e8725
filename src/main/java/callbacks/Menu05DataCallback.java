/*
 * Ties a DataCallback to menu05Fragment, taking its retry delay and its binding's progress bar
 * when constructed.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu05Fragment;

public final class Menu05DataCallback extends DataCallback {

    public Menu05DataCallback(menu05Fragment fragment) {
        super(fragment, fragment.retryDelayMs, fragment.binding.progressBar);
    }
}
